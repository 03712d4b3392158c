/*
 * Holds typed references to the 33 child views of a layout whose root is a LinearLayout, so
 * callers reach them without searching again. Both inflate overloads end in bind, which searches
 * the inflated tree for each id in a fixed order. It either passes every view to the private
 * constructor or throws, naming the first id it could not find. bind also accepts a view inflated
 * elsewhere, provided it is a LinearLayout that contains all the ids. The binding only keeps final
 * references; the views themselves stay owned by the view tree.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.dorrivik.cityhome.view.widget.NoScrollWebView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActMallSecKillDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivShop;

  @NonNull
  public final RImageView ivTop;

  @NonNull
  public final LinearLayout llDown;

  /**
   * Declared as RelativeLayout while the other ll fields are LinearLayout; the view under this id
   * must be compatible with RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llInstantKill;

  @NonNull
  public final LinearLayout llSpellGroup;

  @NonNull
  public final QMUIProgressBar mProgress;

  /**
   * SwipeRefreshLayout shows a pull gesture and spinner; no listener is set and no refreshing
   * state is cleared here, so callers handle both.
   */
  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RTextView mTvCommit;

  @NonNull
  public final RTextView mTvDown;

  /**
   * NoScrollWebView is only stored here; loading content and any settings are left to callers.
   */
  @NonNull
  public final NoScrollWebView mWebView;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final RLinearLayout rlEvaluate;

  @NonNull
  public final RTextView rtStore;

  /**
   * A RecyclerView shows nothing until the caller supplies an adapter and a layout manager;
   * neither is set here.
   */
  @NonNull
  public final RecyclerView rvEvaluate;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEvaluateCount;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView tvKefu2;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRemainNum;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShopDesc;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvSpecifications;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument. A new
   * view must be added to the fields, this parameter list, the assignments and the call in bind,
   * all in the same order.
   */
  private ActMallSecKillDetailsBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivShop,
      @NonNull RImageView ivTop, @NonNull LinearLayout llDown,
      @NonNull RelativeLayout llInstantKill, @NonNull LinearLayout llSpellGroup,
      @NonNull QMUIProgressBar mProgress, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull RTextView mTvCommit, @NonNull RTextView mTvDown, @NonNull NoScrollWebView mWebView,
      @NonNull RelativeLayout rlCart, @NonNull RLinearLayout rlEvaluate, @NonNull RTextView rtStore,
      @NonNull RecyclerView rvEvaluate, @NonNull TextView tvBuy, @NonNull TextView tvCart,
      @NonNull TextView tvCollect, @NonNull TextView tvCount, @NonNull TextView tvEvaluateCount,
      @NonNull TextView tvKefu, @NonNull TextView tvKefu2, @NonNull TextView tvMore,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvPostage,
      @NonNull TextView tvProgress, @NonNull TextView tvRemainNum, @NonNull TextView tvSaleNum,
      @NonNull TextView tvShare, @NonNull TextView tvShopDesc, @NonNull TextView tvShopName,
      @NonNull TextView tvSpecifications, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.ivTop = ivTop;
    this.llDown = llDown;
    this.llInstantKill = llInstantKill;
    this.llSpellGroup = llSpellGroup;
    this.mProgress = mProgress;
    this.mRefreshLayout = mRefreshLayout;
    this.mTvCommit = mTvCommit;
    this.mTvDown = mTvDown;
    this.mWebView = mWebView;
    this.rlCart = rlCart;
    this.rlEvaluate = rlEvaluate;
    this.rtStore = rtStore;
    this.rvEvaluate = rvEvaluate;
    this.tvBuy = tvBuy;
    this.tvCart = tvCart;
    this.tvCollect = tvCollect;
    this.tvCount = tvCount;
    this.tvEvaluateCount = tvEvaluateCount;
    this.tvKefu = tvKefu;
    this.tvKefu2 = tvKefu2;
    this.tvMore = tvMore;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvPostage = tvPostage;
    this.tvProgress = tvProgress;
    this.tvRemainNum = tvRemainNum;
    this.tvSaleNum = tvSaleNum;
    this.tvShare = tvShare;
    this.tvShopDesc = tvShopDesc;
    this.tvShopName = tvShopName;
    this.tvSpecifications = tvSpecifications;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height from XML are not turned into layout
   * params until the view is added somewhere.
   */
  @NonNull
  public static ActMallSecKillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build layout params for the root, even though
   * the call below does not attach. Attaching happens afterwards with addView only if requested,
   * and then parent must be non-null.
   */
  @NonNull
  public static ActMallSecKillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_mall_sec_kill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id throws after the view may
    // already be inside parent.
    return bind(root);
  }

  /**
   * Each findViewById call walks the subtree from rootView, so this makes 33 searches. If an id
   * occurs twice, whichever view the search meets first is bound. Each result is implicitly cast
   * to its declared type, so a layout that puts an incompatible view class under an id throws
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActMallSecKillDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this labelled block skips every later lookup and lands on the error code,
    // with id still set to the failing view's id. For example, if tvKefu2 is absent, ivShop
    // through tvKefu are found and id becomes R.id.tvKefu2. tvMore to tvTitle are never checked,
    // so each call reports only one missing view.
    missingId: {
      id = R.id.ivShop;
      RImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivTop;
      RImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llDown;
      LinearLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.llInstantKill;
      RelativeLayout llInstantKill = rootView.findViewById(id);
      if (llInstantKill == null) {
        break missingId;
      }

      id = R.id.llSpellGroup;
      LinearLayout llSpellGroup = rootView.findViewById(id);
      if (llSpellGroup == null) {
        break missingId;
      }

      id = R.id.mProgress;
      QMUIProgressBar mProgress = rootView.findViewById(id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTvCommit;
      RTextView mTvCommit = rootView.findViewById(id);
      if (mTvCommit == null) {
        break missingId;
      }

      id = R.id.mTvDown;
      RTextView mTvDown = rootView.findViewById(id);
      if (mTvDown == null) {
        break missingId;
      }

      id = R.id.mWebView;
      NoScrollWebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.rlCart;
      RelativeLayout rlCart = rootView.findViewById(id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.rlEvaluate;
      RLinearLayout rlEvaluate = rootView.findViewById(id);
      if (rlEvaluate == null) {
        break missingId;
      }

      id = R.id.rtStore;
      RTextView rtStore = rootView.findViewById(id);
      if (rtStore == null) {
        break missingId;
      }

      id = R.id.rvEvaluate;
      RecyclerView rvEvaluate = rootView.findViewById(id);
      if (rvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEvaluateCount;
      TextView tvEvaluateCount = rootView.findViewById(id);
      if (tvEvaluateCount == null) {
        break missingId;
      }

      id = R.id.tvKefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tvKefu2;
      TextView tvKefu2 = rootView.findViewById(id);
      if (tvKefu2 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      TextView tvNewPrice = rootView.findViewById(id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPostage;
      TextView tvPostage = rootView.findViewById(id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRemainNum;
      TextView tvRemainNum = rootView.findViewById(id);
      if (tvRemainNum == null) {
        break missingId;
      }

      id = R.id.tvSaleNum;
      TextView tvSaleNum = rootView.findViewById(id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShopDesc;
      TextView tvShopDesc = rootView.findViewById(id);
      if (tvShopDesc == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvSpecifications;
      TextView tvSpecifications = rootView.findViewById(id);
      if (tvSpecifications == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActMallSecKillDetailsBinding((LinearLayout) rootView, ivShop, ivTop, llDown,
          llInstantKill, llSpellGroup, mProgress, mRefreshLayout, mTvCommit, mTvDown, mWebView,
          rlCart, rlEvaluate, rtStore, rvEvaluate, tvBuy, tvCart, tvCollect, tvCount,
          tvEvaluateCount, tvKefu, tvKefu2, tvMore, tvNewPrice, tvOldPrice, tvPostage, tvProgress,
          tvRemainNum, tvSaleNum, tvShare, tvShopDesc, tvShopName, tvSpecifications, tvTitle);
    }
    // getResourceName gives the full package:id/entry name of the id, so the message shows which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
