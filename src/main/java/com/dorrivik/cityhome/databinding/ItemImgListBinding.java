/*
 * Binds the item_img_list layout, whose only view is a QMUIRadiusImageView, so rootView and ivImg
 * are one object and bind has no children to look up.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemImgListBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView rootView;

  /**
   * The same view as rootView; bind passes the one root for both fields.
   */
  @NonNull
  public final QMUIRadiusImageView ivImg;

  private ItemImgListBinding(@NonNull QMUIRadiusImageView rootView,
      @NonNull QMUIRadiusImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the image view itself is returned. It is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgListBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing-id report, so a null root is the only failure
    // checked, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a QMUIRadiusImageView.
    QMUIRadiusImageView ivImg = (QMUIRadiusImageView) rootView;
    return new ItemImgListBinding((QMUIRadiusImageView) rootView, ivImg);
  }
}
