/*
 * Binds common_error_layout: a RelativeLayout root, kept as both rootView and mErrorLayout, with
 * one required CenterDrawableTextView child. Both inflate overloads build the tree and hand it to
 * bind, which throws unless that child is found.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.dorrivik.cityhome.view.widget.CenterDrawableTextView;

public final class CommonErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mErrorLayout;

  @NonNull
  public final CenterDrawableTextView mErrorView;

  private CommonErrorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mErrorLayout, @NonNull CenterDrawableTextView mErrorView) {
    this.rootView = rootView;
    this.mErrorLayout = mErrorLayout;
    this.mErrorView = mErrorView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before the labeled block and before the lookup, so a root that is not a
    // RelativeLayout throws ClassCastException and never reaches the missing-id message.
    RelativeLayout mErrorLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.mErrorView;
      CenterDrawableTextView mErrorView = rootView.findViewById(id);
      if (mErrorView == null) {
        break missingId;
      }

      return new CommonErrorLayoutBinding((RelativeLayout) rootView, mErrorLayout, mErrorView);
    }
    // Only one id is ever assigned before the break, so the message always names R.id.mErrorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
