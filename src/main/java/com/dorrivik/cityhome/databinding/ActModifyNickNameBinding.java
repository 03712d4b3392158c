/*
 * Binds the three required child views of the act_modify_nick_name layout to public final fields.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks each child
 * up by id in a fixed order and builds the binding only when all three are found; otherwise it
 * throws, naming the first id that was not found.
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
import com.dorrivik.cityhome.view.widget.ClearEditText;
import com.ruffian.library.widget.RTextView;

public final class ActModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText mEdtContent;

  @NonNull
  public final TextView mTvCount;

  @NonNull
  public final RTextView mTvSubmit;

  private ActModifyNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText mEdtContent, @NonNull TextView mTvCount,
      @NonNull RTextView mTvSubmit) {
    this.rootView = rootView;
    this.mEdtContent = mEdtContent;
    this.mTvCount = mTvCount;
    this.mTvSubmit = mTvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, and the root
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the layout's own root. A non-null
    // parent still turns the root's layout_ attributes into layout params, and attaching happens
    // through addView below.
    View root = inflater.inflate(R.layout.act_modify_nick_name, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModifyNickNameBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which ends up in the exception message.
    int id;
    missingId: {
      id = R.id.mEdtContent;
      ClearEditText mEdtContent = rootView.findViewById(id);
      if (mEdtContent == null) {
        break missingId;
      }

      id = R.id.mTvCount;
      TextView mTvCount = rootView.findViewById(id);
      if (mTvCount == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned views, so no field is ever null.
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActModifyNickNameBinding((LinearLayout) rootView, mEdtContent, mTvCount,
          mTvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
