/*
 * Binds the item_dialog_audience layout, a LinearLayout root holding a QMUIRadiusImageView, two
 * RTextViews and a TextView, with field names equal to their ids. inflate builds the tree and
 * passes it to bind. bind fetches the four children in order and throws a NullPointerException
 * naming the first one missing. Each lookup result is assigned to its declared type, so a view
 * with a matching id but another class throws ClassCastException instead.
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

public final class ItemDialogAudienceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivMember;

    @NonNull
    public final RTextView rtBanned;

    @NonNull
    public final RTextView rtOut;

    @NonNull
    public final TextView tvName;

    /**
     * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
     */
    private ItemDialogAudienceBinding(@NonNull LinearLayout rootView,
            @NonNull QMUIRadiusImageView ivMember, @NonNull RTextView rtBanned,
            @NonNull RTextView rtOut, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivMember = ivMember;
        this.rtBanned = rtBanned;
        this.rtOut = rtOut;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, leaving the view unattached and its layout_*
        // attributes unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed over only for layout params; addView below attaches it and throws
        // if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.item_dialog_audience, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogAudienceBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // With ivMember present and rtBanned absent, the block breaks at the second check and the
        // message names rtBanned; rtOut and tvName are then never looked up.
        missingId: {
            id = R.id.ivMember;
            QMUIRadiusImageView ivMember = rootView.findViewById(id);
            if (ivMember == null) {
                break missingId;
            }

            id = R.id.rtBanned;
            RTextView rtBanned = rootView.findViewById(id);
            if (rtBanned == null) {
                break missingId;
            }

            id = R.id.rtOut;
            RTextView rtOut = rootView.findViewById(id);
            if (rtOut == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemDialogAudienceBinding((LinearLayout) rootView, ivMember, rtBanned, rtOut,
                    tvName);
        }
        // id still holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
