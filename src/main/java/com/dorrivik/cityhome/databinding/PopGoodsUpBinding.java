/*
 * Binds pop_goods_up, a RelativeLayout root holding a content LinearLayout, cancel and confirm
 * RTextViews, and three RTextViews named add, num and sub. inflate always goes through bind, which
 * looks up children by id, jumps to the error path on the first null and otherwise builds the
 * holder. rootLayout is the root itself, not a looked-up child. Callers reach the views only
 * through the public final fields, which the private constructor sets once.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class PopGoodsUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RTextView rtCancel;

  @NonNull
  public final RTextView rtConfirm;

  @NonNull
  public final RTextView tvAdd;

  @NonNull
  public final RTextView tvNum;

  /**
   * tvAdd, tvNum and tvSub are all typed RTextView, so the tvAdd, tvNum and tvSub ids in the
   * layout must each be an RTextView or a subclass of it, or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RTextView tvSub;

  private PopGoodsUpBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RTextView rtCancel, @NonNull RTextView rtConfirm,
      @NonNull RTextView tvAdd, @NonNull RTextView tvNum, @NonNull RTextView tvSub) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.rtCancel = rtCancel;
    this.rtConfirm = rtConfirm;
    this.tvAdd = tvAdd;
    this.tvNum = tvNum;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsUpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent while still returning the root, which bind must receive.
    View root = inflater.inflate(R.layout.pop_goods_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // This cast follows the content_layout lookup, so a missing content_layout is reported even
      // when the root type is also wrong.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Order is content_layout, rt_cancel, rt_confirm, tvAdd, tvNum, tvSub. The first absent
      // view is reported.
      id = R.id.rt_cancel;
      RTextView rtCancel = rootView.findViewById(id);
      if (rtCancel == null) {
        break missingId;
      }

      id = R.id.rt_confirm;
      RTextView rtConfirm = rootView.findViewById(id);
      if (rtConfirm == null) {
        break missingId;
      }

      // Id names mix styles: rt_cancel and rt_confirm use underscores while tvAdd, tvNum and tvSub
      // do not. Each must match the layout id exactly.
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

      id = R.id.tvSub;
      RTextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      return new PopGoodsUpBinding((RelativeLayout) rootView, contentLayout, rootLayout, rtCancel,
          rtConfirm, tvAdd, tvNum, tvSub);
    }
    // Reached only through break. For example, with content_layout, rt_cancel and rt_confirm found
    // but tvAdd absent, id holds R.id.tvAdd and the message names tvAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
