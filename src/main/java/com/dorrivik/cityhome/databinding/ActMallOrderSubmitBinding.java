/*
 * Turns the act_mall_order_submit layout into typed view references for its note field, images,
 * goods list, submit button, three clickable row containers and many text views. Either inflate
 * method inflates the layout and passes the root to bind. bind checks the twenty-two required ids
 * one after another and stops at the first that is absent, throwing with that id's resource name.
 * When every lookup succeeds, it builds an immutable holder whose final fields expose the views.
 * The class only locates views: it sets no text, adapter or listener.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActMallOrderSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final QMUIRadiusImageView ivStore;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RTextView mTvSubmit;

  /**
   * Distinct from tvTotal and totalPrice. Each of the three is found under its own id in bind, so
   * changing one field or id leaves the other two untouched.
   */
  @NonNull
  public final TextView mTvTotal;

  @NonNull
  public final RLinearLayout rlAddress;

  @NonNull
  public final RLinearLayout rlContract;

  @NonNull
  public final RLinearLayout rlGoods;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActMallOrderSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText etNote,
      @NonNull ImageView ivMall, @NonNull QMUIRadiusImageView ivStore,
      @NonNull RecyclerView mRecyclerView, @NonNull RTextView mTvSubmit, @NonNull TextView mTvTotal,
      @NonNull RLinearLayout rlAddress, @NonNull RLinearLayout rlContract,
      @NonNull RLinearLayout rlGoods, @NonNull TextView totalPrice, @NonNull TextView tvAdd,
      @NonNull TextView tvAddress, @NonNull TextView tvCount, @NonNull TextView tvCoupons,
      @NonNull TextView tvFreight, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvStore, @NonNull TextView tvTotal, @NonNull TextView tvTotalCount,
      @NonNull TextView tvType, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.ivMall = ivMall;
    this.ivStore = ivStore;
    this.mRecyclerView = mRecyclerView;
    this.mTvSubmit = mTvSubmit;
    this.mTvTotal = mTvTotal;
    this.rlAddress = rlAddress;
    this.rlContract = rlContract;
    this.rlGoods = rlGoods;
    this.totalPrice = totalPrice;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvCoupons = tvCoupons;
    this.tvFreight = tvFreight;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvStore = tvStore;
    this.tvTotal = tvTotal;
    this.tvTotalCount = tvTotalCount;
    this.tvType = tvType;
    this.tvUserInfo = tvUserInfo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout parameters and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and the view is added by hand afterwards, so parent still supplies
    // layout parameters. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.act_mall_order_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallOrderSubmitBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup. After a break it therefore still holds the id that
    // failed, and only that first missing id is reported, even if later ones are absent too.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout. Reordering the lookups only changes which id is reported when several
      // are missing.
      id = R.id.etNote;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivMall;
      ImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.ivStore;
      QMUIRadiusImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      // Only located here; its adapter and layout manager are left for the caller to set.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mTvTotal;
      TextView mTvTotal = rootView.findViewById(id);
      if (mTvTotal == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RLinearLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlContract;
      RLinearLayout rlContract = rootView.findViewById(id);
      if (rlContract == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RLinearLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCoupons;
      TextView tvCoupons = rootView.findViewById(id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUserInfo;
      TextView tvUserInfo = rootView.findViewById(id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views. The cast requires the bound root
      // itself to be a LinearLayout; any other root type fails with a ClassCastException rather
      // than the missing-id error.
      return new ActMallOrderSubmitBinding((LinearLayout) rootView, etNote, ivMall, ivStore,
          mRecyclerView, mTvSubmit, mTvTotal, rlAddress, rlContract, rlGoods, totalPrice, tvAdd,
          tvAddress, tvCount, tvCoupons, tvFreight, tvMoney, tvName, tvStore, tvTotal, tvTotalCount,
          tvType, tvUserInfo);
    }
    // getResourceName maps the numeric id to its package:type/entry name. For example, a missing
    // tvFreight produces a message ending in id/tvFreight, which points straight at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
