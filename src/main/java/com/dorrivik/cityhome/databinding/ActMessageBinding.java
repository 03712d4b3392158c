/*
 * Gives typed references to a content LinearLayout, a ViewPager and a MagicIndicator inside a
 * layout rooted in a LinearLayout. The inflate overloads inflate the layout and hand the root to
 * bind. bind looks up the three ids in order and builds the binding, or throws naming the first
 * one absent. Linking the indicator to the pager and supplying pages is left to callers.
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

public final class ActMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mContentLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicTab;

  private ActMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mContentLayout,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicTab) {
    this.rootView = rootView;
    this.mContentLayout = mContentLayout;
    this.mViewPager = mViewPager;
    this.magicTab = magicTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is added with addView after
   * inflation.
   */
  @NonNull
  public static ActMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.mContentLayout;
      LinearLayout mContentLayout = rootView.findViewById(id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The field magicTab comes from the snake-case id magic_tab.
      id = R.id.magic_tab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      return new ActMessageBinding((LinearLayout) rootView, mContentLayout, mViewPager, magicTab);
    }
    // For example, if mViewPager is absent, id still holds R.id.mViewPager here, and magic_tab is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
