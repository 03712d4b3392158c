/*
 * Binds a FrameLayout root holding an ImageView, eight text views (three of them RTextViews) and
 * two TagFlowLayouts. inflate creates the root, and bind resolves eleven children by id, while
 * rlGoods is not looked up but is the root itself. The binding is built only after every lookup
 * and cast succeeds, and its fields stay fixed from then on.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DialogGoodsSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView mTvSubmit;

  /**
   * Not a child view: bind assigns the root itself, so rlGoods and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rlGoods;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * tvAdd, tvNum and tvSub are RTextViews; a plain TextView with one of these ids fails with
   * ClassCastException when the findViewById result is assigned.
   */
  @NonNull
  public final RTextView tvAdd;

  @NonNull
  public final RTextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final RTextView tvSub;

  @NonNull
  public final TagFlowLayout type1;

  @NonNull
  public final TagFlowLayout type2;

  private DialogGoodsSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView mTvSubmit, @NonNull FrameLayout rlGoods, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull RTextView tvAdd, @NonNull RTextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvStock, @NonNull RTextView tvSub,
      @NonNull TagFlowLayout type1, @NonNull TagFlowLayout type2) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.mTvSubmit = mTvSubmit;
    this.rlGoods = rlGoods;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStock = tvStock;
    this.tvSub = tvSub;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing id ends the search. If ivGoods is present
    // but tvSubmit (field mTvSubmit) is absent, the message names tvSubmit.
    missingId: {
      id = R.id.ivGoods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups: if ivGoods and tvSubmit are found but
      // the root is not a FrameLayout, ClassCastException is thrown before tv1 is searched; if
      // tvSubmit is missing, the NullPointerException comes first.
      FrameLayout rlGoods = (FrameLayout) rootView;

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      RTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvNum;
      RTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = rootView.findViewById(id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvSub;
      RTextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.type1;
      TagFlowLayout type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      TagFlowLayout type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; the cast for rlGoods has already passed, so
      // this one cannot fail.
      return new DialogGoodsSelectBinding((FrameLayout) rootView, ivGoods, mTvSubmit, rlGoods, tv1,
          tv2, tvAdd, tvNum, tvPrice, tvStock, tvSub, type1, type2);
    }
    // id holds the failing lookup; for instance, a layout without type2 reaches here after ten
    // successful lookups with id set to R.id.type2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
