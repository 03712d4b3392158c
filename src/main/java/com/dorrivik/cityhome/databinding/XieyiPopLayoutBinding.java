/*
 * Binds the xieyi_pop_layout tree: a LinearLayout root holding two RTextViews and two TextViews,
 * each required by id. Inflation routes through bind, which finds the views in the order
 * tv_cancel, tv_confirm, tvContract, tvPrivacy. bind throws a NullPointerException naming the
 * first view that is absent. The tv_cancel id is also used by SavePictureLayoutBinding, but here
 * the view must be an RTextView, so each binding has to be used with its own layout.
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
import com.ruffian.library.widget.RTextView;

/**
 * A view binding class for the layout `xieyi_pop_layout`.
 */
public final class XieyiPopLayoutBinding implements ViewBinding
{
  /**
   * The root view of the {@link XieyiPopLayoutBinding}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link ViewBinding}'s field {@code tv_cancel}.
   */
  @NonNull
  public final RTextView tvCancel;

  /**
   * The {@link ViewBinding}'s field {@code tv_confirm}.
   */
  @NonNull
  public final RTextView tvConfirm;

  /**
   * The {@link ViewBinding}'s field {@code tvContract}.
   */
  @NonNull
  public final TextView tvContract;

  /**
   * The {@link ViewBinding}'s field {@code tvPrivacy}.
   */
  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private, so only bind calls it, and only after all four lookups have found a view.
   */
  private XieyiPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull RTextView tvCancel,
      @NonNull RTextView tvConfirm, @NonNull TextView tvContract, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContract = tvContract;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XieyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XieyiPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is left to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xieyi_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XieyiPopLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // Must be an RTextView in this layout, because a plain TextView with this id would throw
      // ClassCastException on assignment.
      RTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only if every lookup found a view; the root must be a LinearLayout for this cast.
      return new XieyiPopLayoutBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContract,
          tvPrivacy);
    }
    // For example, if tv_cancel and tv_confirm are found but tvContract is not, id equals
    // R.id.tvContract and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
