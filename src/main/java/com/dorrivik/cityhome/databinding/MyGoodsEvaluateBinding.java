/*
 * Wraps the my_goods_evaluate layout and exposes only its LinearLayout root; no child views are
 * looked up. inflate inflates the layout and passes the root to bind, which checks it for null and
 * casts it.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class MyGoodsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyGoodsEvaluateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_goods_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGoodsEvaluateBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only failures are a null root,
    // reported as "rootView", and a root that is not a LinearLayout, which throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyGoodsEvaluateBinding((LinearLayout) rootView);
  }
}
