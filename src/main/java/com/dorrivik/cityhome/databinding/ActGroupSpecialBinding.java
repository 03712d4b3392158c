/*
 * Binds the act_group_special layout, which has no ID-bound children; the instance carries only
 * the LinearLayout root returned by getRoot.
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

public final class ActGroupSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActGroupSpecialBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the new root, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.act_group_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupSpecialBinding bind(@NonNull View rootView) {
    // The only check in bind, since no child lookup touches rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActGroupSpecialBinding((LinearLayout) rootView);
  }
}
