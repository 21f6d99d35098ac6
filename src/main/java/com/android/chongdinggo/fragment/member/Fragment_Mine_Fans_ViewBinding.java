/*
 * Wires a Fragment_Mine_Fans instance to its views. The constructor looks up eight views in source
 * through the Finder and stores each one in a field of target. It also gives the retry view a
 * click listener that calls target.onClick(). unbind reverses this: it nulls those fields, removes
 * the listener and drops target, so the fragment's view fields are only usable between
 * construction and unbind.
 */
package com.android.chongdinggo.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Fans_ViewBinding<T extends Fragment_Mine_Fans> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, and
   * unbind checks for that.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View view2131625051;

  public Fragment_Mine_Fans_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    view2131625051 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // The debouncing listener ignores further clicks until a runnable it posts to the main thread
    // re-enables them, so a double tap triggers one retry.
    view2131625051.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;

    view2131625051.setOnClickListener(null);
    view2131625051 = null;

    this.target = null;
  }
}
