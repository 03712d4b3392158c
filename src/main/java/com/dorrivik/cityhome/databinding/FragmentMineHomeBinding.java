/*
 * Holds typed references to the views of the fragment_mine_home layout, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * looks up each required id in a fixed order and stops at the first one that is absent, throwing
 * with that id's resource name. Otherwise it passes every view it found to the private
 * constructor. The instance keeps no other state, and each view field is final and set once in the
 * constructor.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this type.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentMineHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTv1;

  @NonNull
  public final TextView mTv2;

  @NonNull
  public final TextView mTv3;

  @NonNull
  public final TextView mTv4;

  @NonNull
  public final TextView mTv5;

  @NonNull
  public final RTextView mTv5Msg;

  @NonNull
  public final TextView mTv6;

  @NonNull
  public final RTextView mTv6Msg;

  @NonNull
  public final TextView mTv7;

  @NonNull
  public final RTextView mTv7Msg;

  @NonNull
  public final TextView mTv8;

  @NonNull
  public final RTextView mTv8Msg;

  @NonNull
  public final TextView mTv9;

  @NonNull
  public final RTextView mTv9Msg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RTextView rtMember;

  @NonNull
  public final RTextView rtMsg;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the root first and then each child view, in the same order as the field declarations and
   * as bind's call. Adding a view means adding it at the matching position in all three places.
   * The parameters are positional and many share a type, so a swap would still compile and bind
   * the wrong views.
   */
  private FragmentMineHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llGoods, @NonNull LinearLayout llScore, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llVip, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull TextView mTv1, @NonNull TextView mTv2,
      @NonNull TextView mTv3, @NonNull TextView mTv4, @NonNull TextView mTv5,
      @NonNull RTextView mTv5Msg, @NonNull TextView mTv6, @NonNull RTextView mTv6Msg,
      @NonNull TextView mTv7, @NonNull RTextView mTv7Msg, @NonNull TextView mTv8,
      @NonNull RTextView mTv8Msg, @NonNull TextView mTv9, @NonNull RTextView mTv9Msg,
      @NonNull NestedScrollView nestedScrollView, @NonNull RTextView rtMember,
      @NonNull RTextView rtMsg, @NonNull TextView tvAllOrder, @NonNull TextView tvName) {
    // There are no null checks here because bind reaches the constructor only after every lookup
    // returned non-null. That is what makes the @NonNull on each field hold.
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivAvatar = ivAvatar;
    this.llCoupon = llCoupon;
    this.llGoods = llGoods;
    this.llScore = llScore;
    this.llStore = llStore;
    this.llVip = llVip;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTv1 = mTv1;
    this.mTv2 = mTv2;
    this.mTv3 = mTv3;
    this.mTv4 = mTv4;
    this.mTv5 = mTv5;
    this.mTv5Msg = mTv5Msg;
    this.mTv6 = mTv6;
    this.mTv6Msg = mTv6Msg;
    this.mTv7 = mTv7;
    this.mTv7Msg = mTv7Msg;
    this.mTv8 = mTv8;
    this.mTv8Msg = mTv8Msg;
    this.mTv9 = mTv9;
    this.mTv9Msg = mTv9Msg;
    this.nestedScrollView = nestedScrollView;
    this.rtMember = rtMember;
    this.rtMsg = rtMsg;
    this.tvAllOrder = tvAllOrder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, so it is the outermost view of the layout and
    // contains all the bound views.
    return rootView;
  }

  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because LayoutInflater returns the parent
    // instead of the inflated view when told to attach, and bind needs the layout's own root. The
    // parent is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.fragment_mine_home, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView must be a view that contains
   * all 28 ids. The first null result ends the search.
   */
  @NonNull
  public static FragmentMineHomeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Labeled block: every break jumps to the code after the block and skips the return. Reaching
    // the throw therefore means one lookup failed and id still holds its id. Control cannot fall
    // off the end, because the block ends in a return.
    missingId: {
      // id is assigned before each lookup rather than after a failure, so a break needs no extra
      // bookkeeping. If flMsg and tvName are both absent, only flMsg is reported, because this
      // order decides which one is found first.
      id = R.id.flMsg;
      FrameLayout flMsg = rootView.findViewById(R.id.flMsg);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      QMUIRadiusImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = rootView.findViewById(R.id.llCoupon);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llGoods;
      LinearLayout llGoods = rootView.findViewById(R.id.llGoods);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = rootView.findViewById(R.id.llScore);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = rootView.findViewById(R.id.llStore);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = rootView.findViewById(R.id.llVip);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(R.id.mRecyclerView);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTv1;
      TextView mTv1 = rootView.findViewById(R.id.mTv1);
      if (mTv1 == null) {
        break missingId;
      }

      id = R.id.mTv2;
      TextView mTv2 = rootView.findViewById(R.id.mTv2);
      if (mTv2 == null) {
        break missingId;
      }

      id = R.id.mTv3;
      TextView mTv3 = rootView.findViewById(R.id.mTv3);
      if (mTv3 == null) {
        break missingId;
      }

      id = R.id.mTv4;
      TextView mTv4 = rootView.findViewById(R.id.mTv4);
      if (mTv4 == null) {
        break missingId;
      }

      id = R.id.mTv5;
      TextView mTv5 = rootView.findViewById(R.id.mTv5);
      if (mTv5 == null) {
        break missingId;
      }

      id = R.id.mTv5Msg;
      RTextView mTv5Msg = rootView.findViewById(R.id.mTv5Msg);
      if (mTv5Msg == null) {
        break missingId;
      }

      id = R.id.mTv6;
      TextView mTv6 = rootView.findViewById(R.id.mTv6);
      if (mTv6 == null) {
        break missingId;
      }

      id = R.id.mTv6Msg;
      RTextView mTv6Msg = rootView.findViewById(R.id.mTv6Msg);
      if (mTv6Msg == null) {
        break missingId;
      }

      id = R.id.mTv7;
      TextView mTv7 = rootView.findViewById(R.id.mTv7);
      if (mTv7 == null) {
        break missingId;
      }

      id = R.id.mTv7Msg;
      RTextView mTv7Msg = rootView.findViewById(R.id.mTv7Msg);
      if (mTv7Msg == null) {
        break missingId;
      }

      id = R.id.mTv8;
      TextView mTv8 = rootView.findViewById(R.id.mTv8);
      if (mTv8 == null) {
        break missingId;
      }

      id = R.id.mTv8Msg;
      RTextView mTv8Msg = rootView.findViewById(R.id.mTv8Msg);
      if (mTv8Msg == null) {
        break missingId;
      }

      id = R.id.mTv9;
      TextView mTv9 = rootView.findViewById(R.id.mTv9);
      if (mTv9 == null) {
        break missingId;
      }

      id = R.id.mTv9Msg;
      RTextView mTv9Msg = rootView.findViewById(R.id.mTv9Msg);
      if (mTv9Msg == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rtMember;
      RTextView rtMember = rootView.findViewById(R.id.rtMember);
      if (rtMember == null) {
        break missingId;
      }

      id = R.id.rtMsg;
      RTextView rtMsg = rootView.findViewById(R.id.rtMsg);
      if (rtMsg == null) {
        break missingId;
      }

      id = R.id.tvAllOrder;
      TextView tvAllOrder = rootView.findViewById(R.id.tvAllOrder);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast needs the passed view itself to be a
      // LinearLayout, even though the lookups would succeed on any ancestor.
      return new FragmentMineHomeBinding((LinearLayout) rootView, flMsg, ivAvatar, llCoupon,
          llGoods, llScore, llStore, llVip, mRecyclerView, mRefreshLayout, mTv1, mTv2, mTv3, mTv4,
          mTv5, mTv5Msg, mTv6, mTv6Msg, mTv7, mTv7Msg, mTv8, mTv8Msg, mTv9, mTv9Msg, nestedScrollView,
          rtMember, rtMsg, tvAllOrder, tvName);
    }
    // Turns the numeric id into a name of the form package:id/entry. If flMsg is absent, the
    // message ends in "com.dorrivik.cityhome:id/flMsg".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true. Callers that want to
    // survive a mismatched layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
