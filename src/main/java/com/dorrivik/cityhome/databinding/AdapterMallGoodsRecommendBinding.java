/*
 * Binds the adapter_mall_goods_recommend layout: count, goodsBg, money and title are looked up
 * under the root, and the root LinearLayout is stored twice, as rootView and mLlRoot. Both inflate
 * overloads end in bind, so a failed lookup shows up as an exception when the holder is created
 * rather than as a null field later.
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
import com.ruffian.library.widget.RImageView;

public final class AdapterMallGoodsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final RImageView goodsBg;

  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView title;

  private AdapterMallGoodsRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull RImageView goodsBg, @NonNull LinearLayout mLlRoot, @NonNull TextView money,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.goodsBg = goodsBg;
    this.mLlRoot = mLlRoot;
    this.money = money;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mall_goods_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallGoodsRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order count, goodsBg, money, title; the first that returns null ends
      // the block, so later views are never searched and only one missing id is reported.
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.goodsBg;
      RImageView goodsBg = rootView.findViewById(id);
      if (goodsBg == null) {
        break missingId;
      }

      // The root is reused here rather than searched for; the cast fails with ClassCastException
      // if the root is not a LinearLayout, and that exception bypasses the missing-id message.
      LinearLayout mLlRoot = (LinearLayout) rootView;

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AdapterMallGoodsRecommendBinding((LinearLayout) rootView, count, goodsBg, mLlRoot,
          money, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so an absent count
    // view yields a message ending in the entry name for R.id.count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
