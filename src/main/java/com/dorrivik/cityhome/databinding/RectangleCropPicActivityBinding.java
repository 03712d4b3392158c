/*
 * Wraps the inflated rectangle_crop_pic_activity layout so callers reach its root LinearLayout
 * through a typed object. Both inflate overloads build the view tree and hand it to bind. bind
 * needs no id lookup, because the only exposed view is the root itself.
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

/**
 * A view binding class for the layout `rectangle_crop_pic_activity`.
 */
public final class RectangleCropPicActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private RectangleCropPicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangleCropPicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangleCropPicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters from the parent, while
    // false keeps it detached until the addView below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rectangle_crop_pic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangleCropPicActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new RectangleCropPicActivityBinding((LinearLayout) rootView, contentLayout);
  }
}
