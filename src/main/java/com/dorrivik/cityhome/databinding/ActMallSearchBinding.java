/*
 * Turns the act_mall_search layout into typed references for its toolbar, search box, history and
 * people tag areas, result list with pull-to-refresh and several text views. Either inflate method
 * inflates the layout and passes its root to bind. bind looks up fifteen ids in a fixed order and
 * throws for the first missing one. When all are present, it builds an instance whose final fields
 * hold the views. Nothing here wires listeners or data; the class only finds views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.REditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActMallSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final LinearLayout mContentLayout;

  @NonNull
  public final REditText mEdtSearch;

  /**
   * One of two TagFlowLayout fields. Each is tied to its own id in bind, so they are not
   * interchangeable even though their type is the same.
   */
  @NonNull
  public final TagFlowLayout mHistoryFlowLayout;

  @NonNull
  public final TagFlowLayout mPeopleFlowLayout;

  @NonNull
  public final LinearLayout mSearchHistoryLayout;

  @NonNull
  public final RecyclerView mSearchListView;

  @NonNull
  public final LinearLayout mSearchPeopleLayout;

  @NonNull
  public final SwipeRefreshLayout mSearchRefreshLayout;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvNoMoreTip;

  @NonNull
  public final Toolbar toolbar;

  private ActMallSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llSearch,
      @NonNull AppBarLayout mAppBarLayout, @NonNull LinearLayout mContentLayout,
      @NonNull REditText mEdtSearch, @NonNull TagFlowLayout mHistoryFlowLayout,
      @NonNull TagFlowLayout mPeopleFlowLayout, @NonNull LinearLayout mSearchHistoryLayout,
      @NonNull RecyclerView mSearchListView, @NonNull LinearLayout mSearchPeopleLayout,
      @NonNull SwipeRefreshLayout mSearchRefreshLayout, @NonNull TextView mTvCancel,
      @NonNull TextView mTvNoMoreTip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llSearch = llSearch;
    this.mAppBarLayout = mAppBarLayout;
    this.mContentLayout = mContentLayout;
    this.mEdtSearch = mEdtSearch;
    this.mHistoryFlowLayout = mHistoryFlowLayout;
    this.mPeopleFlowLayout = mPeopleFlowLayout;
    this.mSearchHistoryLayout = mSearchHistoryLayout;
    this.mSearchListView = mSearchListView;
    this.mSearchPeopleLayout = mSearchPeopleLayout;
    this.mSearchRefreshLayout = mSearchRefreshLayout;
    this.mTvCancel = mTvCancel;
    this.mTvNoMoreTip = mTvNoMoreTip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved and the view detached from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout parameters from parent, and the
    // explicit addView then attaches it. attachToParent true needs a non-null parent for that
    // call.
    View root = inflater.inflate(R.layout.act_mall_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallSearchBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so the code after the labeled block always knows which lookup
    // broke out. Only that first failure is reported, even if other ids are also missing.
    int id;
    missingId: {
      // findViewById matches the root or any descendant. Lookups run in field order, and that
      // order decides which id appears in the exception when several are absent.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = rootView.findViewById(id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mContentLayout;
      LinearLayout mContentLayout = rootView.findViewById(id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.mEdtSearch;
      REditText mEdtSearch = rootView.findViewById(id);
      if (mEdtSearch == null) {
        break missingId;
      }

      id = R.id.mHistoryFlowLayout;
      TagFlowLayout mHistoryFlowLayout = rootView.findViewById(id);
      if (mHistoryFlowLayout == null) {
        break missingId;
      }

      id = R.id.mPeopleFlowLayout;
      TagFlowLayout mPeopleFlowLayout = rootView.findViewById(id);
      if (mPeopleFlowLayout == null) {
        break missingId;
      }

      id = R.id.mSearchHistoryLayout;
      LinearLayout mSearchHistoryLayout = rootView.findViewById(id);
      if (mSearchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.mSearchListView;
      RecyclerView mSearchListView = rootView.findViewById(id);
      if (mSearchListView == null) {
        break missingId;
      }

      id = R.id.mSearchPeopleLayout;
      LinearLayout mSearchPeopleLayout = rootView.findViewById(id);
      if (mSearchPeopleLayout == null) {
        break missingId;
      }

      id = R.id.mSearchRefreshLayout;
      SwipeRefreshLayout mSearchRefreshLayout = rootView.findViewById(id);
      if (mSearchRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvNoMoreTip;
      TextView mTvNoMoreTip = rootView.findViewById(id);
      if (mTvNoMoreTip == null) {
        break missingId;
      }

      // The field type is the androidx.appcompat Toolbar, so the view with this id must be that
      // class or a subclass, or the assignment fails with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The root must be a LinearLayout for
      // the cast to pass.
      return new ActMallSearchBinding((LinearLayout) rootView, ivBack, ivDelete, llSearch,
          mAppBarLayout, mContentLayout, mEdtSearch, mHistoryFlowLayout, mPeopleFlowLayout,
          mSearchHistoryLayout, mSearchListView, mSearchPeopleLayout, mSearchRefreshLayout,
          mTvCancel, mTvNoMoreTip, toolbar);
    }
    // getResourceName converts the int id to a package:type/entry string. For example, a missing
    // mTvNoMoreTip gives a message ending in id/mTvNoMoreTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
