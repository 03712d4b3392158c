/*
 * Holds typed references to the views of the act_my_score layout: a LinearLayout root, a
 * RecyclerView, a SwipeRefreshLayout and four TextViews. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order and throws as
 * soon as one is absent. Callers then use the public fields and show getRoot(); an instance holds
 * no state beyond these final references.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class ActMyScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreDetails;

  @NonNull
  public final TextView tvScoreOrder;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * references it has checked for null.
   */
  private ActMyScoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull TextView tvMore,
      @NonNull TextView tvScore, @NonNull TextView tvScoreDetails,
      @NonNull TextView tvScoreOrder) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.tvMore = tvMore;
    this.tvScore = tvScore;
    this.tvScoreDetails = tvScoreDetails;
    this.tvScoreOrder = tvScoreOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the layout's own top view. A
    // non-null parent still supplies layout params. When attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(R.layout.act_my_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyScoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the return so control reaches the throw
    // with id still naming that view. For example, if tvMore is absent, the two earlier lookups
    // succeed and the exception names tvMore's resource.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreDetails;
      TextView tvScoreDetails = rootView.findViewById(id);
      if (tvScoreDetails == null) {
        break missingId;
      }

      id = R.id.tvScoreOrder;
      TextView tvScoreOrder = rootView.findViewById(id);
      if (tvScoreOrder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActMyScoreBinding((LinearLayout) rootView, mRecyclerView, mRefreshLayout, tvMore,
          tvScore, tvScoreDetails, tvScoreOrder);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
