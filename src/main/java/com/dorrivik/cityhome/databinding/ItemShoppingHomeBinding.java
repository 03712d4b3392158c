/*
 * Binds the item_shopping_home view tree, an RLinearLayout holding a delete icon, a nested
 * RecyclerView and a shop label. Both inflate overloads pass the tree to bind, which resolves the
 * three IDs in order and builds the wrapper or throws naming the first ID not found.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemShoppingHomeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvShop;

  private ItemShoppingHomeBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached so the parent supplies layout params, then added manually if
   * attachToParent is true; that case requires a non-null parent.
   */
  @NonNull
  public static ItemShoppingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingHomeBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // Field names match their IDs in this layout, and each step updates id before the lookup so
      // the error path knows which one failed.
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; a plain LinearLayout root would fail this cast with
      // ClassCastException.
      return new ItemShoppingHomeBinding((RLinearLayout) rootView, ivDelete, recyclerView, tvShop);
    }
    // Reached only through a break; resolving the name through the view's Resources gives a
    // readable ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
