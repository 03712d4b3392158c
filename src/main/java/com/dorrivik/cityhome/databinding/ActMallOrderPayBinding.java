/*
 * Turns the act_mall_order_pay layout into typed view references. Each inflate method inflates the
 * layout and passes its root to bind. bind looks up two check boxes, a submit text view and a
 * total-price text view by id. It then either builds the holder or throws, naming the first id it
 * could not find. All references sit in final fields set once by the private constructor, so
 * callers can only get an instance through bind or inflate.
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
import com.ruffian.library.widget.RTextView;

public final class ActMallOrderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWeChat;

  @NonNull
  public final RTextView mTvSubmit;

  @NonNull
  public final TextView tvTotalPrice;

  private ActMallOrderPayBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAlipay,
      @NonNull CheckBox cbWeChat, @NonNull RTextView mTvSubmit, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cbAlipay = cbAlipay;
    this.cbWeChat = cbWeChat;
    this.mTvSubmit = mTvSubmit;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false, so the root still gets layout parameters from
    // parent, and then adds it by hand. attachToParent true therefore requires a non-null parent,
    // since parent.addView is called directly.
    View root = inflater.inflate(R.layout.act_mall_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallOrderPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbAlipay;
      CheckBox cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cbWeChat;
      CheckBox cbWeChat = rootView.findViewById(id);
      if (cbWeChat == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ActMallOrderPayBinding((LinearLayout) rootView, cbAlipay, cbWeChat, mTvSubmit,
          tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
