// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with the indicator behind them. In adjust mode the titles share the width;
 * otherwise they keep their own widths and the row scrolls to keep the selected one in view.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mSkimOver;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitles;
    private IPagerIndicator mIndicator;
    private int mSelected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** Kept for the callers; titles passed over by a jump are updated either way. */
    public boolean isSkimOver() {
        return mSkimOver;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (getParent() != null) build();
    }

    /** Makes the title and indicator views from the adapter. */
    public void build() {
        removeAllViews();
        mScrollView = null;
        mIndicator = null;
        if (mAdapter == null) return;
        Context context = getContext();
        FrameLayout container = new FrameLayout(context);
        if (mAdjustMode) {
            addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(container, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(mScrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator != null) container.addView((View) mIndicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTitles = new LinearLayout(context);
        container.addView(mTitles, mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mTitles.addView((View) mAdapter.getTitleView(context, i), mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(mSelected, Math.max(0, mTitles.getChildCount() - 1)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null) return;
        // The library hands the indicator PositionData objects, which also carry each title's
        // content bounds. Here the indicator gets only the title views' outer rectangles.
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < mTitles.getChildCount(); i++) {
            View title = mTitles.getChildAt(i);
            bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        mIndicator.onPositionDataProvide(bounds);
        scrollToSelected();
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset);
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        if (positionOffset > 0 && position + 1 < count) {
            // The last argument to onLeave and onEnter is always true here. The library works out
            // from successive offsets which way the pager is moving and passes that instead.
            title(position).onLeave(position, count, positionOffset, true);
            title(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onEnter(i, count, 1, true);
                title(i).onSelected(i, count);
            } else {
                title(i).onLeave(i, count, 1, true);
                title(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, 0);
        scrollToSelected();
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitles.getChildAt(index);
    }

    private void scrollToSelected() {
        if (mScrollView == null || mSelected >= mTitles.getChildCount()) return;
        View title = mTitles.getChildAt(mSelected);
        mScrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - getWidth() / 2, 0);
    }
}
