/*
 * Exposes the views of the item_mall_order_submit layout, a note field, a nested list and four
 * price and count labels under an RLinearLayout root, as final fields. inflate builds the tree and
 * hands it to bind, which checks the six children one after another. It stops at the first absent
 * one with an exception naming it. Field names do not always match the layout ids, so bind shows
 * which view each field holds.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemMallOrderSubmitBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view with id tvTotalPrice.
   */
  @NonNull
  public final TextView totalPrice;

  /**
   * Holds the view with id tvNum.
   */
  @NonNull
  public final TextView tvCount;

  /**
   * Holds the view with id tvCoupon.
   */
  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvFreight;

  private ItemMallOrderSubmitBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatEditText etNote, @NonNull RecyclerView recyclerView,
      @NonNull TextView totalPrice, @NonNull TextView tvCount, @NonNull TextView tvCoupons,
      @NonNull TextView tvFreight) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.recyclerView = recyclerView;
    this.totalPrice = totalPrice;
    this.tvCount = tvCount;
    this.tvCoupons = tvCoupons;
    this.tvFreight = tvFreight;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached, if at all, by addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mall_order_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallOrderSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so with both etNote and tvFreight missing, only etNote is
    // reported.
    missingId: {
      id = R.id.etNote;
      AppCompatEditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupons = rootView.findViewById(id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an RLinearLayout.
      return new ItemMallOrderSubmitBinding((RLinearLayout) rootView, etNote, recyclerView,
          totalPrice, tvCount, tvCoupons, tvFreight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
