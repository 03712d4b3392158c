/*
 * Exposes the MagicIndicator and the ViewPager of the act_login_sec layout, which is rooted at a
 * LinearLayout, as public final fields. Both inflate methods pass the tree to bind. bind finds
 * mIndicator first, then mViewPager, and throws naming the first one that is missing.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.cityhome.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActLoginSecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final ViewPager mViewPager;

  private ActLoginSecBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator mIndicator,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mIndicator = mIndicator;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent only supplying layout params. When
    // attachToParent is true, the root is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_login_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginSecBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIndicator;
      MagicIndicator mIndicator = rootView.findViewById(id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      // Both views are only looked up here. This binding does not link the indicator to the pager.
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other class throws ClassCastException after
      // both lookups succeed.
      return new ActLoginSecBinding((LinearLayout) rootView, mIndicator, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
