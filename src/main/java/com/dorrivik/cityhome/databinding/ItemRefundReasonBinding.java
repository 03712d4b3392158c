/*
 * Binds one item_refund_reason view tree, a RelativeLayout holding a checkbox and a text label.
 * Both inflate paths hand the tree to bind, which resolves the two IDs in order and throws naming
 * the first one it cannot find.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ItemRefundReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvName;

  private ItemRefundReasonBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is false at inflate time and the view is added manually afterwards, so attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundReasonBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // cbAgree reads the checkbox ID and tvName reads tvTitle, so field and ID names do not
      // match.
      id = R.id.checkbox;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike most bindings here, the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemRefundReasonBinding((RelativeLayout) rootView, cbAgree, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
