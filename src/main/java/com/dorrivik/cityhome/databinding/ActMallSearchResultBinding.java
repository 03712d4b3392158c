/*
 * Turns the act_mall_search_result layout into a holder for its back image, search box, tab
 * indicator, cancel text and pager. The inflate methods pass the inflated root to bind. bind looks
 * up the five ids in order and throws with the name of the first one it cannot find. Otherwise it
 * returns an instance whose final fields expose the views and whose root is the LinearLayout
 * passed in.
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
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.REditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActMallSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final REditText mEdtSearch;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final ViewPager mViewPager;

  private ActMallSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull REditText mEdtSearch, @NonNull MagicIndicator mIndicator,
      @NonNull TextView mTvCancel, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.mEdtSearch = mEdtSearch;
    this.mIndicator = mIndicator;
    this.mTvCancel = mTvCancel;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so that parent only supplies layout
    // parameters. The view is then added explicitly, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_mall_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ivLeft, mEdtSearch, mIndicator, mTvCancel, mViewPager. If both mIndicator and
    // mViewPager are absent, the break at mIndicator fires first, so the exception names only
    // mIndicator.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mEdtSearch;
      REditText mEdtSearch = rootView.findViewById(id);
      if (mEdtSearch == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      MagicIndicator mIndicator = rootView.findViewById(id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = rootView.findViewById(id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      return new ActMallSearchResultBinding((LinearLayout) rootView, ivLeft, mEdtSearch, mIndicator,
          mTvCancel, mViewPager);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
