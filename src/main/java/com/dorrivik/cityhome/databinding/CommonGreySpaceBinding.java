/*
 * Wraps whatever view it is given as the root and checks no children, so binding cannot fail on a
 * missing id. inflate adds common_grey_space to the required parent and returns a holder rooted at
 * that parent.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class CommonGreySpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonGreySpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGreySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_grey_space, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonGreySpaceBinding bind(@NonNull View rootView) {
    // This null check is the only guard in bind; any non-null view is accepted whatever its type
    // or content.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonGreySpaceBinding(rootView);
  }
}
