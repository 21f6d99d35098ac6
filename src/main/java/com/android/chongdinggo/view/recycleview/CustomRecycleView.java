/*
 * RecyclerView with a back-to-top button that callers wire up through GetToTop.
 */
package com.android.chongdinggo.view.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CustomRecycleView extends RecyclerView {

    public CustomRecycleView(Context context) {
        super(context);
    }

    public CustomRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 滑动超过 distance 像素后显示 top, 点击 top 回到顶部
     */
    public void GetToTop(final ImageView top, final int distance) {
        // Starts hidden; each scroll event sets it from the total vertical scroll offset, e.g.
        // with distance 1000 it shows at 1001 px and hides again at 1000.
        top.setVisibility(GONE);
        // Each call adds one more scroll listener, so calling it twice keeps two listeners
        // running.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                top.setVisibility(computeVerticalScrollOffset() > distance ? VISIBLE : GONE);
            }
        });
        top.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first item without a smooth scroll.
                scrollToPosition(0);
            }
        });
    }
}
