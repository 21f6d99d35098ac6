/*
 * Load-more footer for BaseRecyclerViewAdapter lists: names the footer layout and the ids of its
 * loading, load-failed and load-ended views, which the base LoadMoreView shows according to the
 * load state.
 */
package com.android.chongdinggo.view.recycleview;

import com.android.chongdinggo.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more footer of the app's lists.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
