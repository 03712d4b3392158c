/*
 * Turns the act_mall_primary_classify layout into a holder for its pager and its tab indicator.
 * The inflate methods hand the inflated root to bind. bind looks up both views by id and throws,
 * naming the first absent id. Otherwise it returns an immutable instance whose root is the
 * LinearLayout it was given.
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

public final class ActMallPrimaryClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final MagicIndicator magicTab;

  private ActMallPrimaryClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager mViewPager, @NonNull MagicIndicator magicTab) {
    this.rootView = rootView;
    this.mViewPager = mViewPager;
    this.magicTab = magicTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMallPrimaryClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMallPrimaryClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_mall_primary_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMallPrimaryClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The layout id is magic_tab while the field is magicTab. A rename on either side must keep
      // this lookup pointing at the id the layout actually declares.
      id = R.id.magic_tab;
      MagicIndicator magicTab = rootView.findViewById(id);
      if (magicTab == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed; the two children were
      // already checked non-null.
      return new ActMallPrimaryClassifyBinding((LinearLayout) rootView, mViewPager, magicTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
