/*
 * Gives typed, non-null access to the views of the act_score_order_submit layout, whose root must
 * be a LinearLayout. Either inflate overload inflates that layout and hands its root to bind. bind
 * looks up eleven child views by id in a fixed order and passes them, with the root, to the
 * private constructor. Every instance comes from bind, so each public field is set exactly once
 * and never holds null. A layout lacking any of the ids makes bind throw rather than return a
 * partial binding.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActScoreOrderSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final RTextView mTvAdd;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RLinearLayout rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is its only caller and runs its null checks first; the constructor itself
   * stores the arguments without checking them.
   */
  private ActScoreOrderSubmitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMall,
      @NonNull RTextView mTvAdd, @NonNull RTextView mTvSubmit, @NonNull RLinearLayout rlAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvContract, @NonNull TextView tvCount,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvTotalScore,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.mTvAdd = mTvAdd;
    this.mTvSubmit = mTvSubmit;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvContract = tvContract;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTotalScore = tvTotalScore;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScoreOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScoreOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // false, so the inflater itself never attaches it and returns the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.act_score_order_submit, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScoreOrderSubmitBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the view that
    // was not found; for example, if both tvName and tvType are absent, tvName is checked first
    // and is the one reported.
    missingId: {
      id = R.id.ivMall;
      ImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.mTvAdd;
      RTextView mTvAdd = rootView.findViewById(id);
      if (mTvAdd == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RLinearLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = rootView.findViewById(id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all eleven children were found.
      return new ActScoreOrderSubmitBinding((LinearLayout) rootView, ivMall, mTvAdd, mTvSubmit,
          rlAddress, tvAddress, tvContract, tvCount, tvName, tvScore, tvTotalScore, tvType);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
