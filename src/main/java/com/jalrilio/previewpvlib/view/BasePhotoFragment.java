package com.jalrilio.previewpvlib.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalrilio.previewpvlib.ZoomMediaLoader;
import com.jalrilio.previewpvlib.enitity.ThumbViewInfo;
import com.jalrilio.previewpvlib.wight.SmoothImageView;

/**
 * One page of the preview: a ThumbViewInfo's picture in a SmoothImageView. Subclasses add to
 * the view in onViewCreated (the app's PhotoViewFragment adds a long press).
 */
public class BasePhotoFragment extends Fragment {

    private static final String KEY_INFO = "info";
    private static final String KEY_TRANSFORM_IN = "transformIn";
    private static final String KEY_DRAG = "drag";
    private static final String KEY_SINGLE_FLING = "singleFling";

    protected SmoothImageView imageView;

    /**
     * A page of fragmentClass (it needs a no-argument constructor). transformIn: it grows out of
     * its thumbnail when first shown; drag: dragging it up or down closes; singleFling: a tap
     * closes.
     */
    public static BasePhotoFragment newInstance(Class<? extends BasePhotoFragment> fragmentClass, ThumbViewInfo info,
                                                boolean transformIn, boolean drag, boolean singleFling) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fragmentClass.getName(), e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_INFO, info);
        args.putBoolean(KEY_TRANSFORM_IN, transformIn);
        args.putBoolean(KEY_DRAG, drag);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        imageView = new SmoothImageView(inflater.getContext());
        return imageView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        ThumbViewInfo info = args.getParcelable(KEY_INFO);
        imageView.setThumbRect(info.getBounds());
        imageView.setDrag(args.getBoolean(KEY_DRAG));
        imageView.setOnTransformListener(status -> {
            // Shrunk back into the thumbnail: the preview closes.
            Activity activity = getActivity();
            if (status == SmoothImageView.Status.STATE_OUT && activity != null) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        });
        if (args.getBoolean(KEY_SINGLE_FLING)) {
            imageView.setOnClickListener(v -> transformOut());
        }
        if (savedInstanceState == null && args.getBoolean(KEY_TRANSFORM_IN)) {
            imageView.transformIn();
        }
        ZoomMediaLoader.getInstance().getLoader().displayImage(this, info.getUrl(), imageView);
    }

    /**
     * Shrinks the picture into its thumbnail, then the preview closes.
     */
    public void transformOut() {
        imageView.transformOut();
    }
}
