/*
 * Binds common_loading_view by inflating it into a required parent and using that parent as the
 * root; the single required child is the ProgressBar mProgress.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class CommonLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar mProgress;

  private CommonLoadingViewBinding(@NonNull View rootView, @NonNull ProgressBar mProgress) {
    this.rootView = rootView;
    this.mProgress = mProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mProgress;
      ProgressBar mProgress = rootView.findViewById(id);
      if (mProgress == null) {
        break missingId;
      }

      // rootView is stored as given, typed only as View, since here it is the caller's container
      // and may be any kind of View.
      return new CommonLoadingViewBinding(rootView, mProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
