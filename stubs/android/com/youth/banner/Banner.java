// Stand-in for Banner 1.4 (com.youth.banner), written from the app's calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through images shown by the ImageLoader, turning every 2 s and back to the first after the
 * last; dots and the page's title show as the style asks (see BannerConfig). A tap reports the
 * page's position.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 2000;

    private final BannerViewPager mPager;
    private final LinearLayout mDots;
    private final TextView mTitle;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles;
    private int mStyle = 1;
    private int mGravity = BannerConfig.CENTER;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // Turning goes on while a finger is on the pager, where the library pauses it on
            // touch.
            if (mImages.size() > 1) {
                // Jumps straight back to the first page after the last, where the library's extra
                // end pages let it keep scrolling forward.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new BannerViewPager(context);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public void setBannerStyle(int style) {
        mStyle = style;
    }

    public void setIndicatorGravity(int gravity) {
        mGravity = gravity;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    public void setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
    }

    public void setBannerTitles(List<String> titles) {
        mTitles = titles;
    }

    /** Shows the images set so far from the first one and starts turning. */
    public void start() {
        removeCallbacks(mTurn);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        mDots.removeAllViews();
        mDots.setGravity(mGravity == 5 ? Gravity.START : mGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        // Style 2 gets no dots and no page number here, and style 3 gets no number, where the
        // library shows a number indicator for both.
        mDots.setVisibility(mStyle == 1 || mStyle >= 4 ? VISIBLE : GONE);
        for (int i = 0; i < mImages.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            mDots.addView(dot, lp);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) mImageLoader.displayImage(container.getContext(), mImages.get(position), image);
                image.setOnClickListener(v -> {
                    if (mListener != null) mListener.OnBannerClick(position);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPage(0);
        postDelayed(mTurn, DELAY);
    }

    private void showPage(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            ((GradientDrawable) mDots.getChildAt(i).getBackground()).setColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
        boolean titled = mStyle >= 3 && mTitles != null && position < mTitles.size();
        mTitle.setText(titled ? mTitles.get(position) : "");
        mTitle.setVisibility(titled ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}
