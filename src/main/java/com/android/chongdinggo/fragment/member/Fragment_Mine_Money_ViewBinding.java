/*
 * Binds the views of a Fragment_Mine_Money to its layout with Butter Knife. The constructor
 * resolves a toolbar, a CustomRecycleView, a SwipeRefreshLayout and several status layouts by
 * resource id into the target's fields. Only the refresh view inside the network-reset area gets a
 * click listener, and that listener forwards to the target's onClick(View). unbind nulls those
 * fields, detaches the listener and clears target, so a binding can be unbound once.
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

public class Fragment_Mine_Money_ViewBinding<T extends Fragment_Mine_Money> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its listener; the target has no field for this view.
   */
  private View resetnetworkRefreshView;

  public Fragment_Mine_Money_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // The field name and the resource id differ here: mRecyclerView is read from R.id.listView. A
    // missing id or a view of the wrong class throws during lookup.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    resetnetworkRefreshView = view;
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
    // A second unbind call fails here, because the last step of the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;

    resetnetworkRefreshView.setOnClickListener(null);
    resetnetworkRefreshView = null;

    this.target = null;
  }
}
