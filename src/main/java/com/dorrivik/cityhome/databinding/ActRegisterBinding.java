/*
 * Binds the act_register layout to typed fields: six AppCompatEditText inputs, two ImageViews, an
 * RTextView, six RLinearLayouts and a TextView. Either inflate method inflates the layout and
 * hands the root to bind. bind looks up the sixteen views in a fixed order and builds the binding
 * only after every lookup returned a view; otherwise it throws a NullPointerException naming the
 * first id not found. Callers then read the public final fields and the root returned by getRoot.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six input fields are bound from snake_case ids such as et_again_pwd, while every other
   * field here uses an id spelled like the field itself. Renaming either the id or the field needs
   * the matching change in bind.
   */
  @NonNull
  public final AppCompatEditText etAgainPwd;

  @NonNull
  public final AppCompatEditText etAuthCode;

  @NonNull
  public final AppCompatEditText etInviteCode;

  @NonNull
  public final AppCompatEditText etOldPwd;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final ImageView ivAgainEye;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final RTextView mTvSubmit;

  /**
   * bind checks the RLinearLayout fields after the inputs, images and submit view. A layout
   * missing both et_pwd and rlPwd therefore reports et_pwd.
   */
  @NonNull
  public final RLinearLayout rlAgainPwd;

  @NonNull
  public final RLinearLayout rlAuthCode;

  @NonNull
  public final RLinearLayout rlInvite;

  @NonNull
  public final RLinearLayout rlOld;

  @NonNull
  public final RLinearLayout rlPhone;

  @NonNull
  public final RLinearLayout rlPwd;

  @NonNull
  public final TextView tvCode;

  /**
   * Private and called only by bind. The six AppCompatEditText parameters sit side by side, as do
   * the six RLinearLayout ones, so a reordered argument would still compile and tie a field to the
   * wrong view.
   */
  private ActRegisterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etAgainPwd,
      @NonNull AppCompatEditText etAuthCode, @NonNull AppCompatEditText etInviteCode,
      @NonNull AppCompatEditText etOldPwd, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPwd, @NonNull ImageView ivAgainEye, @NonNull ImageView ivEye,
      @NonNull RTextView mTvSubmit, @NonNull RLinearLayout rlAgainPwd,
      @NonNull RLinearLayout rlAuthCode, @NonNull RLinearLayout rlInvite,
      @NonNull RLinearLayout rlOld, @NonNull RLinearLayout rlPhone, @NonNull RLinearLayout rlPwd,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.etAgainPwd = etAgainPwd;
    this.etAuthCode = etAuthCode;
    this.etInviteCode = etInviteCode;
    this.etOldPwd = etOldPwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivAgainEye = ivAgainEye;
    this.ivEye = ivEye;
    this.mTvSubmit = mTvSubmit;
    this.rlAgainPwd = rlAgainPwd;
    this.rlAuthCode = rlAuthCode;
    this.rlInvite = rlInvite;
    this.rlOld = rlOld;
    this.rlPhone = rlPhone;
    this.rlPwd = rlPwd;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach. The root then carries no layout params
   * from a parent.
   */
  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params during inflation. Attaching happens below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with et_phone absent, the four input checks before it pass and id is left at the
    // et_phone id. The thrown message then ends in id/et_phone.
    missingId: {
      id = R.id.et_again_pwd;
      // The generic result of findViewById is cast to AppCompatEditText on assignment. A plain
      // view of another type under this id throws ClassCastException instead of reaching the null
      // check.
      AppCompatEditText etAgainPwd = rootView.findViewById(id);
      if (etAgainPwd == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      AppCompatEditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      AppCompatEditText etInviteCode = rootView.findViewById(id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      AppCompatEditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivAgainEye;
      ImageView ivAgainEye = rootView.findViewById(id);
      if (ivAgainEye == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.rlAgainPwd;
      RLinearLayout rlAgainPwd = rootView.findViewById(id);
      if (rlAgainPwd == null) {
        break missingId;
      }

      id = R.id.rlAuthCode;
      RLinearLayout rlAuthCode = rootView.findViewById(id);
      if (rlAuthCode == null) {
        break missingId;
      }

      id = R.id.rlInvite;
      RLinearLayout rlInvite = rootView.findViewById(id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.rlOld;
      RLinearLayout rlOld = rootView.findViewById(id);
      if (rlOld == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RLinearLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlPwd;
      RLinearLayout rlPwd = rootView.findViewById(id);
      if (rlPwd == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeeded. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActRegisterBinding((LinearLayout) rootView, etAgainPwd, etAuthCode, etInviteCode,
          etOldPwd, etPhone, etPwd, ivAgainEye, ivEye, mTvSubmit, rlAgainPwd, rlAuthCode, rlInvite,
          rlOld, rlPhone, rlPwd, tvCode);
    }
    // getResourceName gives the package:id/entry form of the id where the block stopped, so the
    // error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
