/*
 * Wraps a view hierarchy inflated from the act_feature_life layout and exposes seven of its child
 * views as final fields, so callers reach them without their own lookups. Both inflate overloads
 * end in bind, which finds each required child by ID and builds the binding only when all are
 * present. Otherwise it throws, naming the first ID that is absent. The root must be a
 * LinearLayout, and getRoot hands it back for use as content or for adding to a parent.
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

public final class ActFeatureLifeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActFeatureLifeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCount,
      @NonNull ImageView ivPrice, @NonNull LinearLayout llCount, @NonNull LinearLayout llPrice,
      @NonNull TextView tvAll, @NonNull TextView tvCount, @NonNull TextView tvPrice) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeatureLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeatureLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.act_feature_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeatureLifeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing ID; e.g. if
      // ivCount and ivPrice resolve but llCount does not, the exception names llCount.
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActFeatureLifeBinding((LinearLayout) rootView, ivCount, ivPrice, llCount, llPrice,
          tvAll, tvCount, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
