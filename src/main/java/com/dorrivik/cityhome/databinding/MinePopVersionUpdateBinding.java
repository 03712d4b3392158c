/*
 * Holds typed references to the views of mine_pop_version_update: the RelativeLayout root and
 * three TextViews for cancel, sure and a version tip. inflate reaches bind, which fetches each
 * TextView by id in a fixed order. It builds the holder only when all three are present, and
 * otherwise throws with the resource name of the first one not found.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class MinePopVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVersionTip;

  private MinePopVersionUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvVersionTip) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvVersionTip = tvVersionTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePopVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout_ attributes get no
    // LayoutParams from a container and the root is not attached; callers must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePopVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_pop_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePopVersionUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException
      // before any id is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_version_tip;
      TextView tvVersionTip = rootView.findViewById(id);
      if (tvVersionTip == null) {
        break missingId;
      }

      return new MinePopVersionUpdateBinding((RelativeLayout) rootView, rootLayout, tvCancel,
          tvSure, tvVersionTip);
    }
    // Reached only by break, so id holds the last id assigned, which is the one whose lookup
    // returned null. For example, if tv_cancel was found but tv_sure was not, the message names
    // tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
