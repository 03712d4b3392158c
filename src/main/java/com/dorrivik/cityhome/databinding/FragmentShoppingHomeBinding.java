/*
 * Binds the fragment_shopping_home layout, exposing its LinearLayout root plus a Button, a
 * CheckBox and two TextViews. inflate builds the layout and calls bind. bind looks up the four ids
 * in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class FragmentShoppingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final CheckBox cbAllCheck;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * tvTotalCount and tvTotalPrice are both TextView. Swapping them in bind's call would compile
   * and bind each field to the other's view.
   */
  private FragmentShoppingHomeBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull CheckBox cbAllCheck, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbAllCheck = cbAllCheck;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root rather than the parent. Attaching is done
    // separately below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shopping_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingHomeBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // A break lands after the block with id holding the failed lookup. If only tvTotalPrice is
    // missing, the first three lookups succeed and id ends as R.id.tvTotalPrice.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = rootView.findViewById(R.id.btnBuy);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cbAllCheck;
      CheckBox cbAllCheck = rootView.findViewById(R.id.cbAllCheck);
      if (cbAllCheck == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(R.id.tvTotalCount);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = rootView.findViewById(R.id.tvTotalPrice);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new FragmentShoppingHomeBinding((LinearLayout) rootView, btnBuy, cbAllCheck,
          tvTotalCount, tvTotalPrice);
    }
    // getResourceName yields a package:type/entry string, so the message names the view by its
    // layout id rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
