/*
 * Binds the item_fragment_my_order layout, a LinearLayout root with three LinearLayout groups, a
 * RecyclerView, six RTextView buttons and four TextViews. Both inflate overloads build the tree
 * and pass it to bind, which looks up fourteen children in a fixed order. bind returns the binding
 * only when every lookup succeeds and otherwise throws a NullPointerException naming the first id
 * it could not find. The private constructor only copies those references, so every public field
 * of a returned instance is non-null.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ItemFragmentMyOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llOther;

    @NonNull
    public final LinearLayout llToDelivery;

    @NonNull
    public final LinearLayout llToPay;

    /**
     * Only the RecyclerView reference is held; this binding sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RTextView rtCancel;

    @NonNull
    public final RTextView rtDelete;

    @NonNull
    public final RTextView rtEvaluate;

    /**
     * Looked up by id tvCheck, and the view there must still be an RTextView.
     */
    @NonNull
    public final RTextView rtLogistics;

    @NonNull
    public final RTextView rtPay;

    @NonNull
    public final RTextView rtReceive;

    /**
     * Looked up by id tvGoodsNum.
     */
    @NonNull
    public final TextView tvCount;

    /**
     * Looked up by id tvType.
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * Looked up by id tvShopName.
     */
    @NonNull
    public final TextView tvStore;

    @NonNull
    public final TextView tvTotalMoney;

    /**
     * Private; reached only from bind once all fourteen references have been found.
     */
    private ItemFragmentMyOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llOther, @NonNull LinearLayout llToDelivery,
            @NonNull LinearLayout llToPay, @NonNull RecyclerView recyclerView,
            @NonNull RTextView rtCancel, @NonNull RTextView rtDelete, @NonNull RTextView rtEvaluate,
            @NonNull RTextView rtLogistics, @NonNull RTextView rtPay, @NonNull RTextView rtReceive,
            @NonNull TextView tvCount, @NonNull TextView tvStatus, @NonNull TextView tvStore,
            @NonNull TextView tvTotalMoney) {
        this.rootView = rootView;
        this.llOther = llOther;
        this.llToDelivery = llToDelivery;
        this.llToPay = llToPay;
        this.recyclerView = recyclerView;
        this.rtCancel = rtCancel;
        this.rtDelete = rtDelete;
        this.rtEvaluate = rtEvaluate;
        this.rtLogistics = rtLogistics;
        this.rtPay = rtPay;
        this.rtReceive = rtReceive;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;
        this.tvStore = tvStore;
        this.tvTotalMoney = tvTotalMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params; attaching is done by
        // addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_fragment_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentMyOrderBinding bind(@NonNull View rootView) {
        // Each id is kept before its lookup so a missing view can be named in the error.
        int id;
        // Lookups run llOther, llToDelivery, llToPay, recyclerView, rtCancel, rtDelete,
        // rtEvaluate, tvCheck, rtPay, rtReceive, tvGoodsNum, tvType, tvShopName, tvTotalMoney; the
        // error names the first missing one in that order.
        missingId: {
            id = R.id.llOther;
            LinearLayout llOther = rootView.findViewById(id);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.llToDelivery;
            LinearLayout llToDelivery = rootView.findViewById(id);
            if (llToDelivery == null) {
                break missingId;
            }

            id = R.id.llToPay;
            LinearLayout llToPay = rootView.findViewById(id);
            if (llToPay == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // A RecyclerView under this id is required; a view of another class with the same id
            // throws ClassCastException rather than reaching the error below.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rtCancel;
            RTextView rtCancel = rootView.findViewById(id);
            if (rtCancel == null) {
                break missingId;
            }

            id = R.id.rtDelete;
            RTextView rtDelete = rootView.findViewById(id);
            if (rtDelete == null) {
                break missingId;
            }

            id = R.id.rtEvaluate;
            RTextView rtEvaluate = rootView.findViewById(id);
            if (rtEvaluate == null) {
                break missingId;
            }

            // This id differs from the field name rtLogistics, so renaming tvCheck in the layout
            // requires changing this id, not the field.
            id = R.id.tvCheck;
            RTextView rtLogistics = rootView.findViewById(id);
            if (rtLogistics == null) {
                break missingId;
            }

            id = R.id.rtPay;
            RTextView rtPay = rootView.findViewById(id);
            if (rtPay == null) {
                break missingId;
            }

            id = R.id.rtReceive;
            RTextView rtReceive = rootView.findViewById(id);
            if (rtReceive == null) {
                break missingId;
            }

            id = R.id.tvGoodsNum;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvStore = rootView.findViewById(id);
            if (tvStore == null) {
                break missingId;
            }

            id = R.id.tvTotalMoney;
            TextView tvTotalMoney = rootView.findViewById(id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if item_fragment_my_order's root is not a
            // LinearLayout.
            return new ItemFragmentMyOrderBinding((LinearLayout) rootView, llOther, llToDelivery, llToPay,
                    recyclerView, rtCancel, rtDelete, rtEvaluate, rtLogistics, rtPay, rtReceive, tvCount,
                    tvStatus, tvStore, tvTotalMoney);
        }
        // E.g. a layout lacking tvType and tvTotalMoney passes eleven lookups and breaks at the
        // twelfth, so the message names only tvType.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
