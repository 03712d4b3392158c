/*
 * Binds the search_flow_textview layout, whose root is itself the single TextView callers use.
 * inflate builds the tree and passes it to bind, which does no id lookup and stores the same view
 * as both root and tvName.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

/**
 * A view binding class for the layout `search_flow_textview`.
 */
public final class SearchFlowTextviewBinding implements ViewBinding
{
  /**
   * The root view of the {@link SearchFlowTextviewBinding}.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The {@link ViewBinding}'s field {@code tv_name}.
   */
  @NonNull
  public final TextView tvName;

  private SearchFlowTextviewBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFlowTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFlowTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters without attaching; attaching happens only through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_flow_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFlowTextviewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding whose views
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    TextView tvName = (TextView) rootView;

    return new SearchFlowTextviewBinding((TextView) rootView, tvName);
  }
}
