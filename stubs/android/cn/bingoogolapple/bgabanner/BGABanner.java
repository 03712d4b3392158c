// Stand-in for BGABanner (cn.bingoogolapple.bgabanner), written from the app's calls.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages: pages through the given views; the enter view (found by id in the same window) shows
 * on the last page, or at once when there are no pages, and the enter and skip views call the
 * delegate.
 */
public class BGABanner extends FrameLayout {
    private final ViewPager mPager;
    private List<View> mViews = new ArrayList<>();
    private View mEnterView;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showEnter();
            }
        });
    }

    public void setData(List<View> views) {
        mViews = views == null ? new ArrayList<View>() : views;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showEnter();
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        mEnterView = enterResId == 0 ? null : getRootView().findViewById(enterResId);
        View skip = skipResId == 0 ? null : getRootView().findViewById(skipResId);
        for (View view : new View[] {mEnterView, skip}) {
            if (view != null) view.setOnClickListener(v -> delegate.onClickEnterOrSkip());
        }
        showEnter();
    }

    private void showEnter() {
        // Only the enter view is toggled here, and the skip view keeps its visibility on every
        // page. BGABanner itself also hides the skip view wherever it shows the enter view.
        if (mEnterView != null) mEnterView.setVisibility(mPager.getCurrentItem() >= mViews.size() - 1 ? VISIBLE : GONE);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
