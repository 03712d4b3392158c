/*
 * Binds the act_live_end layout, whose root is a LinearLayout, and exposes seven of its views as
 * public final fields. Both inflate methods build the tree and hand it to bind, which looks up
 * each view in order. bind throws on the first view that is missing and otherwise calls the
 * private constructor; getRoot returns the root bound there.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RTextView;

public final class ActLiveEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivStore;

  @NonNull
  public final RTextView mRtHome;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RTextView rtFocus;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTimeCount;

  private ActLiveEndBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView ivStore,
      @NonNull RTextView mRtHome, @NonNull RTextView mTvSubmit, @NonNull RTextView rtFocus,
      @NonNull TextView tvOrder, @NonNull TextView tvStore, @NonNull TextView tvTimeCount) {
    this.rootView = rootView;
    this.ivStore = ivStore;
    this.mRtHome = mRtHome;
    this.mTvSubmit = mTvSubmit;
    this.rtFocus = rtFocus;
    this.tvOrder = tvOrder;
    this.tvStore = tvStore;
    this.tvTimeCount = tvTimeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.act_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view is reported by its resource name, not its field name. If the rt_focus view is
   * absent, the message ends in id/rt_focus, even though the field is rtFocus.
   */
  @NonNull
  public static ActLiveEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivStore;
      QMUIRadiusImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.mRtHome;
      RTextView mRtHome = rootView.findViewById(id);
      if (mRtHome == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // act_live's follow view has the different id rtFocus. This lookup is scoped to this
      // rootView in any case.
      id = R.id.rt_focus;
      RTextView rtFocus = rootView.findViewById(id);
      if (rtFocus == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTimeCount;
      TextView tvTimeCount = rootView.findViewById(id);
      if (tvTimeCount == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout's root to be a LinearLayout. A root of any other
      // class fails with ClassCastException, and only after all seven lookups have succeeded.
      return new ActLiveEndBinding((LinearLayout) rootView, ivStore, mRtHome, mTvSubmit, rtFocus,
          tvOrder, tvStore, tvTimeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
