/*
 * Binds the act_feed_back layout, exposing two REditText fields and one RTextView found under a
 * LinearLayout root. inflate builds the hierarchy and delegates to bind, which resolves the three
 * IDs in order and fails on the first one absent.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class ActFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText etIssue;

  @NonNull
  public final REditText etPhone;

  @NonNull
  public final RTextView mTvSubmit;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private ActFeedBackBinding(@NonNull LinearLayout rootView, @NonNull REditText etIssue,
      @NonNull REditText etPhone, @NonNull RTextView mTvSubmit) {
    this.rootView = rootView;
    this.etIssue = etIssue;
    this.etPhone = etPhone;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind runs on the new root itself; attachment, when requested,
    // goes through addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.act_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.etIssue;
      REditText etIssue = rootView.findViewById(id);
      if (etIssue == null) {
        break missingId;
      }

      // The resource ID is et_phone while the field is etPhone, so renaming the ID in the layout
      // means changing this lookup too.
      id = R.id.et_phone;
      REditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      return new ActFeedBackBinding((LinearLayout) rootView, etIssue, etPhone, mTvSubmit);
    }
    // Reached only by a break; id then holds the missing view's ID, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
