/*
 * Binds the softupdate_progress layout, exposing its RelativeLayout root and the GADownloadingView
 * with id update_progress. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks up the progress view by id and throws a NullPointerException naming that id if the view is
 * absent.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gastudio.downloadloadding.library.GADownloadingView;
import com.dorrivik.cityhome.R;

/**
 * A view binding class for the layout `softupdate_progress`.
 */
public final class SoftupdateProgressBinding implements ViewBinding
{
  /**
   * The root view of the {@link SoftupdateProgressBinding}.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The {@link ViewBinding}'s field {@code update_progress}.
   */
  @NonNull
  public final GADownloadingView updateProgress;

  private SoftupdateProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull GADownloadingView updateProgress) {
    this.rootView = rootView;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached solely by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.softupdate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftupdateProgressBinding bind(@NonNull View rootView) {
    int id;
    // Break target for the single lookup; a break skips the return and falls through to the error
    // path below.
    missingId: {
      id = R.id.update_progress;
      // findViewById searches the root and its descendants and casts to the declared type, so a
      // view with this id but another class throws ClassCastException on assignment.
      GADownloadingView updateProgress = rootView.findViewById(id);
      if (updateProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SoftupdateProgressBinding((RelativeLayout) rootView, updateProgress);
    }
    // id still holds R.id.update_progress here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
