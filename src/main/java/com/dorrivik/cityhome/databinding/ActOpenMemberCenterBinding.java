/*
 * Holds typed references to the sixteen views of the act_open_member_center layout under a
 * LinearLayout root. Both inflate overloads build the tree and hand its root to bind. bind finds
 * each view by id in the order of the fields below and throws on the first one missing. After
 * that, callers read and wire the public fields directly and attach getRoot() to the screen. Each
 * field is final and set once, so a binding always reflects the one tree it was built from.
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

public final class ActOpenMemberCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RtOpen is an RTextView, a TextView subclass from the ruffian widget library; its field name
   * keeps the layout id's capital R.
   */
  @NonNull
  public final RTextView RtOpen;

  /**
   * The two CheckBoxes are bound independently; nothing here links their checked states.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWeChat;

  /**
   * The month, season and year names each group one LinearLayout, one RTextView and two TextViews,
   * spread across the rl, rt and tv fields.
   */
  @NonNull
  public final LinearLayout rlMonth;

  @NonNull
  public final LinearLayout rlSeason;

  @NonNull
  public final LinearLayout rlYear;

  @NonNull
  public final RTextView rtMonth;

  @NonNull
  public final RTextView rtSeason;

  @NonNull
  public final RTextView rtYear;

  /**
   * The price and "Useful" TextViews are plain TextViews, so any text written to them comes from
   * the caller.
   */
  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvMonthUseful;

  @NonNull
  public final TextView tvSeasonPrice;

  @NonNull
  public final TextView tvSeasonUseful;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final TextView tvYearUseful;

  /**
   * The constructor is private, so bind is the only source of instances, and each argument has
   * already passed a null check there.
   */
  private ActOpenMemberCenterBinding(@NonNull LinearLayout rootView, @NonNull RTextView RtOpen,
      @NonNull CheckBox cbAlipay, @NonNull CheckBox cbWeChat, @NonNull LinearLayout rlMonth,
      @NonNull LinearLayout rlSeason, @NonNull LinearLayout rlYear, @NonNull RTextView rtMonth,
      @NonNull RTextView rtSeason, @NonNull RTextView rtYear, @NonNull TextView tvMonthPrice,
      @NonNull TextView tvMonthUseful, @NonNull TextView tvSeasonPrice,
      @NonNull TextView tvSeasonUseful, @NonNull TextView tvYearPrice,
      @NonNull TextView tvYearUseful) {
    this.rootView = rootView;
    this.RtOpen = RtOpen;
    this.cbAlipay = cbAlipay;
    this.cbWeChat = cbWeChat;
    this.rlMonth = rlMonth;
    this.rlSeason = rlSeason;
    this.rlYear = rlYear;
    this.rtMonth = rtMonth;
    this.rtSeason = rtSeason;
    this.rtYear = rtYear;
    this.tvMonthPrice = tvMonthPrice;
    this.tvMonthUseful = tvMonthUseful;
    this.tvSeasonPrice = tvSeasonPrice;
    this.tvSeasonUseful = tvSeasonUseful;
    this.tvYearPrice = tvYearPrice;
    this.tvYearUseful = tvYearUseful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActOpenMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActOpenMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view manually keeps root as the layout's top view,
    // while a given parent still shapes its layout params. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.act_open_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActOpenMemberCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each missing lookup breaks out of this block, skipping the return so control reaches the
    // throw with id naming the absent view.
    missingId: {
      // The lookups run in a fixed order, so if several views are missing only the first in this
      // order is reported. For example, if cbWeChat and rtYear are both absent, the message names
      // cbWeChat.
      id = R.id.RtOpen;
      RTextView RtOpen = rootView.findViewById(id);
      if (RtOpen == null) {
        break missingId;
      }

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

      id = R.id.rlMonth;
      LinearLayout rlMonth = rootView.findViewById(id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.rlSeason;
      LinearLayout rlSeason = rootView.findViewById(id);
      if (rlSeason == null) {
        break missingId;
      }

      id = R.id.rlYear;
      LinearLayout rlYear = rootView.findViewById(id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.rtMonth;
      RTextView rtMonth = rootView.findViewById(id);
      if (rtMonth == null) {
        break missingId;
      }

      id = R.id.rtSeason;
      RTextView rtSeason = rootView.findViewById(id);
      if (rtSeason == null) {
        break missingId;
      }

      id = R.id.rtYear;
      RTextView rtYear = rootView.findViewById(id);
      if (rtYear == null) {
        break missingId;
      }

      id = R.id.tvMonthPrice;
      TextView tvMonthPrice = rootView.findViewById(id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tvMonthUseful;
      TextView tvMonthUseful = rootView.findViewById(id);
      if (tvMonthUseful == null) {
        break missingId;
      }

      id = R.id.tvSeasonPrice;
      TextView tvSeasonPrice = rootView.findViewById(id);
      if (tvSeasonPrice == null) {
        break missingId;
      }

      id = R.id.tvSeasonUseful;
      TextView tvSeasonUseful = rootView.findViewById(id);
      if (tvSeasonUseful == null) {
        break missingId;
      }

      id = R.id.tvYearPrice;
      TextView tvYearPrice = rootView.findViewById(id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tvYearUseful;
      TextView tvYearUseful = rootView.findViewById(id);
      if (tvYearUseful == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type raises
      // ClassCastException here.
      return new ActOpenMemberCenterBinding((LinearLayout) rootView, RtOpen, cbAlipay, cbWeChat,
          rlMonth, rlSeason, rlYear, rtMonth, rtSeason, rtYear, tvMonthPrice, tvMonthUseful,
          tvSeasonPrice, tvSeasonUseful, tvYearPrice, tvYearUseful);
    }
    // getResourceName maps the numeric id to its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
