/*
 * Binds pop_marker_details, a LinearLayout root holding an inner LinearLayout, two ImageViews, a
 * nav LinearLayout, a RecyclerView, and six TextViews for address, call, distance, name, phone and
 * store. bind resolves all eleven children by id in field order, and each failure jumps to one
 * shared error path that names the first missing id. A holder is therefore returned only with
 * every field non-null. Both inflate overloads pass the inflated root to bind.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;

public final class PopMarkerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSite;

  @NonNull
  public final LinearLayout llNav;

  /**
   * The layout must declare an androidx RecyclerView, or a subclass, under recyclerView. This
   * binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStore;

  private PopMarkerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClose, @NonNull ImageView ivSite,
      @NonNull LinearLayout llNav, @NonNull RecyclerView recyclerView, @NonNull TextView tvAddress,
      @NonNull TextView tvCall, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivSite = ivSite;
    this.llNav = llNav;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvCall = tvCall;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMarkerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMarkerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in both cases, so bind receives the inflated root, not the
    // parent, and casts it to LinearLayout.
    View root = inflater.inflate(R.layout.pop_marker_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMarkerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Ids mix camelCase (ivClose, tvCall, tvDistance) and underscores (content_layout, tv_store).
      // Layout ids must match each exactly.
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSite;
      ImageView ivSite = rootView.findViewById(id);
      if (ivSite == null) {
        break missingId;
      }

      id = R.id.llNav;
      LinearLayout llNav = rootView.findViewById(id);
      if (llNav == null) {
        break missingId;
      }

      // The RecyclerView type is checked only by the implicit cast on assignment, so a view of
      // another class under recyclerView throws ClassCastException instead of reaching the
      // missing-id path.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven children were found.
      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
        break missingId;
      }

      // Example: if tvName is absent, the lookups through tvDistance succeed and id is left at
      // R.id.tvName. The exception then reports that name, and tvPhone and tv_store are never
      // checked.
      return new PopMarkerDetailsBinding((LinearLayout) rootView, contentLayout, ivClose, ivSite,
          llNav, recyclerView, tvAddress, tvCall, tvDistance, tvName, tvPhone, tvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
