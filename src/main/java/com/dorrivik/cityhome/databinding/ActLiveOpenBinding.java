/*
 * Holds typed references to six views of the act_live_open layout, which is rooted at a
 * LinearLayout. The inflate methods build the tree from the layout resource and pass it to bind.
 * bind checks the six ids in order and either constructs the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. So no binding exists with a view
 * missing.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RTextView;

public final class ActLiveOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final QMUIRadiusImageView ivSplash;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvXy;

  private ActLiveOpenBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull AppCompatEditText etTitle, @NonNull QMUIRadiusImageView ivSplash,
      @NonNull RTextView mTvSubmit, @NonNull TextView tvCount, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etTitle = etTitle;
    this.ivSplash = ivSplash;
    this.mTvSubmit = mTvSubmit;
    this.tvCount = tvCount;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attachToRoot is false. Attaching is done by
    // hand below when asked for, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.act_live_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants. If etTitle and tvXy are both missing, only
   * etTitle is reported, because the first null ends the block.
   */
  @NonNull
  public static ActLiveOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      QMUIRadiusImageView ivSplash = rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // The argument order follows the constructor. tvCount and tvXy share the TextView type, so
      // swapping them would compile and bind each field to the other view.
      return new ActLiveOpenBinding((LinearLayout) rootView, cbAgree, etTitle, ivSplash, mTvSubmit,
          tvCount, tvXy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
