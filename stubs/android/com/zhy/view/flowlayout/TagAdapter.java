// Stand-in for FlowLayout (com.zhy.view.flowlayout), written from the app's calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Makes one tag view per item of the given list (kept, not copied). */
public abstract class TagAdapter<T> {
    private final List<T> mData;
    TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags from the list as it is now. */
    public void notifyDataChanged() {
        if (mLayout != null) mLayout.showTags();
    }

    int getCount() {
        return mData == null ? 0 : mData.size();
    }

    View makeView(FlowLayout parent, int position) {
        return getView(parent, position, mData.get(position));
    }
}
