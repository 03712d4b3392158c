/*
 * Gives typed, non-null access to the views of the act_shop_home layout, whose root must be a
 * LinearLayout. inflate builds the layout and forwards its root to bind. bind resolves twelve
 * children by id, from ivLeft through viewPager, and passes them with the root to the private
 * constructor. The fields are final and set only there, so a binding's view references never
 * change after bind returns. If any id is missing, bind throws NullPointerException and no binding
 * is created.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActShopHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final QMUIRadiusImageView ivShop;

  @NonNull
  public final LinearLayout llStore;

  /**
   * The layout element with id mIndicator must be this indicator class or a subclass, or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final RLinearLayout rlStore;

  @NonNull
  public final RTextView rtFocus;

  @NonNull
  public final RTextView rtSearch;

  @NonNull
  public final RTextView rtTicket;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the androidx ViewPager, so the element with this id must be that class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActShopHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull QMUIRadiusImageView ivShop, @NonNull LinearLayout llStore,
      @NonNull MagicIndicator mIndicator, @NonNull RLinearLayout rlStore,
      @NonNull RTextView rtFocus, @NonNull RTextView rtSearch, @NonNull RTextView rtTicket,
      @NonNull TextView tvDescribe, @NonNull TextView tvScore, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivShop = ivShop;
    this.llStore = llStore;
    this.mIndicator = mIndicator;
    this.rlStore = rlStore;
    this.rtFocus = rtFocus;
    this.rtSearch = rtSearch;
    this.rtTicket = rtTicket;
    this.tvDescribe = tvDescribe;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShopHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params be resolved against
    // that container, and the call still returns the inflated root itself.
    View root = inflater.inflate(R.layout.act_shop_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShopHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block ends either in the return or in a break, so the code after it runs only when a
    // view was not found.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivShop;
      // Assigning the generic findViewById result to a typed local inserts a cast, so a view of
      // the wrong class under ivShop throws ClassCastException here instead of being reported as
      // missing.
      QMUIRadiusImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.mIndicator;
      MagicIndicator mIndicator = rootView.findViewById(id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.rlStore;
      RLinearLayout rlStore = rootView.findViewById(id);
      if (rlStore == null) {
        break missingId;
      }

      id = R.id.rtFocus;
      RTextView rtFocus = rootView.findViewById(id);
      if (rtFocus == null) {
        break missingId;
      }

      id = R.id.rtSearch;
      RTextView rtSearch = rootView.findViewById(id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.rtTicket;
      RTextView rtTicket = rootView.findViewById(id);
      if (rtTicket == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; several arguments are
      // RTextView or TextView, so a swap would still compile and bind the wrong views.
      return new ActShopHomeBinding((LinearLayout) rootView, ivLeft, ivShop, llStore, mIndicator,
          rlStore, rtFocus, rtSearch, rtTicket, tvDescribe, tvScore, tvTitle, viewPager);
    }
    // Converts the failing id to its package:type/name string, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
