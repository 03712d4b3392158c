/*
 * Binds the item_common_problem layout, a LinearLayout root with a plain View under id mLineView
 * and a TextView tvInsure. inflate creates the tree and bind fetches both children. A missing
 * child makes bind throw a NullPointerException naming the first missing id, and a view or root of
 * the wrong type makes it throw ClassCastException.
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

public final class ItemCommonProblemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so any widget class under id mLineView is accepted.
     */
    @NonNull
    public final View mLineView;

    @NonNull
    public final TextView tvInsure;

    private ItemCommonProblemBinding(@NonNull LinearLayout rootView, @NonNull View mLineView,
            @NonNull TextView tvInsure) {
        this.rootView = rootView;
        this.mLineView = mLineView;
        this.tvInsure = tvInsure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and false, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommonProblemBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // mLineView is checked before tvInsure, so a layout missing both reports mLineView.
        missingId: {
            id = R.id.mLineView;
            View mLineView = rootView.findViewById(id);
            if (mLineView == null) {
                break missingId;
            }

            id = R.id.tvInsure;
            TextView tvInsure = rootView.findViewById(id);
            if (tvInsure == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ItemCommonProblemBinding((LinearLayout) rootView, mLineView, tvInsure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
