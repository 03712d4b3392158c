/*
 * Binds the act_goods_evaluate layout, which exposes no child views by ID, so the binding holds
 * only its LinearLayout root.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ActGoodsEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActGoodsEvaluateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true attachToParent with a
    // null parent would fail there.
    View root = inflater.inflate(R.layout.act_goods_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsEvaluateBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root, because
    // casting null below would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActGoodsEvaluateBinding((LinearLayout) rootView);
  }
}
