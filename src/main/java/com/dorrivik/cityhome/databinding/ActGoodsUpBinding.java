/*
 * Binds the act_goods_up layout, collecting an ImageView, an REditText, a RecyclerView and an
 * RTextView from under a LinearLayout root. Callers get an instance from either inflate overload,
 * and both end in bind. bind resolves the four IDs in sequence and throws on the first missing
 * one, so a returned binding has every field set.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActGoodsUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final REditText mEtSearch;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RTextView mRtSearch;

  /**
   * Parameter order matches the field order and the lookup order in bind.
   */
  private ActGoodsUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull REditText mEtSearch, @NonNull RecyclerView mRecyclerView,
      @NonNull RTextView mRtSearch) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.mEtSearch = mEtSearch;
    this.mRecyclerView = mRecyclerView;
    this.mRtSearch = mRtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGoodsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodsUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the new root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.act_goods_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodsUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this labelled block by break skips the constructor call and falls through to the
    // exception below.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.mEtSearch;
      REditText mEtSearch = rootView.findViewById(id);
      if (mEtSearch == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRtSearch;
      RTextView mRtSearch = rootView.findViewById(id);
      if (mRtSearch == null) {
        break missingId;
      }

      return new ActGoodsUpBinding((LinearLayout) rootView, ivLeft, mEtSearch, mRecyclerView,
          mRtSearch);
    }
    // Converts the numeric ID left in id into its resource name so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
