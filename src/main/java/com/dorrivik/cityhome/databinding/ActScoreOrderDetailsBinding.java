/*
 * Binds the act_score_order_details layout to typed fields: three ImageViews, a NestedScrollView,
 * two RelativeLayouts, an RTextView and twelve TextViews. Either form of inflate inflates the
 * layout and passes the root to bind. bind checks each of the nineteen ids in a fixed order and
 * only then builds the binding. The first id without a view ends the checks and is named in a
 * thrown NullPointerException. After that the fields never change, and getRoot returns the
 * LinearLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActScoreOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Bound from the id nested_scroll_view, and tvType below comes from tv_type. All other fields
   * use ids spelled like the field names, so these two need care when either side is renamed.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlBargain;

  @NonNull
  public final RelativeLayout rlDelivery;

  @NonNull
  public final RTextView rtCopy;

  /**
   * Twelve TextView fields follow. Because they share one type, the constructor keeps them apart
   * only by parameter position.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBargain;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Private and called only from bind. A misordered TextView argument there would compile and
   * quietly put one field on another view.
   */
  private ActScoreOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivMall, @NonNull ImageView ivStatus,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout rlBargain,
      @NonNull RelativeLayout rlDelivery, @NonNull RTextView rtCopy, @NonNull TextView tvAddress,
      @NonNull TextView tvBargain, @NonNull TextView tvContract, @NonNull TextView tvCount,
      @NonNull TextView tvCreate, @NonNull TextView tvDelivery, @NonNull TextView tvName,
      @NonNull TextView tvOrder, @NonNull TextView tvPay, @NonNull TextView tvScore,
      @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivMall = ivMall;
    this.ivStatus = ivStatus;
    this.nestedScrollView = nestedScrollView;
    this.rlBargain = rlBargain;
    this.rlDelivery = rlDelivery;
    this.rtCopy = rtCopy;
    this.tvAddress = tvAddress;
    this.tvBargain = tvBargain;
    this.tvContract = tvContract;
    this.tvCount = tvCount;
    this.tvCreate = tvCreate;
    this.tvDelivery = tvDelivery;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvPay = tvPay;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScoreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which leaves the root without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScoreOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the layout params. The manual
    // addView runs only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.act_score_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScoreOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with rtCopy and tvAddress both missing, the six checks before rtCopy pass and the
    // block is left with id at the rtCopy id. tvAddress is never looked up, so the message names
    // only rtCopy.
    missingId: {
      id = R.id.ivLeft;
      // The generic result of findViewById is cast to ImageView on assignment, so a differently
      // typed view under this id throws ClassCastException instead of reaching the null check.
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMall;
      ImageView ivMall = rootView.findViewById(id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlBargain;
      RelativeLayout rlBargain = rootView.findViewById(id);
      if (rlBargain == null) {
        break missingId;
      }

      id = R.id.rlDelivery;
      RelativeLayout rlDelivery = rootView.findViewById(id);
      if (rlDelivery == null) {
        break missingId;
      }

      id = R.id.rtCopy;
      RTextView rtCopy = rootView.findViewById(id);
      if (rtCopy == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBargain;
      TextView tvBargain = rootView.findViewById(id);
      if (tvBargain == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The last check uses the snake_case id tv_type. Getting past it means all nineteen lookups
      // found a view.
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // view was found.
      return new ActScoreOrderDetailsBinding((LinearLayout) rootView, ivLeft, ivMall, ivStatus,
          nestedScrollView, rlBargain, rlDelivery, rtCopy, tvAddress, tvBargain, tvContract, tvCount,
          tvCreate, tvDelivery, tvName, tvOrder, tvPay, tvScore, tvStatus, tvType);
    }
    // getResourceName turns the id where the block stopped into package:id/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
