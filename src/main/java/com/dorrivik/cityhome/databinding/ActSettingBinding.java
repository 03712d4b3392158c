/*
 * Gives typed, non-null access to the views of the act_setting layout, whose root must be a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind resolves
 * ten child views by id in field order and only then calls the private constructor. Because bind
 * throws on the first id it cannot find, a returned binding has every field filled.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.RTextView;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView RtLogout;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as the platform Switch, so the layout element with id mSwitchBtn must be a Switch or a
   * subclass; any other widget type makes bind fail with ClassCastException at that lookup.
   */
  @NonNull
  public final Switch mSwitchBtn;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlTs;

  @NonNull
  public final RelativeLayout rlUpdatePhone;

  @NonNull
  public final RelativeLayout rlUpdatePwd;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the views without checks; it is private, so every instance comes from bind after each
   * lookup has been checked.
   */
  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull RTextView RtLogout,
      @NonNull LinearLayout llContent, @NonNull Switch mSwitchBtn, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlTs, @NonNull RelativeLayout rlUpdatePhone,
      @NonNull RelativeLayout rlUpdatePwd, @NonNull RelativeLayout rlVersion,
      @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.RtLogout = RtLogout;
    this.llContent = llContent;
    this.mSwitchBtn = mSwitchBtn;
    this.rlLogout = rlLogout;
    this.rlTs = rlTs;
    this.rlUpdatePhone = rlUpdatePhone;
    this.rlUpdatePwd = rlUpdatePwd;
    this.rlVersion = rlVersion;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that works
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, not to the inflater, so the inflater
    // returns the layout's own root and bind always receives that root rather than the parent.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // findViewById searches rootView and all its descendants, so these ids may sit at any depth; a
    // duplicate id resolves to the first match found in the tree.
    missingId: {
      id = R.id.RtLogout;
      RTextView RtLogout = rootView.findViewById(id);
      if (RtLogout == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mSwitchBtn;
      Switch mSwitchBtn = rootView.findViewById(id);
      if (mSwitchBtn == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      RelativeLayout rlLogout = rootView.findViewById(id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rlTs;
      RelativeLayout rlTs = rootView.findViewById(id);
      if (rlTs == null) {
        break missingId;
      }

      id = R.id.rlUpdatePhone;
      RelativeLayout rlUpdatePhone = rootView.findViewById(id);
      if (rlUpdatePhone == null) {
        break missingId;
      }

      id = R.id.rlUpdatePwd;
      RelativeLayout rlUpdatePwd = rootView.findViewById(id);
      if (rlUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rlVersion;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ActSettingBinding((LinearLayout) rootView, RtLogout, llContent, mSwitchBtn,
          rlLogout, rlTs, rlUpdatePhone, rlUpdatePwd, rlVersion, tvPhone, tvVersion);
    }
    // id still holds the constant set just before the failing lookup, so the exception names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
