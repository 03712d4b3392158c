// Stand-in for Matisse (com.zhihu.matisse), written from the app's calls.
package com.zhihu.matisse.internal.utils;

public final class PhotoMetadataUtils {
    private PhotoMetadataUtils() {
    }

    /** Bytes in MB, to one decimal place (10485760 gives 10.0). */
    public static float getSizeInMB(long sizeInBytes) {
        return Math.round(sizeInBytes / 104857.6f) / 10f;
    }
}
