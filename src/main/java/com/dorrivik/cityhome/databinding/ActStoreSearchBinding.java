/*
 * Gives typed, non-null access to the three child views of the act_store_search layout, whose root
 * must be a LinearLayout. inflate inflates the layout and calls bind, which finds ivBack,
 * mEdtSearch and mTvCancel in that order and throws NullPointerException for the first one that is
 * absent.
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
import com.ruffian.library.widget.REditText;

public final class ActStoreSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared with the edit-text widget type, so the element under this id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final REditText mEdtSearch;

  @NonNull
  public final TextView mTvCancel;

  private ActStoreSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull REditText mEdtSearch, @NonNull TextView mTvCancel) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mEdtSearch = mEdtSearch;
    this.mTvCancel = mTvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here; with attachToParent true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.act_store_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStoreSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The resource id and the field are both mEdtSearch. Renaming the id in the layout changes
      // this constant.
      id = R.id.mEdtSearch;
      REditText mEdtSearch = rootView.findViewById(id);
      if (mEdtSearch == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the layout's root is another view
      // type.
      return new ActStoreSearchBinding((LinearLayout) rootView, ivBack, mEdtSearch, mTvCancel);
    }
    // For example, a layout without mTvCancel reaches this point with id equal to R.id.mTvCancel,
    // and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
