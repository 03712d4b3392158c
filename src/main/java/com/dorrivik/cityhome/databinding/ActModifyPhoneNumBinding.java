/*
 * Binds the seven required child views of the act_modify_phone_num layout to public final fields.
 * They are the same kinds of inputs, button, containers and code label as the act_modify_phone
 * binding, plus a tvDescribe TextView. inflate builds the view tree and passes its root to bind.
 * bind resolves each id in declaration order and returns a binding only when every view exists;
 * otherwise it throws with the first missing id's resource name.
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

public final class ActModifyPhoneNumBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvDescribe;

  private ActModifyPhoneNumBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAuthCode, @NonNull AppCompatEditText etPhone,
      @NonNull RTextView mTvSubmit, @NonNull RLinearLayout rlAuthCode,
      @NonNull RLinearLayout rlPhoneCode, @NonNull TextView tvCode, @NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.mTvSubmit = mTvSubmit;
    this.rlAuthCode = rlAuthCode;
    this.rlPhoneCode = rlPhoneCode;
    this.tvCode = tvCode;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout's root. A non-null parent
    // still supplies layout params from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.act_modify_phone_num, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModifyPhoneNumBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which ends up in the exception message.
    int id;
    missingId: {
      id = R.id.et_auth_code;
      AppCompatEditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      // The phone field here is resolved through R.id.etPhone, not the et_phone id used in the
      // act_modify_phone binding. This layout must therefore declare the camel-case id.
      id = R.id.etPhone;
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

      // Checked last. If only tvDescribe is missing, the six earlier lookups succeed and the
      // message names tvDescribe.
      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root type fails this cast with
      // ClassCastException, even after every child was found.
      return new ActModifyPhoneNumBinding((LinearLayout) rootView, etAuthCode, etPhone, mTvSubmit,
          rlAuthCode, rlPhoneCode, tvCode, tvDescribe);
    }
    // Runs only after a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
