/*
 * Holds typed references into the pop_close_live layout: a RelativeLayout root, an inner
 * LinearLayout, audience and time TextViews, and two RTextView buttons for cancel and confirm. The
 * inflate overloads end in bind, which resolves each child by id, stops at the first absent one
 * and throws a NullPointerException naming it. The holder is built only when every lookup
 * succeeds, and rootLayout reuses the root itself instead of a lookup.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class PopCloseLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audience;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Refers to the same view as rootView, so getRoot() and rootLayout return one object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * RTextView comes from the ruffian widget library. The layout must declare that type at
   * rt_cancel, or the implicit cast on assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final RTextView rtCancel;

  @NonNull
  public final RTextView rtConfirm;

  @NonNull
  public final TextView tvTime;

  private PopCloseLiveBinding(@NonNull RelativeLayout rootView, @NonNull TextView audience,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout rootLayout,
      @NonNull RTextView rtCancel, @NonNull RTextView rtConfirm, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audience = audience;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.rtCancel = rtCancel;
    this.rtConfirm = rtConfirm;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCloseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCloseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the pop_close_live root itself, which bind needs;
    // attaching is then done by addView.
    View root = inflater.inflate(R.layout.pop_close_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCloseLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Order is audience, content_layout, rt_cancel, rt_confirm, tvTime. The first absent view
      // is the one the error names.
      id = R.id.audience;
      TextView audience = rootView.findViewById(id);
      if (audience == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast comes after the content_layout lookup, so a root that is not a RelativeLayout
      // throws only once audience and content_layout have been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rt_cancel;
      RTextView rtCancel = rootView.findViewById(id);
      if (rtCancel == null) {
        break missingId;
      }

      id = R.id.rt_confirm;
      RTextView rtConfirm = rootView.findViewById(id);
      if (rtConfirm == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new PopCloseLiveBinding((RelativeLayout) rootView, audience, contentLayout, rootLayout,
          rtCancel, rtConfirm, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
