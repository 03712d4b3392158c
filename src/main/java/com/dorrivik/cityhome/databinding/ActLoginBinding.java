/*
 * Backs the act_login layout, which is rooted at a LinearLayout, with ten public final view
 * fields. Inflation goes through bind, which looks up each id in turn and builds the binding only
 * when all ten are found. The first missing id ends the lookups with a NullPointerException that
 * names it. Two fields differ from their resource ids: etPhone is bound from et_phone and etPwd
 * from et_pwd.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RTextView mTvLogin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvZc;

  @NonNull
  public final ImageView weChat;

  /**
   * Receives only non-null views from bind. With four TextView, two ImageView and two
   * AppCompatEditText parameters, only the argument order keeps each field tied to the right view.
   */
  private ActLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etPwd,
      @NonNull ImageView ivEye, @NonNull RTextView mTvLogin, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvRegister, @NonNull TextView tvXy, @NonNull TextView tvZc,
      @NonNull ImageView weChat) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.mTvLogin = mTvLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.tvXy = tvXy;
    this.tvZc = tvZc;
    this.weChat = weChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate itself never attaches the root. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbAgree;
      // cbAgree must be a CheckBox in this layout. A different view class under this id throws
      // ClassCastException instead of the missing-view error.
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      // The id is the snake_case et_phone, so a missing phone field is reported as id/et_phone in
      // the error, not as etPhone.
      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Likewise, et_pwd backs etPwd, and a missing one is reported as id/et_pwd.
      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.mTvLogin;
      RTextView mTvLogin = rootView.findViewById(id);
      if (mTvLogin == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tvZc;
      TextView tvZc = rootView.findViewById(id);
      if (tvZc == null) {
        break missingId;
      }

      id = R.id.weChat;
      ImageView weChat = rootView.findViewById(id);
      if (weChat == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after all ten lookups, and throws ClassCastException if
      // the layout's root is of another class.
      return new ActLoginBinding((LinearLayout) rootView, cbAgree, etPhone, etPwd, ivEye, mTvLogin,
          tvForgetPwd, tvRegister, tvXy, tvZc, weChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
