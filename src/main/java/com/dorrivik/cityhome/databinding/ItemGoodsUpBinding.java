/*
 * Binds the item_goods_up layout, an RLinearLayout holding an image, a styled RTextView and two
 * text views, to typed fields. inflate creates the tree detached, optionally adds it to a parent,
 * and passes the root to bind. bind checks the four children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemGoodsUpBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Filled from the view with id shopLogo, despite the field's name.
   */
  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final RTextView rtUp;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ItemGoodsUpBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivMall,
      @NonNull RTextView rtUp, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.rtUp = rtUp;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item root rather than the parent; the parent, if present,
    // only provides the LayoutParams.
    View root = inflater.inflate(R.layout.item_goods_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsUpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so when a lookup returns null, the break leaves id pointing at
    // that view for the error message.
    missingId: {
      id = R.id.shopLogo;
      ImageView ivMall = (ImageView) rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.rtUp;
      // findViewById searches the whole subtree. A view with this id that is not an RTextView
      // makes the cast throw ClassCastException instead of the missing-view exception.
      RTextView rtUp = (RTextView) rootView.findViewById(id);
      if (rtUp == null) {
        break missingId;
      }

      id = R.id.mTvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // tvName is read from the view with id shopTitle, and tvMoney above from mTvMoney.
      id = R.id.shopTitle;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All four lookups succeeded once this line runs. The root is cast to RLinearLayout and is
      // not searched for.
      return new ItemGoodsUpBinding((RLinearLayout) rootView, ivMall, rtUp, tvMoney, tvName);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
