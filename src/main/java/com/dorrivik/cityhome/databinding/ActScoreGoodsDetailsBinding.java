/*
 * Binds the eight views of the act_score_goods_details layout, among them a Banner, a
 * SwipeRefreshLayout and a NoScrollWebView, to typed fields. Both inflate methods lead into bind.
 * bind looks up each view by id in the order the fields are declared and builds the binding only
 * after all eight lookups succeed; otherwise it throws naming the first absent id. The root passed
 * to bind must be a LinearLayout.
 */
package com.dorrivik.cityhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.dorrivik.cityhome.view.widget.NoScrollWebView;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.Banner;

public final class ActScoreGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * banner and bannerCardView are each bound from their own id. bind does not check how the two
   * sit in the view tree.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final RTextView mTvSubmit;

  /**
   * Declared as NoScrollWebView, so a view of a different class under the mWebView id fails the
   * cast in bind instead of being bound.
   */
  @NonNull
  public final NoScrollWebView mWebView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTitle;

  private ActScoreGoodsDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull CardView bannerCardView, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull RTextView mTvSubmit, @NonNull NoScrollWebView mWebView, @NonNull TextView tvCount,
      @NonNull TextView tvScore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCardView = bannerCardView;
    this.mRefreshLayout = mRefreshLayout;
    this.mTvSubmit = mTvSubmit;
    this.mWebView = mWebView;
    this.tvCount = tvCount;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScoreGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScoreGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is added to it below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_score_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScoreGoodsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only tvScore is absent, the six lookups before it pass, id stays at the tvScore
    // id, and the message ends in id/tvScore.
    missingId: {
      id = R.id.banner;
      // The generic result of findViewById is cast to Banner on assignment, so a view of another
      // type under this id throws ClassCastException instead of returning null.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerCardView;
      CardView bannerCardView = rootView.findViewById(id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = rootView.findViewById(id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      RTextView mTvSubmit = rootView.findViewById(id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.mWebView;
      NoScrollWebView mWebView = rootView.findViewById(id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views exist at this point. The root still has to be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActScoreGoodsDetailsBinding((LinearLayout) rootView, banner, bannerCardView,
          mRefreshLayout, mTvSubmit, mWebView, tvCount, tvScore, tvTitle);
    }
    // Converts the id where the block stopped into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
