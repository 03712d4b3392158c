/*
 * Wraps the item_shopping_fg layout, whose root is an RFrameLayout with no child views bound.
 * inflate creates the tree and bind only checks for null and casts the root.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemShoppingFgBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  private ItemShoppingFgBinding(@NonNull RFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child IDs to check, the only failures are a null rootView, reported as
   * NullPointerException, and a root that is not an RFrameLayout, which throws ClassCastException.
   */
  @NonNull
  public static ItemShoppingFgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShoppingFgBinding((RFrameLayout) rootView);
  }
}
