/*
 * Binds the item_coupon_list layout, a LinearLayout root with six children, two of them RTextView.
 * The inflate overloads build the tree and defer to bind, which resolves each child by id in a
 * fixed order. bind either constructs the binding or throws a NullPointerException naming the
 * first id it could not find. Three fields carry names that differ from their ids, so the
 * field-to-id pairs in bind are the ones to keep in step with the layout.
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
import com.ruffian.library.widget.RTextView;

/**
 * Binds item_coupon_list. rtUse and tvStore (id tvApplication) are RTextView, so a view with those
 * ids of another type makes bind throw ClassCastException rather than return null.
 */
public final class ItemCouponListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RTextView rtUse;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvMoney;

    /**
     * Looked up by id couponName.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Looked up by id tvApplication.
     */
    @NonNull
    public final RTextView tvStore;

    /**
     * Looked up by id tvUsefulTime.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * Private; only bind calls it, after all six lookups have returned views.
     */
    private ItemCouponListBinding(@NonNull LinearLayout rootView, @NonNull RTextView rtUse,
            @NonNull TextView tvCondition, @NonNull TextView tvMoney, @NonNull TextView tvName,
            @NonNull RTextView tvStore, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.rtUse = rtUse;
        this.tvCondition = tvCondition;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvStore = tvStore;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it while attaching stays
        // manual; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponListBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // Order of checks: rtUse, tvCondition, tvMoney, couponName, tvApplication, tvUsefulTime;
        // the first null ends the block and later ids are never looked up.
        missingId: {
            id = R.id.rtUse;
            RTextView rtUse = rootView.findViewById(id);
            if (rtUse == null) {
                break missingId;
            }

            id = R.id.tvCondition;
            TextView tvCondition = rootView.findViewById(id);
            if (tvCondition == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = rootView.findViewById(id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.couponName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvApplication;
            RTextView tvStore = rootView.findViewById(id);
            if (tvStore == null) {
                break missingId;
            }

            id = R.id.tvUsefulTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if item_coupon_list's root is not a
            // LinearLayout.
            return new ItemCouponListBinding((LinearLayout) rootView, rtUse, tvCondition, tvMoney, tvName,
                    tvStore, tvTime);
        }
        // id still holds the value set just before the failed lookup, e.g. tvApplication when the
        // first four views exist but that one does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
