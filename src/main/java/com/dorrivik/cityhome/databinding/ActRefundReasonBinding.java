/*
 * Binds the submit view and the list of the act_refund_reason layout to typed fields. Both inflate
 * methods end in bind. bind looks up mTvSubmit and then recyclerView by id, builds the binding
 * only if both exist, and otherwise throws naming the first missing id.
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

public final class ActRefundReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView mTvSubmit;

  /**
   * Bound from the id recyclerView with a capital V. That is a different id from the lowercase
   * recyclerview used by the refund details binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActRefundReasonBinding(@NonNull LinearLayout rootView, @NonNull RTextView mTvSubmit,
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
  public static ActRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout params come from parent. When
    // attaching is requested, it is done by hand on the next lines.
    View root = inflater.inflate(R.layout.act_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRefundReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even though both
      // lookups succeeded.
      return new ActRefundReasonBinding((LinearLayout) rootView, mTvSubmit, recyclerView);
    }
    // The resource name replaces the raw number, so a missing mTvSubmit is reported as
    // package:id/mTvSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
