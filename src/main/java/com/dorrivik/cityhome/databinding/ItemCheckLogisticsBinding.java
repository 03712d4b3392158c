/*
 * Binds the item_check_logistics layout, whose only bound view is its LinearLayout root, so it
 * exposes no child fields. bind does no id lookups and just wraps the view it gets, after a null
 * check.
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

public final class ItemCheckLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCheckLogisticsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckLogisticsBinding bind(@NonNull View rootView) {
    // With no ids to look up, this check is what turns a null argument into a NullPointerException
    // with the message "rootView". Without it, the cast would let null through and it would be
    // stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ItemCheckLogisticsBinding((LinearLayout) rootView);
  }
}
