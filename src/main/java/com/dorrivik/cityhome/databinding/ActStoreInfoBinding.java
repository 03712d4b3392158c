/*
 * Gives typed, non-null access to the views of the act_store_info layout, whose root must be a
 * LinearLayout. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout and calls bind. bind finds ten children by id in declaration order and builds the
 * instance through the private constructor. Any absent id stops bind with a NullPointerException
 * naming that id, so callers never receive a partly filled binding.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActStoreInfoBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and returned by getRoot; it is the view bind was given, not
   * one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final QMUIRadiusImageView ivStore;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegisterAddress;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLicense,
      @NonNull QMUIRadiusImageView ivStore, @NonNull TextView tvAddress,
      @NonNull TextView tvDescribe, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRegisterAddress, @NonNull TextView tvScore, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.ivStore = ivStore;
    this.tvAddress = tvAddress;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRegisterAddress = tvRegisterAddress;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_store_info, parent, false);
    // Attaching happens only after inflation, so bind below still runs on the inflated root; this
    // branch requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStoreInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivLicense;
      ImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.ivStore;
      // A view of a different class under ivStore throws ClassCastException at this assignment,
      // not the missing-view exception below.
      QMUIRadiusImageView ivStore = rootView.findViewById(id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Each lookup repeats one pattern: set id, find the view, break on null. Adding a view means
      // adding a step here plus a field and a constructor parameter in matching positions.
      id = R.id.tvRegisterAddress;
      TextView tvRegisterAddress = rootView.findViewById(id);
      if (tvRegisterAddress == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten locals are non-null at this point, which matches the @NonNull contract on the
      // fields.
      return new ActStoreInfoBinding((LinearLayout) rootView, ivLicense, ivStore, tvAddress,
          tvDescribe, tvName, tvPhone, tvRegisterAddress, tvScore, tvTime, tvTitle);
    }
    // The thrown type is NullPointerException, so code that wants to catch a layout mismatch must
    // catch that type; the message carries the name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
