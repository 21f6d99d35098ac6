/*
 * Binds a Fragment_Mine_Order to its layout with Butter Knife, filling the target's list, refresh
 * and status-view fields from resource ids in the constructor. A debounced listener on the
 * network-reset refresh view calls the target's no-argument onClick and discards which view was
 * clicked. unbind clears the same fields and that listener, then nulls target, so a repeat call
 * throws.
 */
package com.android.chongdinggo.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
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

public class Fragment_Mine_Order_ViewBinding<T extends Fragment_Mine_Order> implements Unbinder {
  protected T target;

  private View resetnetworkRefreshView;

  public Fragment_Mine_Order_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // gotowander_fm is bound alongside the other status layouts; as with them, a missing id or a
    // view that is not a FrameLayout throws here.
    target.gotowander_fm = finder.findRequiredViewAsType(source, R.id.gotowander_fm, "field 'gotowander_fm'", FrameLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    resetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the money screens, the clicked view p0 is not passed on, because onClick here
        // takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.gotowander_fm = null;
    target.noData = null;
    target.noDataTv = null;
    target.progressLoading = null;

    // Clearing the listener releases the reference to target that the anonymous class captured.
    resetnetworkRefreshView.setOnClickListener(null);
    resetnetworkRefreshView = null;

    this.target = null;
  }
}
