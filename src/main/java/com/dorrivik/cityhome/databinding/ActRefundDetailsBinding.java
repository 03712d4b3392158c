/*
 * Binds the views of the act_refund_details layout to typed fields, so callers can reach them
 * without looking each one up. Both inflate methods inflate the layout and pass its root to bind,
 * and a caller can also call bind directly with a root that is already inflated. bind looks up all
 * seventeen child views by id in a fixed order. It builds the binding only when every view is
 * found; otherwise it throws, naming the first id that was absent. The root must be a
 * LinearLayout.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActRefundDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   * bind casts whatever root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the private constructor. bind calls that
   * constructor only after each lookup has passed its null check, so no field of a built binding
   * is null.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout llRefuseReason;

  /**
   * Declared as a plain View, so any kind of view with the mLineView id passes the lookup in bind.
   */
  @NonNull
  public final View mLineView;

  /**
   * The class has two separate RecyclerView fields, bound from the ids recyclerview and rvGoods.
   * Swapping those ids in the layout would swap which list each field refers to.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlRefuse;

  @NonNull
  public final RelativeLayout rlSellAgree;

  @NonNull
  public final RTextView rtPlatform;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefuseReason;

  @NonNull
  public final TextView tvRefuseTime;

  @NonNull
  public final TextView tvSellTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind. Most parameters share the TextView type, so
   * arguments passed in the wrong order in bind would still compile and tie a field to the wrong
   * view.
   */
  private ActRefundDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout llRefuseReason, @NonNull View mLineView,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlRefuse,
      @NonNull RelativeLayout rlSellAgree, @NonNull RTextView rtPlatform,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvApplyTime, @NonNull TextView tvCount,
      @NonNull TextView tvDescribe, @NonNull TextView tvMoney, @NonNull TextView tvReason,
      @NonNull TextView tvRefuseReason, @NonNull TextView tvRefuseTime,
      @NonNull TextView tvSellTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llRefuseReason = llRefuseReason;
    this.mLineView = mLineView;
    this.recyclerview = recyclerview;
    this.rlRefuse = rlRefuse;
    this.rlSellAgree = rlSellAgree;
    this.rtPlatform = rtPlatform;
    this.rvGoods = rvGoods;
    this.tvApplyTime = tvApplyTime;
    this.tvCount = tvCount;
    this.tvDescribe = tvDescribe;
    this.tvMoney = tvMoney;
    this.tvReason = tvReason;
    this.tvRefuseReason = tvRefuseReason;
    this.tvRefuseTime = tvRefuseTime;
    this.tvSellTime = tvSellTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attach. The inflated root then gets no layout
   * params from a parent ViewGroup.
   */
  @NonNull
  public static ActRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for the
    // root from parent without adding it yet. The root is added below only when attachToParent is
    // true, and that needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.act_refund_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActRefundDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the layout lacked both tvCount and tvMoney, the block is left at the tvCount
    // check because it comes first. The message then reads Missing required view with ID: followed
    // by the package and id/tvCount.
    missingId: {
      id = R.id.ivStatus;
      // findViewById searches rootView and its descendants, and its generic result is cast to
      // ImageView on assignment. A view of another type under this id therefore throws
      // ClassCastException here instead of reaching the null check.
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llRefuseReason;
      RelativeLayout llRefuseReason = rootView.findViewById(id);
      if (llRefuseReason == null) {
        break missingId;
      }

      id = R.id.mLineView;
      View mLineView = rootView.findViewById(id);
      if (mLineView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rlRefuse;
      RelativeLayout rlRefuse = rootView.findViewById(id);
      if (rlRefuse == null) {
        break missingId;
      }

      id = R.id.rlSellAgree;
      RelativeLayout rlSellAgree = rootView.findViewById(id);
      if (rlSellAgree == null) {
        break missingId;
      }

      id = R.id.rtPlatform;
      RTextView rtPlatform = rootView.findViewById(id);
      if (rtPlatform == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvApplyTime;
      TextView tvApplyTime = rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRefuseReason;
      TextView tvRefuseReason = rootView.findViewById(id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      id = R.id.tvRefuseTime;
      TextView tvRefuseTime = rootView.findViewById(id);
      if (tvRefuseTime == null) {
        break missingId;
      }

      id = R.id.tvSellTime;
      TextView tvSellTime = rootView.findViewById(id);
      if (tvSellTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view. The cast expects a LinearLayout
      // root, so any other root that still holds every id throws ClassCastException here.
      return new ActRefundDetailsBinding((LinearLayout) rootView, ivStatus, llRefuseReason,
          mLineView, recyclerview, rlRefuse, rlSellAgree, rtPlatform, rvGoods, tvApplyTime,
          tvCount, tvDescribe, tvMoney, tvReason, tvRefuseReason, tvRefuseTime, tvSellTime,
          tvStatus);
    }
    // Converts the numeric id left by the block into its resource name, in package:id/entry form,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
