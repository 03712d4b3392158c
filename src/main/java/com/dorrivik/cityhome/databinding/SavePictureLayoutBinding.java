/*
 * Exposes the save_picture_layout tree through a binding that holds its root LinearLayout and two
 * TextViews found by id. Callers either inflate the layout or pass an existing tree to bind, and
 * both routes end in bind. bind looks up each required view in order and refuses to build the
 * object if any of them is absent.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

/**
 * A view binding class for the layout `save_picture_layout`.
 */
public final class SavePictureLayoutBinding implements ViewBinding
{
  /**
   * The root view of the {@link SavePictureLayoutBinding}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link ViewBinding}'s field {@code tv_cancel}.
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * The {@link ViewBinding}'s field {@code tv_save}.
   */
  @NonNull
  public final TextView tvSave;

  private SavePictureLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets matching layout parameters, but attaches it only
    // through addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.save_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePictureLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, and the return inside it runs only when
    // both views are found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new SavePictureLayoutBinding((LinearLayout) rootView, tvCancel, tvSave);
    }
    // Reached only after a break; for example, if tv_cancel is found but tv_save is not, id equals
    // R.id.tv_save and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
