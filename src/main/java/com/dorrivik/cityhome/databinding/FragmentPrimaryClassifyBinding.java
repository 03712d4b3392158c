/*
 * Binds the fragment_primary_classify layout, whose LinearLayout root holds four RTextView
 * children reached through public final fields. inflate builds the tree and delegates to bind,
 * which finds the four ids in order and throws on the first one missing.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentPrimaryClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView rtCc;

  @NonNull
  public final RTextView rtCl;

  @NonNull
  public final RTextView rtFg;

  @NonNull
  public final RTextView rtPp;

  /**
   * The four RTextView parameters share a type, so their order must match bind's call, or two
   * fields would silently swap views.
   */
  private FragmentPrimaryClassifyBinding(@NonNull LinearLayout rootView, @NonNull RTextView rtCc,
      @NonNull RTextView rtCl, @NonNull RTextView rtFg, @NonNull RTextView rtPp) {
    this.rootView = rootView;
    this.rtCc = rtCc;
    this.rtCl = rtCl;
    this.rtFg = rtFg;
    this.rtPp = rtPp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning the parent. Attaching, when asked for, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_primary_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryClassifyBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break skips the return and lands on the throw with id naming the failed lookup. For
    // example, if rtCc and rtCl are found but rtFg is not, id is R.id.rtFg and rtPp is never
    // looked up.
    missingId: {
      id = R.id.rtCc;
      RTextView rtCc = rootView.findViewById(R.id.rtCc);
      if (rtCc == null) {
        break missingId;
      }

      id = R.id.rtCl;
      RTextView rtCl = rootView.findViewById(R.id.rtCl);
      if (rtCl == null) {
        break missingId;
      }

      id = R.id.rtFg;
      RTextView rtFg = rootView.findViewById(R.id.rtFg);
      if (rtFg == null) {
        break missingId;
      }

      id = R.id.rtPp;
      RTextView rtPp = rootView.findViewById(R.id.rtPp);
      if (rtPp == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not itself a LinearLayout.
      return new FragmentPrimaryClassifyBinding((LinearLayout) rootView, rtCc, rtCl, rtFg, rtPp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
