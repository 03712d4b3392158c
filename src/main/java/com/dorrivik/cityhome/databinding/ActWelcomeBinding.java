/*
 * Gives typed, non-null access to the views of the act_welcome layout, whose root must be a
 * RelativeLayout. inflate inflates the layout and passes the root to bind. bind finds
 * immediateView, mBottomLogo and skipView in that order and throws NullPointerException naming the
 * first one that is absent.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ActWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView immediateView;

  @NonNull
  public final ImageView mBottomLogo;

  @NonNull
  public final TextView skipView;

  private ActWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView immediateView,
      @NonNull ImageView mBottomLogo, @NonNull TextView skipView) {
    this.rootView = rootView;
    this.immediateView = immediateView;
    this.mBottomLogo = mBottomLogo;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_welcome, parent, false);
    // Adding the root after inflation keeps the inflated root as bind's input; parent must be
    // non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.immediateView;
      TextView immediateView = rootView.findViewById(id);
      if (immediateView == null) {
        break missingId;
      }

      id = R.id.mBottomLogo;
      ImageView mBottomLogo = rootView.findViewById(id);
      if (mBottomLogo == null) {
        break missingId;
      }

      id = R.id.skipView;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout or a subclass throws ClassCastException here, after
      // all three lookups have succeeded.
      return new ActWelcomeBinding((RelativeLayout) rootView, immediateView, mBottomLogo,
          skipView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
