/*
 * Holds typed references to the views of the item_child_mall_order_submit layout, whose root is a
 * LinearLayout holding one image and four text views. Both inflate overloads create the view tree
 * and hand it to bind. bind looks up each child by id and stops at the first one that is absent,
 * throwing an error that names it. When all five are found, it builds the instance through the
 * private constructor, and callers may also call bind directly on a view inflated elsewhere.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ItemChildMallOrderSubmitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under id ivImg, not ivMall; likewise tvCount comes from tvNum, tvName from
     * tvGoodsName, tvScore from tvPrice and tvType from tvSpec, so an id renamed in the layout
     * must be renamed in bind, not in these fields.
     */
    @NonNull
    public final ImageView ivMall;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvType;

    /**
     * Private, so an instance exists only after bind has found all five views, which keeps every
     * public field non-null.
     */
    private ItemChildMallOrderSubmitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMall,
            @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvScore,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivMall = ivMall;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChildMallOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChildMallOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout params; attaching
        // is done separately below, and a true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_child_mall_order_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChildMallOrderSubmitBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // Lookups run ivImg, tvNum, tvGoodsName, tvPrice, tvSpec, so when several views are
        // missing the error names the first of these that is absent.
        missingId: {
            id = R.id.ivImg;
            ImageView ivMall = rootView.findViewById(id);
            if (ivMall == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tvSpec;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new ItemChildMallOrderSubmitBinding((LinearLayout) rootView, ivMall, tvCount, tvName,
                    tvScore, tvType);
        }
        // Reached only through a break, with id holding the failed lookup; e.g. a layout without
        // tvPrice passes three lookups, fails on the fourth and reports tvPrice by full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
