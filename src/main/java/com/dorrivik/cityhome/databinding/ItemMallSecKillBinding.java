/*
 * Holds the views of the item_mall_sec_kill layout under an RLinearLayout root: a rounded image, a
 * progress bar, an RTextView and four labels. inflate builds the tree and hands it to bind, which
 * resolves seven children by id in a fixed order and throws at the first missing one, so the
 * returned fields are all non-null. Several fields take views whose ids differ from their names.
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

public final class ItemMallSecKillBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Holds the view with id ivImg.
   */
  @NonNull
  public final RoundedImageView ivMall;

  /**
   * Holds the view with id progressBar.
   */
  @NonNull
  public final QMUIProgressBar mProgress;

  @NonNull
  public final RTextView rtQg;

  @NonNull
  public final TextView tvCount;

  /**
   * Holds the view with id tvSalePrice.
   */
  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProgress;

  /**
   * Holds the view with id tvName.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemMallSecKillBinding(@NonNull RLinearLayout rootView, @NonNull RoundedImageView ivMall,
      @NonNull QMUIProgressBar mProgress, @NonNull RTextView rtQg, @NonNull TextView tvCount,
      @NonNull TextView tvMoney, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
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
  public static ItemMallSecKillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallSecKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the flag is, so the item root, not the parent, comes back
    // from inflate.
    View root = inflater.inflate(R.layout.item_mall_sec_kill, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallSecKillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if the first five views are present but tvProgress is missing, the break leaves
    // id at R.id.tvProgress and only that name is reported.
    missingId: {
      id = R.id.ivImg;
      RoundedImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.progressBar;
      QMUIProgressBar mProgress = rootView.findViewById(id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.rtQg;
      RTextView rtQg = rootView.findViewById(id);
      if (rtQg == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an RLinearLayout.
      return new ItemMallSecKillBinding((RLinearLayout) rootView, ivMall, mProgress, rtQg, tvCount,
          tvMoney, tvProgress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
