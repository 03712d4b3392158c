/*
 * Binds the test layout, exposing its LinearLayout root plus twenty-one views looked up by id: a
 * Banner, three ImageViews, three RLinearLayouts, an REditText, four RecyclerViews and nine
 * TextViews. Both inflate overloads create the tree and delegate to bind. bind looks the views up
 * one at a time in a fixed order and stops at the first one that is missing. It builds the binding
 * only when every view is present, so a constructed TestBinding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.dorrivik.cityhome.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.youth.banner.Banner;

/**
 * A view binding class for the layout `test`.
 */
public final class TestBinding implements ViewBinding
{
  /**
   * The root view of the {@link TestBinding}.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The {@link ViewBinding}'s field {@code banner}.
   */
  @NonNull
  public final Banner banner;

  /**
   * The {@link ViewBinding}'s field {@code iv_ms}.
   */
  @NonNull
  public final ImageView ivMs;

  /**
   * The {@link ViewBinding}'s field {@code iv_pt}.
   */
  @NonNull
  public final ImageView ivPt;

  /**
   * The {@link ViewBinding}'s field {@code iv_score}.
   */
  @NonNull
  public final ImageView ivScore;

  /**
   * The {@link ViewBinding}'s field {@code rl_hyzq}.
   */
  @NonNull
  public final RLinearLayout rlHyzq;

  /**
   * The {@link ViewBinding}'s field {@code rl_shzq}.
   */
  @NonNull
  public final RLinearLayout rlShzq;

  /**
   * The {@link ViewBinding}'s field {@code rl_tszq}.
   */
  @NonNull
  public final RLinearLayout rlTszq;

  /**
   * The {@link ViewBinding}'s field {@code rt_search}.
   */
  @NonNull
  public final REditText rtSearch;

  /**
   * The {@link ViewBinding}'s field {@code rv_hyzq}.
   */
  @NonNull
  public final RecyclerView rvHyzq;

  /**
   * The {@link ViewBinding}'s field {@code rv_recommend}.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * The {@link ViewBinding}'s field {@code rv_shzq}.
   */
  @NonNull
  public final RecyclerView rvShzq;

  /**
   * The {@link ViewBinding}'s field {@code rv_tszq}.
   */
  @NonNull
  public final RecyclerView rvTszq;

  /**
   * The {@link ViewBinding}'s field {@code tvCfwy}.
   */
  @NonNull
  public final TextView tvCfwy;

  /**
   * The {@link ViewBinding}'s field {@code tvDgdl}.
   */
  @NonNull
  public final TextView tvDgdl;

  /**
   * The {@link ViewBinding}'s field {@code tvDszm}.
   */
  @NonNull
  public final TextView tvDszm;

  /**
   * The {@link ViewBinding}'s field {@code tv_more}.
   */
  @NonNull
  public final TextView tvMore;

  /**
   * The {@link ViewBinding}'s field {@code tvQmcl}.
   */
  @NonNull
  public final TextView tvQmcl;

  /**
   * The {@link ViewBinding}'s field {@code tv_recommend}.
   */
  @NonNull
  public final TextView tvRecommend;

  /**
   * The {@link ViewBinding}'s field {@code tvWjgj}.
   */
  @NonNull
  public final TextView tvWjgj;

  /**
   * The {@link ViewBinding}'s field {@code tvWsjj}.
   */
  @NonNull
  public final TextView tvWsjj;

  /**
   * The {@link ViewBinding}'s field {@code tvZscl}.
   */
  @NonNull
  public final TextView tvZscl;

