/*
 * Gives typed access to the fragment_mall_search_goods layout: an RLinearLayout root and seven
 * views found by id, two sets of LinearLayout, ImageView and TextView named for count and price
 * plus tvAll. Both inflate overloads end in bind, which builds the binding only after all seven
 * lookups succeed, so each public field is non-null on any instance.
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

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;

public final class FragmentMallSearchGoodsBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout because bind casts the given view to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; bind is the only caller and passes the root and the seven found views in field order.
   */
  private FragmentMallSearchGoodsBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivCount, @NonNull ImageView ivPrice, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llPrice, @NonNull TextView tvAll, @NonNull TextView tvCount,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivPrice = ivPrice;
    this.llCount = llCount;
    this.llPrice = llPrice;
    this.tvAll = tvAll;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallSearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallSearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it;
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mall_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallSearchGoodsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; with tvAll
    // absent, the block stops after the four ll and iv checks and id holds R.id.tvAll.
    missingId: {
      // R.id.ivCount, llCount and tvCount are also used by the store search binding; the search
      // runs only under this root, so the shared ids find this layout's views.
      id = R.id.ivCount;
      ImageView ivCount = rootView.findViewById(id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      ImageView ivPrice = rootView.findViewById(id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the cast fails if the root is not an
      // RLinearLayout.
      return new FragmentMallSearchGoodsBinding((RLinearLayout) rootView, ivCount, ivPrice, llCount,
          llPrice, tvAll, tvCount, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
