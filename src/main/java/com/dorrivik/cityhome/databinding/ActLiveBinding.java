/*
 * Wraps the view tree of the act_live layout, whose root is a FrameLayout, and exposes twenty of
 * its descendant views as public final fields so callers need no lookups of their own. Callers
 * build the tree with one of the two inflate methods, or wrap a tree that already exists with
 * bind. Both paths end in bind, which looks up every view and only then calls the private
 * constructor. A binding is therefore only built once all twenty views are found, and its fields
 * never change afterwards.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActLiveBinding implements ViewBinding {
  /**
   * The root view that getRoot hands out. bind casts it to FrameLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final REditText etContent;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivCloseBottom;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivMY;

  @NonNull
  public final QMUIRadiusImageView ivUser;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final TextureView playView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RLinearLayout rlGoods;

  @NonNull
  public final RTextView rtFocus;

  @NonNull
  public final RTextView rtUnFocus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final RTextView tvLiveCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * It stores the references and does no checks of its own.
   */
  private ActLiveBinding(@NonNull FrameLayout rootView, @NonNull REditText etContent,
      @NonNull ImageView ivCar, @NonNull ImageView ivChange, @NonNull ImageView ivCloseBottom,
      @NonNull ImageView ivGoods, @NonNull ImageView ivMY, @NonNull QMUIRadiusImageView ivUser,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout parentLayout,
      @NonNull TextureView playView, @NonNull RecyclerView recyclerView,
      @NonNull RLinearLayout rlGoods, @NonNull RTextView rtFocus, @NonNull RTextView rtUnFocus,
      @NonNull TextView tvCount, @NonNull TextView tvGoods, @NonNull RTextView tvLiveCount,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCar = ivCar;
    this.ivChange = ivChange;
    this.ivCloseBottom = ivCloseBottom;
    this.ivGoods = ivGoods;
    this.ivMY = ivMY;
    this.ivUser = ivUser;
    this.llBottom = llBottom;
    this.parentLayout = parentLayout;
    this.playView = playView;
    this.recyclerView = recyclerView;
    this.rlGoods = rlGoods;
    this.rtFocus = rtFocus;
    this.rtUnFocus = rtUnFocus;
    this.tvCount = tvCount;
    this.tvGoods = tvGoods;
    this.tvLiveCount = tvLiveCount;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
  }

  /**
   * Returns the same object that was passed to bind. After inflate that is the freshly inflated
   * view; after a direct bind call it is the caller's own view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding the root yet. Attachment, if asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.act_live, parent, false);
    // parent.addView is called directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the act_live ids, not only on one from inflate, because
   * findViewById searches rootView and all its descendants. Lookups run in field order and stop at
   * the first null, so if both ivCar and tvSend are missing, the error names ivCar.
   */
  @NonNull
  public static ActLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the return to the error code below with
    // a single break.
    missingId: {
      id = R.id.etContent;
      REditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivCloseBottom;
      ImageView ivCloseBottom = rootView.findViewById(id);
      if (ivCloseBottom == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = rootView.findViewById(id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.ivMY;
      ImageView ivMY = rootView.findViewById(id);
      if (ivMY == null) {
        break missingId;
      }

      id = R.id.ivUser;
      QMUIRadiusImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      FrameLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.playView;
      TextureView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlGoods;
      RLinearLayout rlGoods = rootView.findViewById(id);
      if (rlGoods == null) {
        break missingId;
      }

      id = R.id.rtFocus;
      RTextView rtFocus = rootView.findViewById(id);
      if (rtFocus == null) {
        break missingId;
      }

      id = R.id.rtUnFocus;
      RTextView rtUnFocus = rootView.findViewById(id);
      if (rtUnFocus == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoods;
      TextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tvLiveCount;
      RTextView tvLiveCount = rootView.findViewById(id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The argument order must match the
      // constructor, since there are five ImageView and five TextView parameters and a swap
      // between two of the same type would still compile.
      return new ActLiveBinding((FrameLayout) rootView, etContent, ivCar, ivChange, ivCloseBottom,
          ivGoods, ivMY, ivUser, llBottom, parentLayout, playView, recyclerView, rlGoods, rtFocus,
          rtUnFocus, tvCount, tvGoods, tvLiveCount, tvName, tvPrice, tvSend);
    }
    // Reached only through a break, so id still holds the lookup that returned null. For example,
    // a missing tvSend yields a message ending in a name of the form package:id/tvSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
