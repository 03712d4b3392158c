/*
 * Binds the twenty-eight required child views of the act_my_order_details layout to public final
 * fields. They include a SnapUpCountDownTimerView, two ImageViews, a LinearLayout, a
 * NestedScrollView, a RecyclerView, three RelativeLayouts, seven RTextViews and twelve TextViews.
 * The inflate overloads inflate the layout and pass its root to bind, and bind is the only place a
 * binding is constructed. bind checks the ids one after another in field declaration order. It
 * builds the binding only when every lookup finds a view; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActMyOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id countDownTimerView must be a SnapUpCountDownTimerView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SnapUpCountDownTimerView countDownTimerView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llcountDown;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind only locates this view; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDeliveryTime;

  @NonNull
  public final RelativeLayout rlPayTime;

  @NonNull
  public final RelativeLayout rlTradeTime;

  @NonNull
  public final RTextView rtBuy;

  @NonNull
  public final RTextView rtCancel;

  @NonNull
  public final RTextView rtConfirm;

  @NonNull
  public final RTextView rtLogistics;

  @NonNull
  public final RTextView rtRefund;

  @NonNull
  public final RTextView rtRefunding;

  @NonNull
  public final RTextView rtStore;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTotalPrice;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvToGoodsTalPrice;

  /**
   * Takes the root plus twenty-eight views by position. Many neighbouring parameters share a type,
   * such as seven RTextViews and twelve TextViews in a row, so a reordered argument list still
   * compiles and binds the wrong view to a field.
   */
  private ActMyOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SnapUpCountDownTimerView countDownTimerView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llcountDown,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDeliveryTime, @NonNull RelativeLayout rlPayTime,
      @NonNull RelativeLayout rlTradeTime, @NonNull RTextView rtBuy, @NonNull RTextView rtCancel,
      @NonNull RTextView rtConfirm, @NonNull RTextView rtLogistics, @NonNull RTextView rtRefund,
      @NonNull RTextView rtRefunding, @NonNull RTextView rtStore, @NonNull TextView tvAddress,
      @NonNull TextView tvContract, @NonNull TextView tvCoupons, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvFee, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderTotalPrice, @NonNull TextView tvPayTime, @NonNull TextView tvStatus,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvToGoodsTalPrice) {
    this.rootView = rootView;
    this.countDownTimerView = countDownTimerView;
    this.ivLeft = ivLeft;
    this.ivStatus = ivStatus;
    this.llcountDown = llcountDown;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.rlDeliveryTime = rlDeliveryTime;
    this.rlPayTime = rlPayTime;
    this.rlTradeTime = rlTradeTime;
    this.rtBuy = rtBuy;
    this.rtCancel = rtCancel;
    this.rtConfirm = rtConfirm;
    this.rtLogistics = rtLogistics;
    this.rtRefund = rtRefund;
    this.rtRefunding = rtRefunding;
    this.rtStore = rtStore;
    this.tvAddress = tvAddress;
    this.tvContract = tvContract;
    this.tvCoupons = tvCoupons;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFee = tvFee;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTotalPrice = tvOrderTotalPrice;
    this.tvPayTime = tvPayTime;
    this.tvStatus = tvStatus;
    this.tvSubmitTime = tvSubmitTime;
    this.tvToGoodsTalPrice = tvToGoodsTalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind gets the layout's own root rather than the parent.
    // A non-null parent still supplies layout params, and attaching is handled separately below.
    View root = inflater.inflate(R.layout.act_my_order_details, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyOrderDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which ends up in the exception message.
    int id;
    missingId: {
      // This is the first of twenty-eight checks. findViewById walks the subtree under rootView,
      // so each view may be nested anywhere inside it.
      id = R.id.countDownTimerView;
      // The assignment casts the found view to the field type. A view with this id but an
      // unrelated type throws ClassCastException instead of taking the break.
      SnapUpCountDownTimerView countDownTimerView = rootView.findViewById(id);
      if (countDownTimerView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // The id is spelled llcountDown with a lower-case c, and the layout must use that exact
      // spelling for this lookup to succeed.
      id = R.id.llcountDown;
      LinearLayout llcountDown = rootView.findViewById(id);
      if (llcountDown == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDeliveryTime;
      RelativeLayout rlDeliveryTime = rootView.findViewById(id);
      if (rlDeliveryTime == null) {
        break missingId;
      }

      id = R.id.rlPayTime;
      RelativeLayout rlPayTime = rootView.findViewById(id);
      if (rlPayTime == null) {
        break missingId;
      }

      id = R.id.rlTradeTime;
      RelativeLayout rlTradeTime = rootView.findViewById(id);
      if (rlTradeTime == null) {
        break missingId;
      }

      // From here, seven RTextView lookups run back to back. A plain TextView carrying one of
      // these ids would fail the cast rather than break out.
      id = R.id.rtBuy;
      RTextView rtBuy = rootView.findViewById(id);
      if (rtBuy == null) {
        break missingId;
      }

      id = R.id.rtCancel;
      RTextView rtCancel = rootView.findViewById(id);
      if (rtCancel == null) {
        break missingId;
      }

      id = R.id.rtConfirm;
      RTextView rtConfirm = rootView.findViewById(id);
      if (rtConfirm == null) {
        break missingId;
      }

      id = R.id.rtLogistics;
      RTextView rtLogistics = rootView.findViewById(id);
      if (rtLogistics == null) {
        break missingId;
      }

      id = R.id.rtRefund;
      RTextView rtRefund = rootView.findViewById(id);
      if (rtRefund == null) {
        break missingId;
      }

      id = R.id.rtRefunding;
      RTextView rtRefunding = rootView.findViewById(id);
      if (rtRefunding == null) {
        break missingId;
      }

      id = R.id.rtStore;
      RTextView rtStore = rootView.findViewById(id);
      if (rtStore == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvCoupons;
      TextView tvCoupons = rootView.findViewById(id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = rootView.findViewById(id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalPrice;
      TextView tvOrderTotalPrice = rootView.findViewById(id);
      if (tvOrderTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmitTime;
      TextView tvSubmitTime = rootView.findViewById(id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // This is the last check. If only tvToGoodsTalPrice is absent, all twenty-seven lookups
      // before it succeed, id holds R.id.tvToGoodsTalPrice, and the message ends in
      // id/tvToGoodsTalPrice.
      id = R.id.tvToGoodsTalPrice;
      TextView tvToGoodsTalPrice = rootView.findViewById(id);
      if (tvToGoodsTalPrice == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The root must be a LinearLayout, or this cast
      // throws ClassCastException after all the lookups have run.
      return new ActMyOrderDetailsBinding((LinearLayout) rootView, countDownTimerView, ivLeft,
          ivStatus, llcountDown, nestedScrollView, recyclerView, rlDeliveryTime, rlPayTime,
          rlTradeTime, rtBuy, rtCancel, rtConfirm, rtLogistics, rtRefund, rtRefunding, rtStore,
          tvAddress, tvContract, tvCoupons, tvCreateTime, tvDeliveryTime, tvFee, tvOrderNumber,
          tvOrderTotalPrice, tvPayTime, tvStatus, tvSubmitTime, tvToGoodsTalPrice);
    }
    // Every break follows an assignment to id, so the name here always matches the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
