/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key, and destroyItem removes it
 * again. isViewFromObject matches keys to views by identity. getCount treats a null list as zero
 * pages.
 */
package com.dordezo.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器类
 */
public final class ViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<View>();

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

	/**
	 * 销毁position位置的界面
	 */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

	/**
	 * 获取要滑动的控件的数量
	 */
    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

	/**
	 * 将position位置的界面添加到容器中并返回该界面
	 */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        // Returning the view itself as the key lets isViewFromObject match it with a plain ==
        // comparison.
        return views.get(position);
    }

	/**
	 * 判断是否由对象生成界面
	 */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
