package com.jalrilio.previewpvlib.loader;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jalrilio.previewpvlib.R;

/**
 * Preview loader on Glide.
 */
public class GlideImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment fragment, @NonNull String path, @NonNull ImageView imageView) {
        // The url stays on the view under glide_img_tag, so a page can tell which picture it
        // shows (a long press saves it).
        imageView.setTag(R.id.glide_img_tag, path);
        Glide.with(fragment).load(path).into(imageView);
    }
}
