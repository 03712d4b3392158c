/*
 * Gives typed, non-null access to the eight child views of the act_update_goods_address layout,
 * whose root must be a LinearLayout. inflate inflates the layout and passes the root to bind,
 * which looks up each child by id in field order and builds the instance only once all are found.
 * The fields etAddress and etPhone are found under the ids et_address and et_phone, so field names
 * and layout ids do not match one to one in this binding.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActUpdateGoodsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Typed as the appcompat SwitchCompat, which does not extend the platform Switch, so the element
   * with this id must be a SwitchCompat or a subclass.
   */
  @NonNull
 public final SwitchCompat mSwitchBtn;

  @NonNull
  public final RTextView mTvDelete;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final TextView tvAddress;

  /**
   * Typed as AppCompatEditText, unlike tvAddress, so the element with id tvName must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText tvName;

  private ActUpdateGoodsAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etPhone,
      @NonNull LinearLayout llAddress, @NonNull SwitchCompat mSwitchBtn, @NonNull RTextView mTvDelete,
      @NonNull RTextView mTvSubmit, @NonNull TextView tvAddress,
      @NonNull AppCompatEditText tvName) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etPhone = etPhone;
    this.llAddress = llAddress;
    this.mSwitchBtn = mSwitchBtn;
    this.mTvDelete = mTvDelete;
    this.mTvSubmit = mTvSubmit;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateGoodsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_update_goods_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateGoodsAddressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Looked up by the snake_case id et_address, so renaming that id in the layout changes this
      // constant rather than the field name.
      id = R.id.et_address;
      AppCompatEditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.mSwitchBtn;
      SwitchCompat mSwitchBtn = rootView.findViewById(id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.mTvDelete;
      RTextView mTvDelete = rootView.findViewById(id);
      if (mTvDelete == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatEditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Argument order follows the constructor; etAddress, etPhone and tvName share one type, so
      // swapping them would still compile and bind the wrong views.
      return new ActUpdateGoodsAddressBinding((LinearLayout) rootView, etAddress, etPhone,
          llAddress, mSwitchBtn, mTvDelete, mTvSubmit, tvAddress, tvName);
    }
    // id holds the failing lookup's constant, so a missing et_phone is reported under that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
