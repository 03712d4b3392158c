package com.jalrilio.previewpvlib;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jalrilio.previewpvlib.enitity.ThumbViewInfo;
import com.jalrilio.previewpvlib.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the image preview (GPreviewActivity):
 * GPreviewBuilder.from(activity).setData(list).setCurrentIndex(i)...start().
 */
public class GPreviewBuilder {

    /**
     * Indicator over the pages: Number shows "current/total". Without a type there is none.
     */
    public enum IndicatorType {
        Number
    }

    private final Activity mContext;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
        intent = new Intent(activity, GPreviewActivity.class);
        intent.putExtra(GPreviewActivity.KEY_FRAGMENT, BasePhotoFragment.class);
    }

    public static GPreviewBuilder from(@NonNull Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * The pictures, in page order.
     */
    public GPreviewBuilder setData(@NonNull List<ThumbViewInfo> data) {
        intent.putParcelableArrayListExtra(GPreviewActivity.KEY_DATA, new ArrayList<>(data));
        return this;
    }

    /**
     * The page shown first; it grows out of its thumbnail.
     */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(GPreviewActivity.KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * The page class: BasePhotoFragment (the default) or a subclass.
     */
    public GPreviewBuilder setUserFragment(@NonNull Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(GPreviewActivity.KEY_FRAGMENT, fragmentClass);
        return this;
    }

    /**
     * Whether dragging an unzoomed picture up or down closes the preview.
     */
    public GPreviewBuilder setDrag(boolean isDrag) {
        intent.putExtra(GPreviewActivity.KEY_DRAG, isDrag);
        return this;
    }

    /**
     * Whether a single tap on a picture closes the preview.
     */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /**
     * Whether the indicator shows when there is only one picture.
     */
    public GPreviewBuilder setSingleShowType(boolean singleShow) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_SHOW, singleShow);
        return this;
    }

    public GPreviewBuilder setType(@NonNull IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        mContext.startActivity(intent);
        // The first page grows out of its thumbnail itself, so no window animation.
        mContext.overridePendingTransition(0, 0);
    }
}
