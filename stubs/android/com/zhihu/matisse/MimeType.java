// Stand-in for Matisse (com.zhihu.matisse), written from the app's calls.
package com.zhihu.matisse;

public enum MimeType {
    MP4("video/mp4");

    private final String mName;

    MimeType(String name) {
        mName = name;
    }

    /** The MIME type, e.g. "video/mp4". */
    @Override
    public String toString() {
        return mName;
    }
}
