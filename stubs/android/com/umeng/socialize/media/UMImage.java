// Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize), written from the app's calls:
// an image to share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
