/*
 * Feeds a ViewPager from a fixed list of ready-made views, one per page. A page's view is added to
 * the container when the page is created and removed when it is released.
 */
package com.fentevel.rope_skipping.modules.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 首页banner，每页一个给定的view
 */
public class ViewPagerAdsAdapter extends PagerAdapter {
    private List<View> mViews;

    public ViewPagerAdsAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough
        // to match it.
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
}
