/*
 * The height follows one registered page. resetHeight stores the position and requests layout, and
 * onMeasure measures that page's view with no height limit and makes the pager exactly that tall.
 */
package com.android.chongdinggo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * 高度随当前页内容的 ViewPager: 各页用 setObjectForPosition 登记自己的根 View, resetHeight 切换到该页的高度
 */
public class CustomViewpager extends ViewPager {
    private final HashMap<Integer, View> mChildrenViews = new HashMap<>();
    private int current;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no view registered for current, the incoming height spec is used unchanged.
        View child = mChildrenViews.get(current);
        if (child != null) {
            // UNSPECIFIED lets the page report its full height, e.g. 800 px, which becomes an
            // EXACTLY spec of 800.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        this.current = current;
        requestLayout();
    }

    public void setObjectForPosition(View view, int position) {
        // Registering a position again replaces its earlier view.
        mChildrenViews.put(position, view);
    }
}
