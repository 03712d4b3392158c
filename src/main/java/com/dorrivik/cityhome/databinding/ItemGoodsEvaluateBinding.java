/*
 * Binds the item_goods_evaluate layout to typed fields: an image, a rating bar, a nested
 * RecyclerView and three text views, under an RLinearLayout root. The inflate overloads funnel
 * into bind, which resolves the six children in a fixed order. If any child is missing, bind stops
 * at the first one and throws a NullPointerException carrying that view's resource name. Each
 * binding holds the same view objects for as long as it lives, so callers read and write the
 * item's views through its fields.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemGoodsEvaluateBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final RatingBar mRatingScore;

  /**
   * bind only finds this list; it sets no adapter or layout manager, so the caller has to attach
   * them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvTime;

  private ItemGoodsEvaluateBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivMall,
      @NonNull RatingBar mRatingScore, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvContent, @NonNull TextView tvGoods, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.mRatingScore = mRatingScore;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvGoods = tvGoods;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes cannot become LayoutParams, so the
    // returned root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root, which bind
    // needs; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_goods_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsEvaluateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is updated before every lookup, so a break always leaves it naming the child that came
    // back null.
    missingId: {
      id = R.id.ivMall;
      ImageView ivMall = (ImageView) rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.mRatingScore;
      // findViewById searches the root and its descendants. A view with this id that is not a
      // RatingBar makes the cast throw ClassCastException, not the missing-view exception.
      RatingBar mRatingScore = (RatingBar) rootView.findViewById(id);
      if (mRatingScore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMall;
      // tvGoods is filled from the view with id tvMall, not from an id named tvGoods.
      TextView tvGoods = (TextView) rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The constructor is reached only when all six lookups succeeded, so every @NonNull field is
      // set. The root cast requires an RLinearLayout.
      return new ItemGoodsEvaluateBinding((RLinearLayout) rootView, ivMall, mRatingScore,
          recyclerView, tvContent, tvGoods, tvTime);
    }
    // getResourceName gives the full name, in the form package:id/name, for the id left by the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
