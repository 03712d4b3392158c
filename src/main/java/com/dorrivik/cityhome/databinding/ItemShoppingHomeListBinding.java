/*
 * Binds one item_shopping_home_list view tree: a checkbox, goods image, three RTextView controls
 * and three text labels under a LinearLayout root. inflate creates the tree and bind walks the
 * eight IDs in a fixed order, failing on the first absent one with its resource name. The wrapper
 * only holds view references; any state shown in these views, such as a count or price, lives in
 * whatever code writes to them.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ItemShoppingHomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final RTextView rtAdd;

  @NonNull
  public final RTextView rtCount;

  @NonNull
  public final RTextView rtSub;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitle;

  private ItemShoppingHomeListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull ImageView ivGoods, @NonNull RTextView rtAdd, @NonNull RTextView rtCount,
      @NonNull RTextView rtSub, @NonNull TextView tvPrice, @NonNull TextView tvSpec,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.check = check;
    this.ivGoods = ivGoods;
    this.rtAdd = rtAdd;
    this.rtCount = rtCount;
    this.rtSub = rtSub;
    this.tvPrice = tvPrice;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is deferred: the inflater gets false and the view is added by hand only when
   * attachToParent is true, so a null parent must come with false.
   */
  @NonNull
  public static ItemShoppingHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingHomeListBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      // The check ID must hold a CheckBox; another view class throws ClassCastException on
      // assignment instead of reaching the missing-ID path.
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      // ivGoods reads the ivPic ID rather than a matching name.
      id = R.id.ivPic;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      // rtPlus, rtCount and rtReduce (fields rtAdd, rtCount and rtSub) must be RTextView
      // instances in the layout. Another view type under these IDs throws ClassCastException when
      // assigned.
      id = R.id.rtPlus;
      RTextView rtAdd = rootView.findViewById(id);
      if (rtAdd == null) {
        break missingId;
      }

      id = R.id.rtCount;
      RTextView rtCount = rootView.findViewById(id);
      if (rtCount == null) {
        break missingId;
      }

      id = R.id.rtReduce;
      RTextView rtSub = rootView.findViewById(id);
      if (rtSub == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = rootView.findViewById(id);
      if (tvSpec == null) {
        break missingId;
      }

      // tvTitle reads the tvName ID, while other bindings in this package map a tvName ID to a
      // tvName field.
      id = R.id.tvName;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all eight views resolve; the root cast needs a LinearLayout.
      return new ItemShoppingHomeListBinding((LinearLayout) rootView, check, ivGoods, rtAdd,
          rtCount, rtSub, tvPrice, tvSpec, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
