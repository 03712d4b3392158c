/*
 * Gives typed access to the fragment_mall_home layout: a LinearLayout root holding twenty-eight
 * views found by id, among them a Banner, a SwipeRefreshLayout, a NestedScrollView, five
 * RecyclerViews, eight RoundedImageViews, six ImageViews and three FrameLayouts. Both inflate
 * overloads inflate the layout and hand it to bind, which can also wrap a view inflated elsewhere.
 * bind resolves every id in one fixed order and constructs the binding only when none is missing,
 * so all public fields are non-null on any instance. The binding only holds references and
 * configures none of the views.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.youth.banner.Banner;

public final class FragmentMallHomeBinding implements ViewBinding {
  /**
   * The view this binding wraps, handed out by getRoot; it is the same object given to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner, RoundedImageView and RLinearLayout come from outside libraries; each field's type must
   * match the class the layout declares for that id, or bind fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  /**
   * The eight RoundedImageView fields (hyzq, jfsc, mszq, ptzq, shzq, tczq, zxdk, zxgj) are stored
   * as found, with no image or click handling set here.
   */
  @NonNull
  public final RoundedImageView hyzq;

  @NonNull
  public final ImageView ivHyzq;

  @NonNull
  public final ImageView ivMs;

  @NonNull
  public final ImageView ivPt;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivShzq;

  @NonNull
  public final ImageView ivTszq;

  @NonNull
  public final RoundedImageView jfsc;

  @NonNull
  public final LinearLayout llRecommend;

  /**
   * The refresh layout and the scroll view are held as plain references; nothing here wires a
   * refresh listener or scroll behaviour.
   */
  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RoundedImageView mszq;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RoundedImageView ptzq;

  @NonNull
  public final FrameLayout rlHyzq;

  @NonNull
  public final FrameLayout rlShzq;

  @NonNull
  public final FrameLayout rlTszq;

  @NonNull
  public final RLinearLayout rtSearch;

  /**
   * This binding sets no adapter or layout manager on any of the five RecyclerViews, so a caller
   * must supply both before a list can show items.
   */
  @NonNull
  public final RecyclerView rvHyzq;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvShzq;

  @NonNull
  public final RecyclerView rvTszq;

  @NonNull
  public final RoundedImageView shzq;

  @NonNull
  public final RoundedImageView tczq;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final RoundedImageView zxdk;

  @NonNull
  public final RoundedImageView zxgj;

  /**
   * Private, so instances come only from bind, which passes the root and the twenty-eight found
   * views in the same order as the fields.
   */
  private FragmentMallHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView goodsRecyclerView, @NonNull RoundedImageView hyzq,
      @NonNull ImageView ivHyzq, @NonNull ImageView ivMs, @NonNull ImageView ivPt,
      @NonNull ImageView ivScore, @NonNull ImageView ivShzq, @NonNull ImageView ivTszq,
      @NonNull RoundedImageView jfsc, @NonNull LinearLayout llRecommend,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull RoundedImageView mszq,
      @NonNull NestedScrollView nestedScrollView, @NonNull RoundedImageView ptzq,
      @NonNull FrameLayout rlHyzq, @NonNull FrameLayout rlShzq, @NonNull FrameLayout rlTszq,
      @NonNull RLinearLayout rtSearch, @NonNull RecyclerView rvHyzq,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvShzq,
      @NonNull RecyclerView rvTszq, @NonNull RoundedImageView shzq,
      @NonNull RoundedImageView tczq, @NonNull TextView tvRecommend,
      @NonNull RoundedImageView zxdk, @NonNull RoundedImageView zxgj) {
    this.rootView = rootView;
    this.banner = banner;
    this.goodsRecyclerView = goodsRecyclerView;
    this.hyzq = hyzq;
    this.ivHyzq = ivHyzq;
    this.ivMs = ivMs;
    this.ivPt = ivPt;
    this.ivScore = ivScore;
    this.ivShzq = ivShzq;
    this.ivTszq = ivTszq;
    this.jfsc = jfsc;
    this.llRecommend = llRecommend;
    this.mRefreshLayout = mRefreshLayout;
    this.mszq = mszq;
    this.nestedScrollView = nestedScrollView;
    this.ptzq = ptzq;
    this.rlHyzq = rlHyzq;
    this.rlShzq = rlShzq;
    this.rlTszq = rlTszq;
    this.rtSearch = rtSearch;
    this.rvHyzq = rvHyzq;
    this.rvRecommend = rvRecommend;
    this.rvShzq = rvShzq;
    this.rvTszq = rvTszq;
    this.shzq = shzq;
    this.tczq = tczq;
    this.tvRecommend = tvRecommend;
    this.zxdk = zxdk;
    this.zxgj = zxgj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false makes LayoutInflater derive layout params from it while leaving
    // the view unattached; addView then attaches it when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Every step stores its id before the lookup, so a break leaves id naming the earliest missing
    // view in this order; if rvShzq and zxgj were both absent, the block would stop at rvShzq and
    // never reach zxgj.
    missingId: {
      id = R.id.banner;
      // The lookup covers the root and everything beneath it; a view found under this id but of a
      // different class makes the assignment throw ClassCastException instead of breaking out.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = rootView.findViewById(id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.hyzq;
      RoundedImageView hyzq = rootView.findViewById(id);
      if (hyzq == null) {
        break missingId;
      }

      id = R.id.ivHyzq;
      ImageView ivHyzq = rootView.findViewById(id);
      if (ivHyzq == null) {
        break missingId;
      }

      id = R.id.ivMs;
      ImageView ivMs = rootView.findViewById(id);
      if (ivMs == null) {
        break missingId;
      }

      id = R.id.ivPt;
      ImageView ivPt = rootView.findViewById(id);
      if (ivPt == null) {
        break missingId;
      }

      id = R.id.ivScore;
      ImageView ivScore = rootView.findViewById(id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ivShzq;
      ImageView ivShzq = rootView.findViewById(id);
      if (ivShzq == null) {
        break missingId;
      }

      id = R.id.ivTszq;
      ImageView ivTszq = rootView.findViewById(id);
      if (ivTszq == null) {
        break missingId;
      }

      id = R.id.jfsc;
      RoundedImageView jfsc = rootView.findViewById(id);
      if (jfsc == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      // The refresh layout is looked up like any other view; where it sits in the tree relative to
      // nestedScrollView does not matter to this search.
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mszq;
      RoundedImageView mszq = rootView.findViewById(id);
      if (mszq == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ptzq;
      RoundedImageView ptzq = rootView.findViewById(id);
      if (ptzq == null) {
        break missingId;
      }

      id = R.id.rlHyzq;
      FrameLayout rlHyzq = rootView.findViewById(id);
      if (rlHyzq == null) {
        break missingId;
      }

      id = R.id.rlShzq;
      FrameLayout rlShzq = rootView.findViewById(id);
      if (rlShzq == null) {
        break missingId;
      }

      id = R.id.rlTszq;
      FrameLayout rlTszq = rootView.findViewById(id);
      if (rlTszq == null) {
        break missingId;
      }

      id = R.id.rtSearch;
      RLinearLayout rtSearch = rootView.findViewById(id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.rvHyzq;
      RecyclerView rvHyzq = rootView.findViewById(id);
      if (rvHyzq == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rvShzq;
      RecyclerView rvShzq = rootView.findViewById(id);
      if (rvShzq == null) {
        break missingId;
      }

      id = R.id.rvTszq;
      RecyclerView rvTszq = rootView.findViewById(id);
      if (rvTszq == null) {
        break missingId;
      }

      id = R.id.shzq;
      RoundedImageView shzq = rootView.findViewById(id);
      if (shzq == null) {
        break missingId;
      }

      id = R.id.tczq;
      RoundedImageView tczq = rootView.findViewById(id);
      if (tczq == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.zxdk;
      RoundedImageView zxdk = rootView.findViewById(id);
      if (zxdk == null) {
        break missingId;
      }

      id = R.id.zxgj;
      RoundedImageView zxgj = rootView.findViewById(id);
      if (zxgj == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new FragmentMallHomeBinding((LinearLayout) rootView, banner, goodsRecyclerView, hyzq,
          ivHyzq, ivMs, ivPt, ivScore, ivShzq, ivTszq, jfsc, llRecommend, mRefreshLayout, mszq,
          nestedScrollView, ptzq, rlHyzq, rlShzq, rlTszq, rtSearch, rvHyzq, rvRecommend, rvShzq,
          rvTszq, shzq, tczq, tvRecommend, zxdk, zxgj);
    }
    // getResourceName converts the stored number into its package:type/entry name, so a missing
    // rvShzq gives a message ending in id/rvShzq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
