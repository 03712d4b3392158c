/*
 * Binds the item_group_special layout, whose root is an RLinearLayout, to seven typed child views:
 * a rounded image, a progress bar, a styled RTextView and four text views. The inflate overloads
 * inflate detached, attach only on request, and hand the root to bind. bind checks each child in
 * declaration order. It stops at the first one that is missing and throws a NullPointerException
 * carrying that view's resource name.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemGroupSpecialBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMall;

  /**
   * A QMUIProgressBar found under the id progress, not mProgress. bind only locates it; any
   * maximum or current value is left to the caller.
   */
  @NonNull
  public final QMUIProgressBar mProgress;

  @NonNull
  public final RTextView rtQg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemGroupSpecialBinding(@NonNull RLinearLayout rootView,
      @NonNull RoundedImageView ivMall, @NonNull QMUIProgressBar mProgress,
      @NonNull RTextView rtQg, @NonNull TextView tvCount, @NonNull TextView tvMoney,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.mProgress = mProgress;
    this.rtQg = rtQg;
    this.tvCount = tvCount;
    this.tvMoney = tvMoney;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. A given parent still supplies
    // LayoutParams, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.item_group_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupSpecialBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // With seven lookups, the order matters for the report. For example, if both rtQg and tvTitle
    // were absent, the message would name rtQg, since the block exits at the first null.
    missingId: {
      id = R.id.ivMall;
      RoundedImageView ivMall = (RoundedImageView) rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      // The field name and the id differ here: mProgress is read from progress.
      id = R.id.progress;
      QMUIProgressBar mProgress = (QMUIProgressBar) rootView.findViewById(id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.rtQg;
      RTextView rtQg = (RTextView) rootView.findViewById(id);
      if (rtQg == null) {
        break missingId;
      }

      // tvCount comes from mTvNum, tvMoney from mTvMoney and tvTitle from mTvTitle; tvProgress is
      // the only text view whose id matches its field.
      id = R.id.mTvNum;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.mTvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every @NonNull field has a non-null view.
      id = R.id.mTvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RLinearLayout, which throws ClassCastException if the layout uses
      // another root type.
      return new ItemGroupSpecialBinding((RLinearLayout) rootView, ivMall, mProgress, rtQg, tvCount,
          tvMoney, tvProgress, tvTitle);
    }
    // getResourceName gives a name in the form package:id/name for the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
