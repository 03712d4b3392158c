/*
 * Holds typed references to the views of one item_order_evaluation tree: a goods image, an
 * editable text field, a rating bar, a count label, an image RecyclerView and a title label. The
 * inflate overloads build the tree and pass it to bind, which looks up the six IDs in a fixed
 * order and stops at the first that is missing. Each lookup result is assigned straight to its
 * declared type, so the layout must use matching view classes under these IDs.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ItemOrderEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final AppCompatEditText mEdtScope;

  @NonNull
  public final RatingBar mRatingScore;

  @NonNull
  public final TextView mTvScopeCount;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvName;

  /**
   * Private so instances come only from bind, which guarantees every argument was found in
   * rootView.
   */
  private ItemOrderEvaluationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull AppCompatEditText mEdtScope, @NonNull RatingBar mRatingScore,
      @NonNull TextView mTvScopeCount, @NonNull RecyclerView rvImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.mEdtScope = mEdtScope;
    this.mRatingScore = mRatingScore;
    this.mTvScopeCount = mTvScopeCount;
    this.rvImg = rvImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added manually when attachToParent is true; with a null
   * parent and true, addView throws.
   */
  @NonNull
  public static ItemOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderEvaluationBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // ivGoods reads mIvGoods and tvName reads mTvGoodsTitle; the other four fields share their
      // ID names.
      id = R.id.mIvGoods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.mEdtScope;
      // The view under mEdtScope must be an AppCompatEditText and mRatingScore a RatingBar; a
      // different class throws ClassCastException on assignment rather than reaching the
      // missing-ID path.
      AppCompatEditText mEdtScope = rootView.findViewById(id);
      if (mEdtScope == null) {
        break missingId;
      }

      id = R.id.mRatingScore;
      RatingBar mRatingScore = rootView.findViewById(id);
      if (mRatingScore == null) {
        break missingId;
      }

      id = R.id.mTvScopeCount;
      TextView mTvScopeCount = rootView.findViewById(id);
      if (mTvScopeCount == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.mTvGoodsTitle;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout.
      return new ItemOrderEvaluationBinding((LinearLayout) rootView, ivGoods, mEdtScope,
          mRatingScore, mTvScopeCount, rvImg, tvName);
    }
    // id still holds the ID whose lookup failed, because each step sets it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
