// Stand-in for Matisse (com.zhihu.matisse), written from the app's calls.
package com.zhihu.matisse.internal.entity;

/** A picked media file: its MIME type and size in bytes. */
public class Item {
    public final String mimeType;
    public final long size;

    public Item(String mimeType, long size) {
        this.mimeType = mimeType;
        this.size = size;
    }
}
