// Stand-in for Banner 1.4 (com.youth.banner), written from the app's calls.
package com.youth.banner;

/**
 * Styles: 1 dots, 2 page number, 3 number and title, 4 dots and title, 5 dots and title inside.
 * Dot gravity: 5 left, 6 centre, 7 right.
 */
public final class BannerConfig {
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
