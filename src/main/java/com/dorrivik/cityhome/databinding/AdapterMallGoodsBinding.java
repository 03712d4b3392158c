/*
 * Holds the image, price and title views of one adapter_mall_goods row, plus the LinearLayout root
 * under two names. Both inflate overloads end in bind, which checks each required child in turn
 * and returns a holder only when every lookup succeeded.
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

public final class AdapterMallGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView goodsBg;

  @NonNull
  public final LinearLayout mLlRoot;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView title;

  private AdapterMallGoodsBinding(@NonNull LinearLayout rootView, @NonNull RImageView goodsBg,
      @NonNull LinearLayout mLlRoot, @NonNull TextView money, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static AdapterMallGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mall_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodsBg;
      RImageView goodsBg = rootView.findViewById(id);
      if (goodsBg == null) {
        break missingId;
      }

      // mLlRoot is not looked up: it is the root itself cast to LinearLayout, so it and getRoot()
      // return the same object, and a root of any other type throws ClassCastException here.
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

      return new AdapterMallGoodsBinding((LinearLayout) rootView, goodsBg, mLlRoot, money, title);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; for example, with goodsBg and money present but title absent, the break comes at the
    // title check and the exception reports the resource name for R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
