/*
 * Binds the act_order_cancel layout: a LinearLayout root holding an RTextView and a RecyclerView.
 * Both inflate overloads build the tree and call bind. bind resolves mTvSubmit first and then
 * recyclerView, and throws naming the first id it cannot find.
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
import com.ruffian.library.widget.RTextView;

public final class ActOrderCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it passes only
   * references that have passed a null check.
   */
  private ActOrderCancelBinding(@NonNull LinearLayout rootView, @NonNull RTextView mTvSubmit,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mTvSubmit = mTvSubmit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and attached by hand, so bind receives the layout's own
    // root. A non-null parent still provides layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOrderCancelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing view breaks out here, skipping the return, so the throw below reports the id last
    // assigned.
    missingId: {
      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActOrderCancelBinding((LinearLayout) rootView, mTvSubmit, recyclerView);
    }
    // getResourceName converts the numeric id to its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
