/*
 * Gives typed references to the fourteen child views of a layout rooted in a LinearLayout. These
 * are a CheckBox, RTextView and REditText fields, four QMUIRadiusImageView fields and two
 * RLinearLayout rows. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each id in a fixed order and either builds the binding or throws with the name of the
 * first id not found. Reading the inputs and the checkbox state is left to callers.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActMerchantInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Unlike the other et fields, this is an RTextView rather than an REditText; its layout id is
   * et_address.
   */
  @NonNull
  public final RTextView etAddress;

  /**
   * etDetailAddress, etName and etPhone have snake-case ids (et_detail_address, et_name,
   * et_phone), while etStore's id is etStore; bind uses the matching R constants.
   */
  @NonNull
  public final REditText etDetailAddress;

  @NonNull
  public final REditText etName;

  @NonNull
  public final REditText etPhone;

  @NonNull
  public final REditText etStore;

  @NonNull
  public final QMUIRadiusImageView ivFront;

  @NonNull
  public final QMUIRadiusImageView ivLicense;

  @NonNull
  public final QMUIRadiusImageView ivLogo;

  @NonNull
  public final QMUIRadiusImageView ivReverse;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RLinearLayout rlFront;

  @NonNull
  public final RLinearLayout rlReverse;

  @NonNull
  public final TextView tvXy;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in field order.
   */
  private ActMerchantInBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull RTextView etAddress, @NonNull REditText etDetailAddress,
      @NonNull REditText etName, @NonNull REditText etPhone, @NonNull REditText etStore,
      @NonNull QMUIRadiusImageView ivFront, @NonNull QMUIRadiusImageView ivLicense,
      @NonNull QMUIRadiusImageView ivLogo, @NonNull QMUIRadiusImageView ivReverse,
      @NonNull RTextView mTvSubmit, @NonNull RLinearLayout rlFront,
      @NonNull RLinearLayout rlReverse, @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etAddress = etAddress;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etStore = etStore;
    this.ivFront = ivFront;
    this.ivLicense = ivLicense;
    this.ivLogo = ivLogo;
    this.ivReverse = ivReverse;
    this.mTvSubmit = mTvSubmit;
    this.rlFront = rlFront;
    this.rlReverse = rlReverse;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMerchantInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not kept until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build layout params of the parent's type while still
   * inflating detached. addView then runs only when attachToParent is true, which needs a non-null
   * parent.
   */
  @NonNull
  public static ActMerchantInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_merchant_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. Each result is cast to its declared
   * type, so an incompatible view class under a listed id throws ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public static ActMerchantInBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A null result breaks to the code after this block, with id naming that view. For example, if
    // ivLicense is missing, cbAgree through ivFront are found, and ivLogo onward are not searched.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_address;
      RTextView etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      REditText etDetailAddress = rootView.findViewById(id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      REditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      REditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etStore;
      REditText etStore = rootView.findViewById(id);
      if (etStore == null) {
        break missingId;
      }

      id = R.id.ivFront;
      QMUIRadiusImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivLicense;
      QMUIRadiusImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      QMUIRadiusImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivReverse;
      QMUIRadiusImageView ivReverse = rootView.findViewById(id);
      if (ivReverse == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlFront;
      RLinearLayout rlFront = rootView.findViewById(id);
      if (rlFront == null) {
        break missingId;
      }

      id = R.id.rlReverse;
      RLinearLayout rlReverse = rootView.findViewById(id);
      if (rlReverse == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must itself be a LinearLayout.
      return new ActMerchantInBinding((LinearLayout) rootView, cbAgree, etAddress, etDetailAddress,
          etName, etPhone, etStore, ivFront, ivLicense, ivLogo, ivReverse, mTvSubmit, rlFront,
          rlReverse, tvXy);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
