/*
 * Connects a Fragment_group_BrandNation_Sort to its inflated layout. The constructor looks up
 * seven required views by id, stores them in the target's fields, and hooks the refresh button to
 * the no-argument target.onClick(). unbind reverses every step. It can run only once, because it
 * nulls the stored target and a second call then throws.
 */
package com.android.chongdinggo.fragment.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;

public class Fragment_group_BrandNation_Sort_ViewBinding<T extends Fragment_group_BrandNation_Sort> implements Unbinder {
  protected T target;

  /**
   * Keeps the refresh button so unbind can detach its listener; no field on the target holds this
   * view.
   */
  private View view2131625051;

  public Fragment_group_BrandNation_Sort_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // findRequiredView fails binding if source has no view with this id, and
    // findRequiredViewAsType above also fails on a wrong view type.
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131625051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because this target's onClick takes no arguments;
        // DebouncingOnClickListener suppresses rapid repeat taps before doClick runs.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;

    // Removing the listener breaks the view's reference to the anonymous listener, and through it
    // to target.
    view2131625051.setOnClickListener(null);
    view2131625051 = null;

    this.target = null;
  }
}
