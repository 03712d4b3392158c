/*
 * Holds typed references to three text views under an RLinearLayout root. Both inflate overloads
 * create the layout detached and pass its root to bind, which finds each child by id in a fixed
 * order and throws on the first one that is absent.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;

public final class CommonShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatTextView mTvWeChat;

  @NonNull
  public final AppCompatTextView mTvWeChatMoments;

  @NonNull
  public final AppCompatTextView tvCancel;

  private CommonShareLayoutBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatTextView mTvWeChat, @NonNull AppCompatTextView mTvWeChatMoments,
      @NonNull AppCompatTextView tvCancel) {
    this.rootView = rootView;
    this.mTvWeChat = mTvWeChat;
    this.mTvWeChatMoments = mTvWeChatMoments;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the parent only supplies layout
    // params and attaching is done by addView below; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.common_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out with id still set to the failing lookup; if mTvWeChat is found but
    // mTvWeChatMoments is not, the message names mTvWeChatMoments and tvCancel is never searched.
    missingId: {
      id = R.id.mTvWeChat;
      AppCompatTextView mTvWeChat = rootView.findViewById(id);
      if (mTvWeChat == null) {
        break missingId;
      }

      id = R.id.mTvWeChatMoments;
      AppCompatTextView mTvWeChatMoments = rootView.findViewById(id);
      if (mTvWeChatMoments == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; any other root type fails this cast with
      // ClassCastException, and only after all three lookups succeed.
      return new CommonShareLayoutBinding((RLinearLayout) rootView, mTvWeChat, mTvWeChatMoments,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
