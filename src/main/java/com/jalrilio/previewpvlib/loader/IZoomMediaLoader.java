package com.jalrilio.previewpvlib.loader;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Loads the pictures of the preview pages.
 */
public interface IZoomMediaLoader {
    /**
     * Shows the picture at path in imageView; the load lives as long as fragment.
     */
    void displayImage(@NonNull Fragment fragment, @NonNull String path, @NonNull ImageView imageView);
}
