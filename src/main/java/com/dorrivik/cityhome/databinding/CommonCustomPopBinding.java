/*
 * Binds the common_custom_pop layout, a RelativeLayout root holding a title, content text, a
 * content container, a container for two buttons, positive and negative buttons and a see button,
 * all three buttons typed as TextView. rootLayout is the root under a public name, and the other
 * seven views come from findViewById under the root. inflate creates the tree and bind checks it,
 * so every public field of a returned holder refers to a view that was found.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class CommonCustomPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView customContent;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final LinearLayout doubleBtnLayout;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView seeButton;

  private CommonCustomPopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView customContent,
      @NonNull TextView customTitle, @NonNull LinearLayout doubleBtnLayout,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull RelativeLayout rootLayout, @NonNull TextView seeButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.customContent = customContent;
    this.customTitle = customTitle;
    this.doubleBtnLayout = doubleBtnLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
    this.seeButton = seeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the view is added at most
    // once and only when asked; a true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.common_custom_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup so that, if the result is null, the shared error path
      // below still knows which id failed.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.custom_content;
      TextView customContent = rootView.findViewById(id);
      if (customContent == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.doubleBtnLayout;
      LinearLayout doubleBtnLayout = rootView.findViewById(id);
      if (doubleBtnLayout == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TextView negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // rootLayout sits between the button lookups and the see_button lookup but does no search;
      // it can fail only with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.see_button;
      TextView seeButton = rootView.findViewById(id);
      if (seeButton == null) {
        break missingId;
      }

      return new CommonCustomPopBinding((RelativeLayout) rootView, contentLayout, customContent,
          customTitle, doubleBtnLayout, negativeButton, positiveButton, rootLayout, seeButton);
    }
    // With contentLayout through positiveButton present and see_button missing, the break happens
    // at the last check and the message names R.id.see_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
