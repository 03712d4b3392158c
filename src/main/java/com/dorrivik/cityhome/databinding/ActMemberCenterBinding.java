/*
 * Gives typed references to the ten child views of a layout rooted in a LinearLayout, among them a
 * CardView and a NoScrollWebView. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds each id in order and builds the binding, or throws with the name of the
 * first id not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.dorrivik.cityhome.view.widget.NoScrollWebView;
import com.ruffian.library.widget.RTextView;

public final class ActMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final CardView mCardView;

  @NonNull
  public final NoScrollWebView mWebView;

  @NonNull
  public final RelativeLayout rlRecord;

  @NonNull
  public final RTextView rtOpen;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, after null-checking each view; the argument order must match the call at
   * the end of bind.
   */
  private ActMemberCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llOpen, @NonNull LinearLayout llPrice, @NonNull CardView mCardView,
      @NonNull NoScrollWebView mWebView, @NonNull RelativeLayout rlRecord,
      @NonNull RTextView rtOpen, @NonNull TextView tvMember, @NonNull TextView tvOpen,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.llOpen = llOpen;
    this.llPrice = llPrice;
    this.mCardView = mCardView;
    this.mWebView = mWebView;
    this.rlRecord = rlRecord;
    this.rtOpen = rtOpen;
    this.tvMember = tvMember;
    this.tvOpen = tvOpen;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied until it is added
    // to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. Passing
   * a parent with false still lets the inflater build parent-typed layout params.
   */
  @NonNull
  public static ActMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts its result to the field's type, so an incompatible view class under an id
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActMemberCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      // The field is llPrice but the layout id is ll_price, so this lookup depends on the
      // snake-case R constant.
      id = R.id.ll_price;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = rootView.findViewById(id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mWebView;
      NoScrollWebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.rlRecord;
      RelativeLayout rlRecord = rootView.findViewById(id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rtOpen;
      RTextView rtOpen = rootView.findViewById(id);
      if (rtOpen == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root itself must be a LinearLayout or
      // the cast throws.
      return new ActMemberCenterBinding((LinearLayout) rootView, ivLeft, llOpen, llPrice, mCardView,
          mWebView, rlRecord, rtOpen, tvMember, tvOpen, tvTime);
    }
    // For example, if rtOpen is absent, id holds R.id.rtOpen here, and tvMember, tvOpen and tvTime
    // were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
