/*
 * Binds the layout_dialog_xy view tree, a FrameLayout holding four text views for a title, a hint
 * and left and right labels. Both inflate overloads end in bind, which resolves the four IDs in
 * order and either returns the wrapper or throws naming the first one missing. The fields are
 * final and set once, so a binding always refers to the tree it was created from.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class LayoutDialogXyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so the only way to get an instance is through bind, after every view has been found.
   */
  private LayoutDialogXyBinding(@NonNull FrameLayout rootView, @NonNull TextView hintTv,
      @NonNull TextView leftTv, @NonNull TextView rightTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.leftTv = leftTv;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogXyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view manually when attachToParent is true, which needs a
   * non-null parent; false leaves adding the root to the caller.
   */
  @NonNull
  public static LayoutDialogXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogXyBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // Every field name matches its ID, and the lookups run in the same order as the constructor
      // arguments.
      id = R.id.hintTv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = rootView.findViewById(id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root class throws ClassCastException here rather
      // than a missing-ID error.
      return new LayoutDialogXyBinding((FrameLayout) rootView, hintTv, leftTv, rightTv, titleTv);
    }
    // id holds the ID whose lookup returned null; for example, if hintTv and leftTv resolve but
    // rightTv does not, the message names rightTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
