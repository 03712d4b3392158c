/*
 * Binds the statusview layout, whose root is a plain View exposed both through getRoot and as
 * statusBarView. inflate creates the tree, and bind wraps it without any id lookup or cast.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

/**
 * A view binding class for the layout `statusview`.
 */
public final class StatusviewBinding implements ViewBinding
{
  /**
   * The root view of the {@link StatusviewBinding}.
   */
  @NonNull
  private final View rootView;

  /**
   * The {@link ViewBinding}'s field {@code status_bar_view}.
   */
  @NonNull
  public final View statusBarView;

  private StatusviewBinding(@NonNull View rootView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters; attachToParent true relies on a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.statusview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusviewBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because with no lookup or cast nothing else in bind would
    // catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // statusBarView and rootView refer to one object, so changes made through either field affect
    // the same view.
    View statusBarView = rootView;

    return new StatusviewBinding(rootView, statusBarView);
  }
}
