/*
 * Binds the fragment_pwd_login layout: a LinearLayout root with a CheckBox, two AppCompatEditText
 * inputs, two ImageViews, an RTextView and four TextViews. Both inflate overloads inflate that
 * layout and pass its root to bind. bind resolves ten ids in order and throws on the first absent
 * one, naming it. Field names follow the ids, except that etPhone and etPwd are found under
 * et_phone and et_pwd.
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

public final class FragmentPwdLoginBinding implements ViewBinding {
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
   * The ten child parameters follow the order of bind's call. The four TextView parameters share a
   * type, as do the two ImageView parameters, so reordering them compiles but binds the wrong
   * views.
   */
  private FragmentPwdLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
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
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. false keeps the returned view the layout
    // root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_pwd_login, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdLoginBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Any break skips the constructor call and leaves id set to the id whose lookup returned null.
    missingId: {
      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(R.id.cbAgree);
      if (cbAgree == null) {
        break missingId;
      }

      // The field name and the resource id are spelled differently here and for et_pwd. Renaming
      // the field does not change what is looked up or what the error message names.
      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(R.id.ivEye);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.mTvLogin;
      RTextView mTvLogin = rootView.findViewById(R.id.mTvLogin);
      if (mTvLogin == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = rootView.findViewById(R.id.tvForgetPwd);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(R.id.tvRegister);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = rootView.findViewById(R.id.tvXy);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tvZc;
      TextView tvZc = rootView.findViewById(R.id.tvZc);
      if (tvZc == null) {
        break missingId;
      }

      id = R.id.weChat;
      ImageView weChat = rootView.findViewById(R.id.weChat);
      if (weChat == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast requires rootView itself to be a
      // LinearLayout.
      return new FragmentPwdLoginBinding((LinearLayout) rootView, cbAgree, etPhone, etPwd, ivEye,
          mTvLogin, tvForgetPwd, tvRegister, tvXy, tvZc, weChat);
    }
    // If only et_pwd is missing, the message reads "Missing required view with ID:
    // com.dorrivik.cityhome:id/et_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
