/*
 * Wraps the views of the item_goods_address layout so callers can reach its checkbox, three text
 * views and root through typed fields instead of id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The root is an RLinearLayout and is
 * held twice: once as rootView, which getRoot returns, and once as the public rlAddress.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemGoodsAddressBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvPhone;

  @NonNull
  public final RLinearLayout rlAddress;

  private ItemGoodsAddressBinding(@NonNull RLinearLayout rootView, @NonNull CheckBox cbDefault,
      @NonNull TextView edit, @NonNull TextView mTvAddress, @NonNull TextView mTvName,
      @NonNull TextView mTvPhone, @NonNull RLinearLayout rlAddress) {
    this.rootView = rootView;
    this.cbDefault = cbDefault;
    this.edit = edit;
    this.mTvAddress = mTvAddress;
    this.mTvName = mTvName;
    this.mTvPhone = mTvPhone;
    this.rlAddress = rlAddress;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
    // so the returned root carries none until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs. A given parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.item_goods_address, parent, false);
    // Attaching is done here by hand instead, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAddressBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the id being searched for.
    // The code after the block therefore reports exactly that view, and the ids after it are never
    // checked.
    missingId: {
      id = R.id.cbDefault;
      CheckBox cbDefault = (CheckBox) rootView.findViewById(id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = (TextView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.mTvAddress;
      TextView mTvAddress = (TextView) rootView.findViewById(id);
      if (mTvAddress == null) {
        break missingId;
      }

      // mTvName is read from the view with id tvName, and mTvPhone below is read from tvTel. The
      // field names do not match the ids.
      id = R.id.tvName;
      TextView mTvName = (TextView) rootView.findViewById(id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView mTvPhone = (TextView) rootView.findViewById(id);
      if (mTvPhone == null) {
        break missingId;
      }

      // rlAddress needs no lookup because it is the root itself, so rlAddress and getRoot() are
      // the same object. The cast throws ClassCastException if the layout root is not an
      // RLinearLayout.
      RLinearLayout rlAddress = (RLinearLayout) rootView;

      return new ItemGoodsAddressBinding((RLinearLayout) rootView, cbDefault, edit, mTvAddress,
          mTvName, mTvPhone, rlAddress);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/name, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
