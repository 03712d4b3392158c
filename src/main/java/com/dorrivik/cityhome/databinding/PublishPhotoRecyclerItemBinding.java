/*
 * Binds publish_photo_recycler_item, whose root is a SquareLayout from this app's view package, to
 * a holder with a delete ImageView and a QMUIRadiusImageView image. bind looks up iv_delete and
 * then iv_img, throwing a NullPointerException that names the first one absent. It then casts the
 * root to SquareLayout to build the holder.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.dorrivik.cityhome.view.SquareLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class PublishPhotoRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * QMUIRadiusImageView comes from the QMUI library; the iv_img view must be of that type, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView ivImg;

  private PublishPhotoRecyclerItemBinding(@NonNull SquareLayout rootView, @NonNull ImageView ivDelete,
      @NonNull QMUIRadiusImageView ivImg) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPhotoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPhotoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while attachToRoot false keeps the returned
    // view as the item root that bind needs.
    View root = inflater.inflate(R.layout.publish_photo_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPhotoRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_img;
      QMUIRadiusImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      return new PublishPhotoRecyclerItemBinding((SquareLayout) rootView, ivDelete, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
