/*
 * Wraps the item_common_image layout, whose root view is itself a QMUIRadiusImageView, so bind
 * does no child lookups: it casts the root and stores it as both the root and ivPic.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemCommonImageBinding implements ViewBinding {
    @NonNull
    private final QMUIRadiusImageView rootView;

    @NonNull
    public final QMUIRadiusImageView ivPic;

    private ItemCommonImageBinding(@NonNull QMUIRadiusImageView rootView,
            @NonNull QMUIRadiusImageView ivPic) {
        this.rootView = rootView;
        this.ivPic = ivPic;
    }

    @Override
    @NonNull
    public QMUIRadiusImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_common_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonImageBinding bind(@NonNull View rootView) {
        // The explicit check is needed because casting null does not throw and no findViewById
        // call dereferences rootView, so without it a binding holding null would be returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException; ivPic and getRoot() return the same
        // object.
        QMUIRadiusImageView ivPic = (QMUIRadiusImageView) rootView;

        return new ItemCommonImageBinding((QMUIRadiusImageView) rootView, ivPic);
    }
}
