/*
 * Binds the act_invite_poster layout, whose root is a RelativeLayout rather than a LinearLayout,
 * and exposes an ImageView, an RImageView and two TextViews. inflate creates the views and bind
 * resolves the four IDs. If one is absent, bind throws an exception naming the first such ID.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RImageView;

public final class ActInvitePosterBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a RelativeLayout, so getRoot returns
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final RImageView rvCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  private ActInvitePosterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RImageView rvCode, @NonNull TextView tvCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.rvCode = rvCode;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.act_invite_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvitePosterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rvCode;
      RImageView rvCode = rootView.findViewById(id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // The ID is tv_title but the field is tvTitle, so searching the layout for the field name
      // will not find this view.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ActInvitePosterBinding((RelativeLayout) rootView, ivLeft, rvCode, tvCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
