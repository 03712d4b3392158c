/*
 * Collects the views of the item_mall_search_store layout behind an RLinearLayout root: an avatar
 * image, a nested RecyclerView, a goods container, a join view and two labels. Callers get a
 * binding from inflate, which builds the tree and then calls bind, or from bind on an existing
 * view. bind finds each child by id in turn and throws a NullPointerException naming the first one
 * missing, so no field is ever null.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemMallSearchStoreBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view with id rllImg.
   */
  @NonNull
  public final RLinearLayout rlGoods;

  @NonNull
  public final RTextView rtJoin;

  /**
   * Holds the view with id tvPrice.
   */
  @NonNull
  public final TextView tvScore;

  /**
   * Holds the view with id tvName.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemMallSearchStoreBinding(@NonNull RLinearLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull RecyclerView recyclerView,
      @NonNull RLinearLayout rlGoods, @NonNull RTextView rtJoin, @NonNull TextView tvScore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.rlGoods = rlGoods;
    this.rtJoin = rtJoin;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallSearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallSearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and returns the item root; attaching is a separate step, so the same path
    // serves both flag values.
    View root = inflater.inflate(R.layout.item_mall_search_store, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallSearchStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if ivAvatar and recyclerView are found but rllImg is not, id ends at
    // R.id.rllImg and the message names that resource.
    missingId: {
      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rllImg;
      RLinearLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rtJoin;
      RTextView rtJoin = rootView.findViewById(id);
      if (rtJoin == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMallSearchStoreBinding((RLinearLayout) rootView, ivAvatar, recyclerView,
          rlGoods, rtJoin, tvScore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
