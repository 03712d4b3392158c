/*
 * Binds the item_mall_content layout, a LinearLayout root holding an image and a name label.
 * inflate builds the tree and passes it to bind, which finds both children and returns a holder
 * whose fields are never null. bind on its own serves views inflated elsewhere from the same
 * layout.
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

public final class ItemMallContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id mIvPic.
   */
  @NonNull
  public final ImageView ivMall;

  /**
   * Filled from the view with id name.
   */
  @NonNull
  public final TextView tvName;

  private ItemMallContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMall,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag is, so inflate returns the item root.
    View root = inflater.inflate(R.layout.item_mall_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mIvPic;
      ImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMallContentBinding((LinearLayout) rootView, ivMall, tvName);
    }
    // For example, a layout with mIvPic but no name leaves id at R.id.name, and that resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
