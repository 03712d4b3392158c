package com.jalrilio.previewpvlib;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrilio.previewpvlib.enitity.ThumbViewInfo;
import com.jalrilio.previewpvlib.view.BasePhotoFragment;

import java.util.List;

/**
 * 图片预览: pages the pictures GPreviewBuilder gives, one fragment of its page class each.
 */
public class GPreviewActivity extends FragmentActivity {

    static final String KEY_DATA = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_FRAGMENT = "className";
    static final String KEY_DRAG = "isDrag";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_SINGLE_SHOW = "isSingleShow";
    static final String KEY_TYPE = "type";

    private ViewPager mViewPager;
    private FragmentStatePagerAdapter mAdapter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpreview);
        Intent it = getIntent();
        final List<ThumbViewInfo> data = it.getParcelableArrayListExtra(KEY_DATA);
        final int position = it.getIntExtra(KEY_POSITION, 0);
        final Class<? extends BasePhotoFragment> fragmentClass = (Class<? extends BasePhotoFragment>) it.getSerializableExtra(KEY_FRAGMENT);
        final boolean drag = it.getBooleanExtra(KEY_DRAG, false);
        final boolean singleFling = it.getBooleanExtra(KEY_SINGLE_FLING, false);

        mViewPager = findViewById(R.id.viewPager);
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return data.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                return BasePhotoFragment.newInstance(fragmentClass, data.get(i), i == position, drag, singleFling);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);

        // "2/5" over the pages; a single picture shows it only when setSingleShowType(true).
        final TextView indicator = findViewById(R.id.tvIndicator);
        if (it.getSerializableExtra(KEY_TYPE) == GPreviewBuilder.IndicatorType.Number
                && (data.size() > 1 || it.getBooleanExtra(KEY_SINGLE_SHOW, false))) {
            ViewPager.SimpleOnPageChangeListener counter = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    indicator.setText((i + 1) + "/" + data.size());
                }
            };
            counter.onPageSelected(mViewPager.getCurrentItem());
            mViewPager.addOnPageChangeListener(counter);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back shrinks the current picture into its thumbnail, then the preview closes.
        ((BasePhotoFragment) mAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem())).transformOut();
    }
}