  /**
   * Private, so instances come only from bind after every view has been checked as non-null. The
   * argument order must match the call in bind, because many neighbouring parameters share a type
   * and a swapped pair would still compile while binding the wrong views.
   */
  private TestBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivMs, @NonNull ImageView ivPt, @NonNull ImageView ivScore,
      @NonNull RLinearLayout rlHyzq, @NonNull RLinearLayout rlShzq,
      @NonNull RLinearLayout rlTszq, @NonNull REditText rtSearch, @NonNull RecyclerView rvHyzq,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvShzq,
      @NonNull RecyclerView rvTszq, @NonNull TextView tvCfwy, @NonNull TextView tvDgdl,
      @NonNull TextView tvDszm, @NonNull TextView tvMore, @NonNull TextView tvQmcl,
      @NonNull TextView tvRecommend, @NonNull TextView tvWjgj, @NonNull TextView tvWsjj,
      @NonNull TextView tvZscl) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivMs = ivMs;
    this.ivPt = ivPt;
    this.ivScore = ivScore;
    this.rlHyzq = rlHyzq;
    this.rlShzq = rlShzq;
    this.rlTszq = rlTszq;
    this.rtSearch = rtSearch;
    this.rvHyzq = rvHyzq;
    this.rvRecommend = rvRecommend;
    this.rvShzq = rvShzq;
    this.rvTszq = rvTszq;
    this.tvCfwy = tvCfwy;
    this.tvDgdl = tvDgdl;
    this.tvDszm = tvDszm;
    this.tvMore = tvMore;
    this.tvQmcl = tvQmcl;
    this.tvRecommend = tvRecommend;
    this.tvWjgj = tvWjgj;
    this.tvWsjj = tvWsjj;
    this.tvZscl = tvZscl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters derived from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters, while the false flag defers
    // attaching to addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Labeled block in which any break jumps past the final return straight to the exception
    // below.
    missingId: {
      id = R.id.banner;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type, so a view with this id but a different class throws ClassCastException instead of
      // returning null.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing only the first is reported;
      // with iv_ms and iv_pt both absent, bind breaks at iv_ms and the message names it.
      id = R.id.iv_ms;
      ImageView ivMs = rootView.findViewById(id);
      if (ivMs == null) {
        break missingId;
      }

      id = R.id.iv_pt;
      ImageView ivPt = rootView.findViewById(id);
      if (ivPt == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = rootView.findViewById(id);
      if (ivScore == null) {
        break missingId;
      }

      // The RLinearLayout lookups follow the same rule as the others: the found view must be an
      // RLinearLayout, or the assignment throws ClassCastException.
      id = R.id.rl_hyzq;
      RLinearLayout rlHyzq = rootView.findViewById(id);
      if (rlHyzq == null) {
        break missingId;
      }

      id = R.id.rl_shzq;
      RLinearLayout rlShzq = rootView.findViewById(id);
      if (rlShzq == null) {
        break missingId;
      }

      id = R.id.rl_tszq;
      RLinearLayout rlTszq = rootView.findViewById(id);
      if (rlTszq == null) {
        break missingId;
      }

      id = R.id.rt_search;
      REditText rtSearch = rootView.findViewById(id);
      if (rtSearch == null) {
        break missingId;
      }

      id = R.id.rv_hyzq;
      RecyclerView rvHyzq = rootView.findViewById(id);
      if (rvHyzq == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_shzq;
      RecyclerView rvShzq = rootView.findViewById(id);
      if (rvShzq == null) {
        break missingId;
      }

      id = R.id.rv_tszq;
      RecyclerView rvTszq = rootView.findViewById(id);
      if (rvTszq == null) {
        break missingId;
      }

      // Ids here mix camelCase (tvCfwy) and snake_case (tv_more), and each R.id constant must
      // match the id in the layout exactly, or the lookup returns null and bind fails at that
      // step.
      id = R.id.tvCfwy;
      TextView tvCfwy = rootView.findViewById(id);
      if (tvCfwy == null) {
        break missingId;
      }

      id = R.id.tvDgdl;
      TextView tvDgdl = rootView.findViewById(id);
      if (tvDgdl == null) {
        break missingId;
      }

      id = R.id.tvDszm;
      TextView tvDszm = rootView.findViewById(id);
      if (tvDszm == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvQmcl;
      TextView tvQmcl = rootView.findViewById(id);
      if (tvQmcl == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvWjgj;
      TextView tvWjgj = rootView.findViewById(id);
      if (tvWjgj == null) {
        break missingId;
      }

      id = R.id.tvWsjj;
      TextView tvWsjj = rootView.findViewById(id);
      if (tvWsjj == null) {
        break missingId;
      }

      id = R.id.tvZscl;
      TextView tvZscl = rootView.findViewById(id);
      if (tvZscl == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the layout's root must also be a
      // LinearLayout for this cast.
      return new TestBinding((LinearLayout) rootView, banner, ivMs, ivPt, ivScore, rlHyzq, rlShzq,
          rlTszq, rtSearch, rvHyzq, rvRecommend, rvShzq, rvTszq, tvCfwy, tvDgdl, tvDszm, tvMore,
          tvQmcl, tvRecommend, tvWjgj, tvWsjj, tvZscl);
    }
    // Runs only after a break, when id is the first missing view's id and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
