/*
 * Binds the item_goods_collect layout, whose root is a LinearLayout, to typed fields for one
 * rounded image and three text views. inflate builds the tree without attaching it, adds it to the
 * parent only on request, and hands the root to bind. bind looks up the four children by id in
 * turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemGoodsCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivGoods;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemGoodsCollectBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivGoods, @NonNull TextView tvCount, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asked, so the call returns the item root that bind
    // expects, and the parent only lends its LayoutParams.
    View root = inflater.inflate(R.layout.item_goods_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCollectBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error report,
    // with id still set to the lookup that failed.
    missingId: {
      // The field names differ from the ids they are read from: ivGoods comes from ivCover,
      // tvCount from mTvNum, tvPrice from mTvPrice and tvTitle from mTvTitle.
      id = R.id.ivCover;
      QMUIRadiusImageView ivGoods = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.mTvNum;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.mTvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout root is not a LinearLayout, the call fails
      // here with a ClassCastException, after all four children were found.
      return new ItemGoodsCollectBinding((LinearLayout) rootView, ivGoods, tvCount, tvPrice,
          tvTitle);
    }
    // Only reached through a break. The id is turned into its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
