/*
 * Binds the item_common_message layout, a LinearLayout root with title, content and time text
 * views. The inflate overloads build the tree and pass it to bind. bind finds tvContent, tvTime
 * and tvTitle in that order and returns the binding when all three exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ItemCommonMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after all three views are found, which keeps every
     * public field non-null.
     */
    private ItemCommonMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root's layout_* attributes
        // are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; addView below throws if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.item_common_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonMessageBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // The labelled block lets any failed lookup jump past the return to the shared error path;
        // here each field name matches its id.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ItemCommonMessageBinding((LinearLayout) rootView, tvContent, tvTime, tvTitle);
        }
        // E.g. if only tvTime is missing, the first lookup succeeds, the second breaks out and the
        // message names the tvTime resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
