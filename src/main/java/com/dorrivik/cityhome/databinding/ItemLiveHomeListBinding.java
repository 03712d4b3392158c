/*
 * Wraps the views of the item_live_home_list layout so callers reach the cover image, the store
 * avatar and four text views through final fields instead of repeated lookups. Either inflate
 * overload builds the layout and hands the new root to bind. bind finds each child by id, checks
 * that it is present and builds the holder. bind can also be called on a view already inflated
 * from that layout, and the root stays private behind getRoot.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemLiveHomeListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RImageView ivCover;

  @NonNull
  public final QMUIRadiusImageView ivStore;

  /**
   * Bound to the view whose id is tvNum; see bind.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTag;

  private ItemLiveHomeListBinding(@NonNull RLinearLayout rootView, @NonNull RImageView ivCover,
      @NonNull QMUIRadiusImageView ivStore, @NonNull TextView tvCount, @NonNull TextView tvStatus,
      @NonNull TextView tvStore, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivStore = ivStore;
    this.tvCount = tvCount;
    this.tvStatus = tvStatus;
    this.tvStore = tvStore;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the root view itself is returned; the
    // parent, when given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_live_home_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHomeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if ivCover and ivStore are found but tvNum is not, the break leaves id at
    // R.id.tvNum and the message below names that resource.
    missingId: {
      id = R.id.ivCover;
      RImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivStore;
      QMUIRadiusImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an RLinearLayout.
      return new ItemLiveHomeListBinding((RLinearLayout) rootView, ivCover, ivStore, tvCount,
          tvStatus, tvStore, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
