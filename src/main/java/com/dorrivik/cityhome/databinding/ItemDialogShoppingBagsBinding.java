/*
 * Binds the item_dialog_shopping_bags layout, a LinearLayout root with an RImageView, four
 * RTextViews and two TextViews. The inflate overloads inflate the tree and call bind, which
 * fetches the seven children in a fixed order. bind constructs the binding only when all are
 * found. The first missing one stops the search and is named in a thrown NullPointerException; all
 * field names match their ids.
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
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemDialogShoppingBagsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view under this id must be an RImageView, not a plain ImageView, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RImageView ivMall;

    @NonNull
    public final RTextView rtDown;

    @NonNull
    public final RTextView rtExplain;

    @NonNull
    public final RTextView rtIndex;

    @NonNull
    public final RTextView rtSee;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    /**
     * Private; all arguments come from bind, so every field is set and non-null once an instance
     * exists.
     */
    private ItemDialogShoppingBagsBinding(@NonNull LinearLayout rootView,
            @NonNull RImageView ivMall, @NonNull RTextView rtDown, @NonNull RTextView rtExplain,
            @NonNull RTextView rtIndex, @NonNull RTextView rtSee, @NonNull TextView tvName,
            @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivMall = ivMall;
        this.rtDown = rtDown;
        this.rtExplain = rtExplain;
        this.rtIndex = rtIndex;
        this.rtSee = rtSee;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogShoppingBagsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogShoppingBagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_shopping_bags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogShoppingBagsBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // Checks run ivMall, rtDown, rtExplain, rtIndex, rtSee, tvName, tvPrice; e.g. a layout
        // missing rtIndex passes three lookups and fails on the fourth.
        missingId: {
            id = R.id.ivMall;
            RImageView ivMall = rootView.findViewById(id);
            if (ivMall == null) {
                break missingId;
            }

            id = R.id.rtDown;
            RTextView rtDown = rootView.findViewById(id);
            if (rtDown == null) {
                break missingId;
            }

            id = R.id.rtExplain;
            RTextView rtExplain = rootView.findViewById(id);
            if (rtExplain == null) {
                break missingId;
            }

            id = R.id.rtIndex;
            RTextView rtIndex = rootView.findViewById(id);
            if (rtIndex == null) {
                break missingId;
            }

            id = R.id.rtSee;
            RTextView rtSee = rootView.findViewById(id);
            if (rtSee == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemDialogShoppingBagsBinding((LinearLayout) rootView, ivMall, rtDown, rtExplain,
                    rtIndex, rtSee, tvName, tvPrice);
        }
        // id holds the value set just before the lookup that returned null, so the message names
        // exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
