/*
 * Exposes two RecyclerViews of the act_mall_all_classify layout, mRecyclerLeft and
 * mRecyclerMiddle, as public final fields; the layout is rooted at a LinearLayout. bind looks them
 * up in that order and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ActMallAllClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerLeft;

  @NonNull
  public final RecyclerView mRecyclerMiddle;

  /**
   * Both views share the RecyclerView type, so swapping the two arguments would compile yet bind
   * each field to the other list.
   */
  private ActMallAllClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerLeft, @NonNull RecyclerView mRecyclerMiddle) {
    this.rootView = rootView;
    this.mRecyclerLeft = mRecyclerLeft;
    this.mRecyclerMiddle = mRecyclerMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallAllClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallAllClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.act_mall_all_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallAllClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRecyclerLeft;
      RecyclerView mRecyclerLeft = rootView.findViewById(id);
      if (mRecyclerLeft == null) {
        break missingId;
      }

      id = R.id.mRecyclerMiddle;
      RecyclerView mRecyclerMiddle = rootView.findViewById(id);
      if (mRecyclerMiddle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another class.
      return new ActMallAllClassifyBinding((LinearLayout) rootView, mRecyclerLeft, mRecyclerMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
