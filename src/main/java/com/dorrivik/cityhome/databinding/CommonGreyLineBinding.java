/*
 * Binds common_grey_line by inflating it straight into a required parent and then treating that
 * parent as the root, so getRoot returns the caller's container rather than a new view. The only
 * checked child is mLineView, found anywhere under the parent.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class CommonGreyLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View mLineView;

  private CommonGreyLineBinding(@NonNull View rootView, @NonNull View mLineView) {
    this.rootView = rootView;
    this.mLineView = mLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGreyLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null;
    // binding parent afterwards works only because the layout's views now sit under it.
    inflater.inflate(R.layout.common_grey_line, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonGreyLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mLineView;
      View mLineView = rootView.findViewById(id);
      if (mLineView == null) {
        break missingId;
      }

      return new CommonGreyLineBinding(rootView, mLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
