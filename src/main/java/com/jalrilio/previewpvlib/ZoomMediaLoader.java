package com.jalrilio.previewpvlib;

import com.jalrilio.previewpvlib.loader.IZoomMediaLoader;

/**
 * Holds the one image loader the preview pages use; the app registers it once at start-up.
 */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
