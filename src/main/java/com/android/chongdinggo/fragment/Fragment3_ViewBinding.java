/*
 * Binds the views of a Fragment3 layout to the fragment's fields, routes three clickable views to
 * its onClick, and undoes all of it on unbind. The constructor looks up each view by id in the
 * given source through the Finder, assigns the fields, and keeps the three clickable views so that
 * unbind can detach their listeners later. Unbind must follow construction and run only once,
 * because a second call throws.
 */
package com.android.chongdinggo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;

public class Fragment3_ViewBinding<T extends Fragment3> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These clickable views are kept only so unbind can remove their listeners, since the fragment
   * holds no field for them.
   */
  private View clickResetnetworkRefreshView;

  private View mainTopSearchView;

  private View mainTopSortView;

  public Fragment3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes the Finder fail here, and
    // the quoted text names the field in its error.
    target.listview = finder.findRequiredViewAsType(source, R.id.sort_listview, "field 'listview'", ListView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    // The debouncing listener drops rapid repeat taps, and all three listeners call the same
    // target.onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_search, "method 'onClick'");
    mainTopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_sort, "method 'onClick'");
    mainTopSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes a second unbind fail with a clear message instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous class that captures the target.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mainTopSearchView.setOnClickListener(null);
    mainTopSearchView = null;
    mainTopSortView.setOnClickListener(null);
    mainTopSortView = null;

    this.target = null;
  }
}
