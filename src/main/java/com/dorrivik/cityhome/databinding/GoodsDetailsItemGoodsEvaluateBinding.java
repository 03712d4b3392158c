/*
 * Binds the goods_details_item_goods_evaluate layout: a LinearLayout root with a
 * QMUIRadiusImageView, a RatingBar, a RecyclerView and three TextViews. inflate creates the tree
 * and calls bind. bind resolves six views in order and builds the instance only if all are found;
 * otherwise it throws with the resource name of the id held in id.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class GoodsDetailsItemGoodsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivMall;

  @NonNull
  public final RatingBar mRatingScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three TextView parameters share a type, so their order must match bind's call, or fields
   * would receive each other's views.
   */
  private GoodsDetailsItemGoodsEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivMall, @NonNull RatingBar mRatingScore,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEvaluate, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.mRatingScore = mRatingScore;
    this.recyclerView = recyclerView;
    this.tvEvaluate = tvEvaluate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsItemGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsItemGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the layout's own root. With
    // attachToParent false, the root only takes layout params from the parent and stays
    // unattached.
    View root = inflater.inflate(R.layout.goods_details_item_goods_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsItemGoodsEvaluateBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each break exits to the throw with id as it was set just before the lookup that returned
    // null.
    missingId: {
      id = R.id.ivMall;
      QMUIRadiusImageView ivMall = rootView.findViewById(R.id.ivMall);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.mRatingScore;
      RatingBar mRatingScore = rootView.findViewById(R.id.mRatingScore);
      if (mRatingScore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(R.id.tvEvaluate);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(R.id.mTvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.mTvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all six views were found. The cast requires the passed view to be a
      // LinearLayout.
      return new GoodsDetailsItemGoodsEvaluateBinding((LinearLayout) rootView, ivMall,
          mRatingScore, recyclerView, tvEvaluate, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, since no further lookups run once a break happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
