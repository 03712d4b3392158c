/*
 * Binds the item_mall_type_list layout, a FrameLayout root with a selection image and a checkable
 * name label. inflate builds the tree and passes it to bind, which looks up both children by id
 * and, if either is absent, throws with the missing id's name.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ItemMallTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A CheckedTextView, so it also carries a checked state besides its text.
   */
  @NonNull
  public final CheckedTextView mTvName;

  private ItemMallTypeListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull CheckedTextView mTvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the parent, when given, only lends layout params to the root.
    View root = inflater.inflate(R.layout.item_mall_type_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallTypeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.mTvName;
      CheckedTextView mTvName = rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      return new ItemMallTypeListBinding((FrameLayout) rootView, ivSelect, mTvName);
    }
    // If ivSelect is found but mTvName is not, id holds R.id.mTvName and that resource name ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
