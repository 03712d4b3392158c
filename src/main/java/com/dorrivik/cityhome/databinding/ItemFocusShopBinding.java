/*
 * Binds the item_focus_shop layout, a LinearLayout root with a QMUIRadiusImageView, a plain View,
 * an RTextView and two TextViews. inflate builds the tree and defers to bind, which fetches each
 * child by id, stops at the first absent one and throws a NullPointerException naming it. Four of
 * the five fields are found under ids that differ from their names. A layout change must therefore
 * be checked against the ids in bind rather than the field names.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemFocusShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by id ivMall, and the view there must be a QMUIRadiusImageView.
     */
    @NonNull
    public final QMUIRadiusImageView ivShop;

    /**
     * Typed only as View, so any widget under id mLineView is accepted.
     */
    @NonNull
    public final View mLineView;

    /**
     * Looked up by id tvFocus.
     */
    @NonNull
    public final RTextView rtFocus;

    /**
     * Looked up by id tvContent.
     */
    @NonNull
    public final TextView tvScore;

    /**
     * Looked up by id mTvTitle.
     */
    @NonNull
    public final TextView tvTitle;

    private ItemFocusShopBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView ivShop,
            @NonNull View mLineView, @NonNull RTextView rtFocus, @NonNull TextView tvScore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivShop = ivShop;
        this.mLineView = mLineView;
        this.rtFocus = rtFocus;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFocusShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFocusShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; addView below throws if attachToParent is
        // true and parent is null.
        View root = inflater.inflate(R.layout.item_focus_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFocusShopBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // Order: ivMall, mLineView, tvFocus, tvContent, mTvTitle; a missing tvContent is reported
        // only if the first three exist.
        missingId: {
            id = R.id.ivMall;
            QMUIRadiusImageView ivShop = rootView.findViewById(id);
            if (ivShop == null) {
                break missingId;
            }

            id = R.id.mLineView;
            View mLineView = rootView.findViewById(id);
            if (mLineView == null) {
                break missingId;
            }

            id = R.id.tvFocus;
            RTextView rtFocus = rootView.findViewById(id);
            if (rtFocus == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.mTvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemFocusShopBinding((LinearLayout) rootView, ivShop, mLineView, rtFocus, tvScore,
                    tvTitle);
        }
        // Reached only by a break, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
