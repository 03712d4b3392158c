/*
 * Binds the fourteen required child views of the act_my_info layout to public final fields: seven
 * LinearLayouts, one ImageView and six TextViews. Both inflate overloads inflate the layout and
 * give its root to bind. bind checks each id in turn and stops at the first one that is not found.
 * A binding is only ever built with all fourteen views present, so code using it can read any
 * field without null checks. A layout missing any of the ids fails when bind runs.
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
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ActMyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mBirthdayLayout;

  @NonNull
  public final LinearLayout mCityLayout;

  @NonNull
  public final LinearLayout mGenderLayout;

  @NonNull
  public final LinearLayout mGoodsAddressLayout;

  @NonNull
  public final LinearLayout mHeaderLayout;

  /**
   * This is the only ImageView in the binding. The view with id mIvHeader must be an ImageView or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ImageView mIvHeader;

  @NonNull
  public final LinearLayout mNickLayout;

  @NonNull
  public final LinearLayout mPhoneLayout;

  @NonNull
  public final TextView mTvBirthday;

  @NonNull
  public final TextView mTvGender;

  @NonNull
  public final TextView mTvNickName;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private ActMyInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mBirthdayLayout,
      @NonNull LinearLayout mCityLayout, @NonNull LinearLayout mGenderLayout,
      @NonNull LinearLayout mGoodsAddressLayout, @NonNull LinearLayout mHeaderLayout,
      @NonNull ImageView mIvHeader, @NonNull LinearLayout mNickLayout,
      @NonNull LinearLayout mPhoneLayout, @NonNull TextView mTvBirthday,
      @NonNull TextView mTvGender, @NonNull TextView mTvNickName, @NonNull TextView mTvPhone,
      @NonNull TextView tvAddress, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.mBirthdayLayout = mBirthdayLayout;
    this.mCityLayout = mCityLayout;
    this.mGenderLayout = mGenderLayout;
    this.mGoodsAddressLayout = mGoodsAddressLayout;
    this.mHeaderLayout = mHeaderLayout;
    this.mIvHeader = mIvHeader;
    this.mNickLayout = mNickLayout;
    this.mPhoneLayout = mPhoneLayout;
    this.mTvBirthday = mTvBirthday;
    this.mTvGender = mTvGender;
    this.mTvNickName = mTvNickName;
    this.mTvPhone = mTvPhone;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the root stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind always receives the layout's own root. A non-null
    // parent still supplies layout params, and attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.act_my_info, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which ends up in the exception message.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView, so these views may sit at any depth.
      // If two views share an id, only one of them is bound.
      id = R.id.mBirthdayLayout;
      LinearLayout mBirthdayLayout = rootView.findViewById(id);
      if (mBirthdayLayout == null) {
        break missingId;
      }

      id = R.id.mCityLayout;
      LinearLayout mCityLayout = rootView.findViewById(id);
      if (mCityLayout == null) {
        break missingId;
      }

      id = R.id.mGenderLayout;
      LinearLayout mGenderLayout = rootView.findViewById(id);
      if (mGenderLayout == null) {
        break missingId;
      }

      id = R.id.mGoodsAddressLayout;
      LinearLayout mGoodsAddressLayout = rootView.findViewById(id);
      if (mGoodsAddressLayout == null) {
        break missingId;
      }

      id = R.id.mHeaderLayout;
      LinearLayout mHeaderLayout = rootView.findViewById(id);
      if (mHeaderLayout == null) {
        break missingId;
      }

      id = R.id.mIvHeader;
      ImageView mIvHeader = rootView.findViewById(id);
      if (mIvHeader == null) {
        break missingId;
      }

      id = R.id.mNickLayout;
      LinearLayout mNickLayout = rootView.findViewById(id);
      if (mNickLayout == null) {
        break missingId;
      }

      id = R.id.mPhoneLayout;
      LinearLayout mPhoneLayout = rootView.findViewById(id);
      if (mPhoneLayout == null) {
        break missingId;
      }

      id = R.id.mTvBirthday;
      TextView mTvBirthday = rootView.findViewById(id);
      if (mTvBirthday == null) {
        break missingId;
      }

      // Suppose this is the first lookup to fail. Then the nine checks above have passed, id
      // equals R.id.mTvGender, and the exception message ends in id/mTvGender.
      id = R.id.mTvGender;
      TextView mTvGender = rootView.findViewById(id);
      if (mTvGender == null) {
        break missingId;
      }

      id = R.id.mTvNickName;
      TextView mTvNickName = rootView.findViewById(id);
      if (mTvNickName == null) {
        break missingId;
      }

      id = R.id.mTvPhone;
      TextView mTvPhone = rootView.findViewById(id);
      if (mTvPhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded at this point. The arguments must stay in the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swap would still compile.
      return new ActMyInfoBinding((LinearLayout) rootView, mBirthdayLayout, mCityLayout,
          mGenderLayout, mGoodsAddressLayout, mHeaderLayout, mIvHeader, mNickLayout, mPhoneLayout,
          mTvBirthday, mTvGender, mTvNickName, mTvPhone, tvAddress, tvCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
