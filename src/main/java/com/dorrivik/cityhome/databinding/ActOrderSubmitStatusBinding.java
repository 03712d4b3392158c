/*
 * Binds the act_order_submit_status layout: an ImageView, a TextView and an RTextView under a
 * LinearLayout root. Both inflate overloads produce the view tree and delegate to bind. bind finds
 * ivStatus, mTvStatus and mTvSubmit in that order. If any is missing, it throws a
 * NullPointerException carrying that view's resource name instead of returning a partly filled
 * binding.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActOrderSubmitStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final RTextView mTvSubmit;

  /**
   * The constructor is private, so bind is the only source of instances and every field it sets
   * has been checked for null.
   */
  private ActOrderSubmitStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView mTvStatus, @NonNull RTextView mTvSubmit) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.mTvStatus = mTvStatus;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderSubmitStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderSubmitStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached manually, so bind gets the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.act_order_submit_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderSubmitStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the throw, with id still holding the view that
    // was not found.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.mTvStatus;
      TextView mTvStatus = rootView.findViewById(id);
      if (mTvStatus == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActOrderSubmitStatusBinding((LinearLayout) rootView, ivStatus, mTvStatus,
          mTvSubmit);
    }
    // getResourceName produces the package:type/name string that identifies the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
