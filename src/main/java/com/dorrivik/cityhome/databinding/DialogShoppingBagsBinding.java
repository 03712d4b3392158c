/*
 * Binds a LinearLayout root holding an ImageView, a RecyclerView and an RTextView. bind looks
 * these up in that order and stops at the first one not found, naming it in a
 * NullPointerException.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class DialogShoppingBagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound to the id recyclerView; the field name differs from the id.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Bound to the id rtAddGoods, not rtAdd, so the layout must use that id.
   */
  @NonNull
  public final RTextView rtAdd;

  private DialogShoppingBagsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView mRecyclerView, @NonNull RTextView rtAdd) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mRecyclerView = mRecyclerView;
    this.rtAdd = rtAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingBagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingBagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached and attached only through addView, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_shopping_bags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingBagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rtAddGoods;
      RTextView rtAdd = rootView.findViewById(id);
      if (rtAdd == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout then fails
      // the cast.
      return new DialogShoppingBagsBinding((LinearLayout) rootView, ivClose, mRecyclerView, rtAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
