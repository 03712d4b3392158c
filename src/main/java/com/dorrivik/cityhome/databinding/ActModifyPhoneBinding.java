/*
 * Binds the six required child views of the act_modify_phone layout to public final fields: two
 * AppCompatEditText inputs, an RTextView, two RLinearLayout containers and a TextView. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up by id in a
 * fixed order. It either returns a complete binding or throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAuthCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final RLinearLayout rlAuthCode;

  @NonNull
  public final RLinearLayout rlPhoneCode;

  @NonNull
  public final TextView tvCode;

  private ActModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAuthCode, @NonNull AppCompatEditText etPhone,
      @NonNull RTextView mTvSubmit, @NonNull RLinearLayout rlAuthCode,
      @NonNull RLinearLayout rlPhoneCode, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.mTvSubmit = mTvSubmit;
    this.rlAuthCode = rlAuthCode;
    this.rlPhoneCode = rlPhoneCode;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind gets the layout's root. A non-null parent
    // still supplies layout params for that root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.act_modify_phone, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModifyPhoneBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which ends up in the exception message.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. For
      // example, if both et_auth_code and et_phone are absent, the message names et_auth_code.
      id = R.id.et_auth_code;
      // findViewById searches the root and all its descendants, and the assignment casts the
      // result. A view with this id but an unrelated type therefore throws ClassCastException
      // instead of breaking out.
      AppCompatEditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAuthCode;
      RLinearLayout rlAuthCode = rootView.findViewById(id);
      if (rlAuthCode == null) {
        break missingId;
      }

      id = R.id.rlPhoneCode;
      RLinearLayout rlPhoneCode = rootView.findViewById(id);
      if (rlPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, so none of the public fields is ever
      // null.
      return new ActModifyPhoneBinding((LinearLayout) rootView, etAuthCode, etPhone, mTvSubmit,
          rlAuthCode, rlPhoneCode, tvCode);
    }
    // getResourceName gives the package:type/entry form, for example one ending in id/et_phone,
    // which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
