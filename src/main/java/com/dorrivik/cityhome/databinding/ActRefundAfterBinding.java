/*
 * Binds the act_refund_after layout: eleven child views under a LinearLayout root, including an
 * REditText, two RecyclerViews, an RRelativeLayout and several RTextViews and TextViews. Both
 * inflate overloads build the tree and hand its root to bind. bind resolves the ids in the order
 * of the fields below and throws on the first missing one. Callers then read input and wire
 * listeners through the public fields.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class ActRefundAfterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etReason is an REditText from the ruffian widget library, an EditText subclass, so callers
   * read user input from it.
   */
  @NonNull
  public final REditText etReason;

  /**
   * The layout has two separate RecyclerViews under distinct ids, mRecyclerView and recyclerView.
   * Each field refers only to the view with its own id.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RRelativeLayout rlRefund;

  /**
   * rtAdd, rtNum and rtSub are three separate RTextViews; nothing in this class ties their text or
   * clicks together.
   */
  @NonNull
  public final RTextView rtAdd;

  @NonNull
  public final RTextView rtNum;

  @NonNull
  public final RTextView rtSub;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRefundReason;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and it passes all
   * eleven references only after each is found.
   */
  private ActRefundAfterBinding(@NonNull LinearLayout rootView, @NonNull REditText etReason,
      @NonNull RecyclerView mRecyclerView, @NonNull RTextView mTvSubmit,
      @NonNull RecyclerView recyclerView, @NonNull RRelativeLayout rlRefund,
      @NonNull RTextView rtAdd, @NonNull RTextView rtNum, @NonNull RTextView rtSub,
      @NonNull TextView tvCount, @NonNull TextView tvMoney, @NonNull TextView tvRefundReason) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.mRecyclerView = mRecyclerView;
    this.mTvSubmit = mTvSubmit;
    this.recyclerView = recyclerView;
    this.rlRefund = rlRefund;
    this.rtAdd = rtAdd;
    this.rtNum = rtNum;
    this.rtSub = rtSub;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvRefundReason = tvRefundReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRefundAfterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRefundAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView by hand keeps root as the layout's own top view. A
    // given parent still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_refund_after, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRefundAfterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block, skipping the return so control
    // reaches the throw with id still naming that view.
    missingId: {
      id = R.id.etReason;
      REditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rlRefund is looked up after both RecyclerViews and mTvSubmit. If, say, mRecyclerView and
      // rlRefund were both absent, the message would name mRecyclerView, since the scan stops at
      // the first miss.
      id = R.id.rlRefund;
      RRelativeLayout rlRefund = rootView.findViewById(id);
      if (rlRefund == null) {
        break missingId;
      }

      id = R.id.rtAdd;
      RTextView rtAdd = rootView.findViewById(id);
      if (rtAdd == null) {
        break missingId;
      }

      id = R.id.rtNum;
      RTextView rtNum = rootView.findViewById(id);
      if (rtNum == null) {
        break missingId;
      }

      id = R.id.rtSub;
      RTextView rtSub = rootView.findViewById(id);
      if (rtSub == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = rootView.findViewById(id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActRefundAfterBinding((LinearLayout) rootView, etReason, mRecyclerView, mTvSubmit,
          recyclerView, rlRefund, rtAdd, rtNum, rtSub, tvCount, tvMoney, tvRefundReason);
    }
    // getResourceName converts the numeric id into its package:type/name string, so the exception
    // shows which view id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
