/*
 * Binds the item_goods_evaluate_list layout, whose root is an RLinearLayout, to a rounded image, a
 * rating bar, a nested RecyclerView and three text views. inflate always inflates detached,
 * attaches by hand if asked, and passes the root to bind. bind checks the children one by one in
 * declaration order. The first null result ends the lookups, and a NullPointerException reports
 * that view's resource name.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemGoodsEvaluateListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivMall;

  @NonNull
  public final RatingBar mRatingScore;

  /**
   * Only located by bind; its adapter and layout manager have to be supplied by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemGoodsEvaluateListBinding(@NonNull RLinearLayout rootView,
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
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no parent, so the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. If true were passed, the
    // inflater would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_goods_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsEvaluateListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order. For example, if both recyclerView and mTvTime were absent,
    // only recyclerView would be reported, because the block exits at the first failure.
    missingId: {
      id = R.id.ivMall;
      // This layout reuses the id ivMall for a QMUIRadiusImageView, so a view of another type
      // under that id fails the cast with ClassCastException.
      QMUIRadiusImageView ivMall = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.mRatingScore;
      RatingBar mRatingScore = (RatingBar) rootView.findViewById(id);
      if (mRatingScore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = (TextView) rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      // tvTime comes from the view with id mTvTime, and tvTitle below comes from mTvTitle.
      id = R.id.mTvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor is reached only after every lookup succeeded. The root itself is cast to
      // RLinearLayout and is not looked up.
      return new ItemGoodsEvaluateListBinding((RLinearLayout) rootView, ivMall, mRatingScore,
          recyclerView, tvEvaluate, tvTime, tvTitle);
    }
    // Only reached through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
