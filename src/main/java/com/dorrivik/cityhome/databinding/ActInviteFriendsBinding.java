/*
 * Binds the act_invite_friends layout, the largest set here: two ImageViews, a SwipeRefreshLayout,
 * a RecyclerView, two RTextViews and two TextViews under a LinearLayout root. Both inflate
 * overloads hand the inflated root to bind, which looks up the eight IDs one after another. The
 * first lookup that returns null stops the sequence and throws a NullPointerException carrying
 * that ID's resource name. Otherwise all eight views go to the private constructor, and callers
 * then work only with the public final fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActInviteFriendsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so callers of getRoot need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RTextView rtInvite;

  @NonNull
  public final RTextView rtShare;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvRule;

  /**
   * Takes eight child views, passed by position from bind; adding a view to this binding means
   * extending the fields, this parameter list and the lookup chain together.
   */
  private ActInviteFriendsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivTop, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull RTextView rtInvite, @NonNull RTextView rtShare,
      @NonNull TextView tvCode, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivTop = ivTop;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.rtInvite = rtInvite;
    this.rtShare = rtShare;
    this.tvCode = tvCode;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params be created for the root even when it is not attached.
    View root = inflater.inflate(R.layout.act_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if ivLeft, ivTop and mRefreshLayout resolve but recyclerView does not, id
    // equals R.id.recyclerView at the break, and the remaining four lookups never run.
    missingId: {
      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtInvite;
      RTextView rtInvite = rootView.findViewById(id);
      if (rtInvite == null) {
        break missingId;
      }

      id = R.id.rtShare;
      RTextView rtShare = rootView.findViewById(id);
      if (rtShare == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActInviteFriendsBinding((LinearLayout) rootView, ivLeft, ivTop, mRefreshLayout,
          recyclerView, rtInvite, rtShare, tvCode, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
