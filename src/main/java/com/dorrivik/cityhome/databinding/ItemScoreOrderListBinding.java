/*
 * Wraps one item_score_order_list view tree, giving typed access to its image, two RTextView
 * controls and five text labels under a LinearLayout root. inflate creates the tree and bind
 * resolves the eight IDs in a fixed order, returning the wrapper only when all are present. A
 * missing ID ends the lookup at once and the thrown message names that ID, so later IDs are not
 * checked.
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
import com.ruffian.library.widget.RTextView;

public final class ItemScoreOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final RTextView rtLogistics;

  @NonNull
  public final RTextView rtReceipt;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  private ItemScoreOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMall,
      @NonNull RTextView rtLogistics, @NonNull RTextView rtReceipt, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvScore,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.rtLogistics = rtLogistics;
    this.rtReceipt = rtReceipt;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added to parent afterwards only when attachToParent
   * is true, so a null parent must come with false.
   */
  @NonNull
  public static ItemScoreOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_score_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreOrderListBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // Most fields read differently named IDs: ivMall from goodsImg, tvCount from tvScoreNum,
      // tvName from title, tvOrder from bindNumber, tvScore from totalPrice and tvStatus from
      // state.
      id = R.id.goodsImg;
      ImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.rtLogistics;
      // rtLogistics and rtReceipt must be RTextView instances in the layout, or assignment throws
      // ClassCastException before the null check.
      RTextView rtLogistics = rootView.findViewById(id);
      if (rtLogistics == null) {
        break missingId;
      }

      id = R.id.rtReceipt;
      RTextView rtReceipt = rootView.findViewById(id);
      if (rtReceipt == null) {
        break missingId;
      }

      id = R.id.tvScoreNum;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.bindNumber;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.state;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the root must be a LinearLayout for the cast to hold.
      return new ItemScoreOrderListBinding((LinearLayout) rootView, ivMall, rtLogistics, rtReceipt,
          tvCount, tvName, tvOrder, tvScore, tvStatus);
    }
    // id holds the last ID assigned before the break; for example, a missing bindNumber after
    // title resolved gives its name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
