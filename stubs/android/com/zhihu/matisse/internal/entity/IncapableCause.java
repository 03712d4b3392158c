// Stand-in for Matisse (com.zhihu.matisse), written from the app's calls.
package com.zhihu.matisse.internal.entity;

/** Why an item cannot be picked, and how to tell the user (form: 0 toast, 1 dialog, 2 none). */
public class IncapableCause {
    public final int form;
    public final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }
}
