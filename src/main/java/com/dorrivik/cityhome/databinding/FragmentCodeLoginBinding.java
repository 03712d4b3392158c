/*
 * Gives typed access to the views of the fragment_code_login layout: a LinearLayout root plus
 * eleven child views found by id. Both inflate overloads inflate that layout and pass the result
 * to bind, and bind also accepts a view inflated elsewhere. bind looks the views up in a fixed
 * order and builds an instance only after every lookup succeeds, so each public field is non-null
 * on any instance.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentCodeLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are final and set once by the constructor, so callers read them directly and the
   * references never change for this instance.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etAuthCode;

  @NonNull
  public final REditText etPhone;

  @NonNull
  public final RTextView mTvLogin;

  @NonNull
  public final RLinearLayout rlAuthCode;

  @NonNull
  public final RTextView tvCode;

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

  private FragmentCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull AppCompatEditText etAuthCode, @NonNull REditText etPhone,
      @NonNull RTextView mTvLogin, @NonNull RLinearLayout rlAuthCode, @NonNull RTextView tvCode,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister, @NonNull TextView tvXy,
      @NonNull TextView tvZc, @NonNull ImageView weChat) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.mTvLogin = mTvLogin;
    this.rlAuthCode = rlAuthCode;
    this.tvCode = tvCode;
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
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets LayoutInflater make layout params for that parent
    // without adding the view; the addView below attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view: if
    // cbAgree is found but et_auth_code is not, the block exits at the second check with id equal
    // to R.id.et_auth_code.
    missingId: {
      id = R.id.cbAgree;
      // findViewById checks the root and its descendants; assigning to a typed local throws
      // ClassCastException if a view with this id has another class.
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      AppCompatEditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      REditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mTvLogin;
      RTextView mTvLogin = rootView.findViewById(id);
      if (mTvLogin == null) {
        break missingId;
      }

      id = R.id.rlAuthCode;
      RLinearLayout rlAuthCode = rootView.findViewById(id);
      if (rlAuthCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      RTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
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

      // Reached only when all eleven lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentCodeLoginBinding((LinearLayout) rootView, cbAgree, etAuthCode, etPhone,
          mTvLogin, rlAuthCode, tvCode, tvForgetPwd, tvRegister, tvXy, tvZc, weChat);
    }
    // getResourceName turns the number into its package:type/entry name, so the example above
    // gives a message ending in id/et_auth_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
