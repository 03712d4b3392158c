/*
 * Binds common_empty_layout, whose RelativeLayout root holds a CenterDrawableTextView and an
 * ImageView. mEmptyLayout is the root under a second name, and the two children are required and
 * looked up by id. The inflate methods create the tree, attach it if asked, then let bind check
 * each required view.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.dorrivik.cityhome.view.widget.CenterDrawableTextView;

public final class CommonEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mEmptyLayout;

  @NonNull
  public final CenterDrawableTextView mEmptyView;

  @NonNull
  public final ImageView mEmptyView2;

  private CommonEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mEmptyLayout, @NonNull CenterDrawableTextView mEmptyView,
      @NonNull ImageView mEmptyView2) {
    this.rootView = rootView;
    this.mEmptyLayout = mEmptyLayout;
    this.mEmptyView = mEmptyView;
    this.mEmptyView2 = mEmptyView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before
      // either child is searched.
      RelativeLayout mEmptyLayout = (RelativeLayout) rootView;

      id = R.id.mEmptyView;
      CenterDrawableTextView mEmptyView = rootView.findViewById(id);
      if (mEmptyView == null) {
        break missingId;
      }

      // mEmptyView is looked up before mEmptyView2, so if both are absent only mEmptyView is named
      // in the exception.
      id = R.id.mEmptyView2;
      ImageView mEmptyView2 = rootView.findViewById(id);
      if (mEmptyView2 == null) {
        break missingId;
      }

      return new CommonEmptyLayoutBinding((RelativeLayout) rootView, mEmptyLayout, mEmptyView,
          mEmptyView2);
    }
    // A missing view is reported as NullPointerException, so callers that want to handle it must
    // catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
