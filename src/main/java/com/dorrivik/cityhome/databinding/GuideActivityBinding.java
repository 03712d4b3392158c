/*
 * Binds the guide_activity layout, whose RelativeLayout root holds an RTextView and a BGABanner
 * from the bingoogolapple banner library. inflate creates the layout and calls bind. bind finds
 * both views by id and throws on the first one missing.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class GuideActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RTextView btnGuideEnter;

  @NonNull
  public final BGABanner mGuideBanner;

  /**
   * Unlike the LinearLayout-rooted bindings beside it, this root is a RelativeLayout, and getRoot
   * returns that type.
   */
  private GuideActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextView btnGuideEnter, @NonNull BGABanner mGuideBanner) {
    this.rootView = rootView;
    this.btnGuideEnter = btnGuideEnter;
    this.mGuideBanner = mGuideBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the RelativeLayout root. If attachToParent is true and the
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The field is btnGuideEnter while the id is btn_guide_enter, so renaming one does not
      // rename the other.
      id = R.id.btn_guide_enter;
      RTextView btnGuideEnter = rootView.findViewById(R.id.btn_guide_enter);
      if (btnGuideEnter == null) {
        break missingId;
      }

      id = R.id.mGuideBanner;
      BGABanner mGuideBanner = rootView.findViewById(R.id.mGuideBanner);
      if (mGuideBanner == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a RelativeLayout, not just to contain the two
      // ids.
      return new GuideActivityBinding((RelativeLayout) rootView, btnGuideEnter, mGuideBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
