/*
 * Gives typed access to the fragment_mall_search_store layout: an RLinearLayout root and seven
 * views found by id, two sets of LinearLayout, ImageView and TextView named for count and credit
 * plus tvAll. bind, reached from both inflate overloads, creates an instance only once every view
 * is found, so no public field is ever null.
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

public final class FragmentMallSearchStoreBinding implements ViewBinding {
  /**
   * The root exactly as given to bind, cast to RLinearLayout and returned by getRoot.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llCredit;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCredit;

  /**
   * Only bind calls this, after all seven views were found, passing them in field order.
   */
  private FragmentMallSearchStoreBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivCount, @NonNull ImageView ivCredit, @NonNull LinearLayout llCount,
      @NonNull LinearLayout llCredit, @NonNull TextView tvAll, @NonNull TextView tvCount,
      @NonNull TextView tvCredit) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivCredit = ivCredit;
    this.llCount = llCount;
    this.llCredit = llCredit;
    this.tvAll = tvAll;
    this.tvCount = tvCount;
    this.tvCredit = tvCredit;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallSearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallSearchStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though attaching waits for addView below; that call
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mall_search_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallSearchStoreBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Storing id before each lookup lets the code after the block report which view failed; if
    // only tvCredit is missing, every earlier check passes and the message ends in id/tvCredit.
    missingId: {
      // These ids also appear in the goods search binding; findViewById searches only below this
      // root, so that reuse causes no mix-up.
      id = R.id.ivCount;
      ImageView ivCount = rootView.findViewById(id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.ivCredit;
      ImageView ivCredit = rootView.findViewById(id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.llCredit;
      LinearLayout llCredit = rootView.findViewById(id);
      if (llCredit == null) {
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

      id = R.id.tvCredit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; a root that is not an RLinearLayout makes the
      // cast throw.
      return new FragmentMallSearchStoreBinding((RLinearLayout) rootView, ivCount, ivCredit,
          llCount, llCredit, tvAll, tvCount, tvCredit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
