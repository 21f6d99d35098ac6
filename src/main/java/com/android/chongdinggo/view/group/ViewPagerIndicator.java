/*
 * Drives a banner ViewPager and draws a row of dot indicators for it. autoScroll stores the pager,
 * fragment manager and banner type and, except for type 2, starts a five-second auto-advance that
 * pauses while the pager is touched. setViewPager or setViewPager2 then sets the dot count,
 * installs an adapter that fakes 100000 pages by wrapping positions onto the list, and starts in
 * the middle. As pages scroll, the listener turns the position into a list index and offset, and
 * onDraw moves the highlighted dot to match; autoScroll must come first, because initViewPager
 * uses the pager and manager it stores.
 */
package com.android.chongdinggo.view.group;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.chongdinggo.R;
import com.android.chongdinggo.model.detail.Banner;

import java.util.ArrayList;

public class ViewPagerIndicator extends View {
	private float cx, cy;
	private float radius = 10, offset;
	private static final int MAX = 100 * 1000;
	private int count = 0;
	private Paint paint1, paint2;
	private ViewPager mViewPager;
	public  FragmentManager mFragmentManager;
	private ArrayList<Banner.Bannerdata> mBannerList;
	private ArrayList<String> mBannerList2;

	private BannerAdapter bannerAdapter;
	private final PageChangeListener mPageChangeListener = new PageChangeListener();
	private Runnable mScrollRunnable;

	private int mType;//1 为首页轮播图， 2为滚动广告
	public  boolean mDragging;  //页面是否手动触摸标志
	/**
	 * Cleared with setVisible(false) to pause auto-advance without stopping its loop.
	 */
	public boolean isVisible=true;

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	public void setNotifyDataSetChanged() {
		bannerAdapter.notifyDataSetChanged();
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint1.setColor(getResources().getColor(R.color.white));
		this.paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint2.setColor(getResources().getColor(R.color.app_title));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Dots are 4*radius apart. e.g. width 300, count 3, radius 10: cx = 110, dots at 110, 150,
		// 190.
		this.cx = (int) (getWidth() / 2 - (count - 1) * 2 * radius);
		cy = getHeight() / 5 * 4;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(cx + 4 * radius * i, cy, radius, paint1);
		}
		// The highlighted dot is drawn last, over the plain dot at cx + offset.
		canvas.drawCircle(cx + offset, cy, radius, paint2);
	}

	private void move(int pos, float x) {
		if (count > 0) {
			if (pos == count - 1) {
				// On the last page the dot stays put instead of sliding toward a dot that is not
				// there. Example: radius 10, pos 1, x 0.5 gives offset 60, halfway between the
				// second and third dots.
				offset = (int) (pos * 4 * radius);
			} else {
				offset = (int) ((pos + x) * 4 * radius);
			}
			invalidate();
		}
	}

	public void setViewPager(ArrayList<Banner.Bannerdata> bannerList) {
		this.mBannerList = bannerList;
		this.count = bannerList.size();
		initViewPager();
	}

	public void setViewPager2(ArrayList<String> bannerList2) {
		this.mBannerList2 = bannerList2;
		this.count = bannerList2.size();
		initViewPager();
	}

	public void autoScroll(FragmentManager fragmentManager,ViewPager viewPager, int type) {
		mType = type;
		mViewPager = viewPager;
		mFragmentManager = fragmentManager;
		if (mType != 2) {
			// A repeated call replaces the earlier loop instead of adding another.
			mViewPager.removeCallbacks(mScrollRunnable);
			mScrollRunnable = new Runnable() {
				@Override
				public void run() {
					int currentItem = mViewPager.getCurrentItem();
					// Skipped while the pager is touched or the view is hidden, but the next run
					// is posted again each time, so the loop keeps going.
					if (!mDragging && isVisible)
						mViewPager.setCurrentItem(currentItem + 1);
					mViewPager.postDelayed(this, 5000);
				}
			};
			mViewPager.postDelayed(mScrollRunnable, 5000);
			mViewPager.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
						case MotionEvent.ACTION_MOVE:
							mDragging = true;
							break;
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_CANCEL:
							mDragging = false;
							break;
						default:
							break;
					}
					// Returning false leaves the touch to the pager, so swiping still works.
					return false;
				}
			});
		} else {
			// Type 2 gets larger dots and no auto-advance.
			radius = 15;
		}
	}

	private void initViewPager() {
		/*
		 * 1.设置某一个位置 2.设置缓存的页面个数 3.页面监听
		 */
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.removeOnPageChangeListener(mPageChangeListener);
		mViewPager.addOnPageChangeListener(mPageChangeListener);
		// A new adapter is made each time a list is set, so the pager rebuilds its pages.
		bannerAdapter = new  BannerAdapter(mFragmentManager);
		mViewPager.setAdapter(bannerAdapter);
		// Set after the adapter: without one, ViewPager ignores the position.
		mViewPager.setCurrentItem(50000, false);
	}

	private class BannerAdapter extends FragmentStatePagerAdapter {

		private BannerAdapter(FragmentManager fm) {
			super(fm);
		}

		public int getCount() {
			return MAX;
		}

		public Fragment getItem(int pos) {
			BannerItemFragment fragment = null;
			// Wraps the fake position onto the list: with 3 banners, the start position 50000
			// shows index 2. An empty list makes count 0, and this modulo then throws.
			int index = pos % count;
			// Types 1 and 2 show the Bannerdata list, type 3 the string list; any other type returns
			// null.
			if (mType == 1 || mType == 2) {
				if (mBannerList != null) {
					Banner.Bannerdata banner = mBannerList.get(index);
					fragment = BannerItemFragment.newInstance(banner.getThumb(), mBannerList.size(), banner.getLink(), mType == 1);
				}
			} else if (mType == 3) {
				if (mBannerList2 != null) {
					String banner = mBannerList2.get(index);
					// For type 3 the same string serves as both image source and link key.
					fragment = BannerItemFragment.newInstance(banner, mBannerList2.size(), mBannerList2.get(index), false);
				}
			}
			return fragment;
		}

	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int pos, float x, int arg2) {
			// The same wrapping as getItem, so the dot follows the list index.
			int i = pos % count;
			move(i, x);
		}

		public void onPageSelected(int arg0) {
		}
	}
}
