/*
 * Connects Fragment_BidHistory's annotated view fields and its retry click handler to views found
 * in the inflated layout, and undoes that on unbind. The constructor finds each required view by
 * id, casts it to the field's type, and sets a click listener on the retry button that calls
 * target.onClick. unbind nulls the fields and the listener so the fragment no longer holds those
 * views.
 */
package com.android.chongdinggo.fragment.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;

public class Fragment_BidHistory_ViewBinding<T extends Fragment_BidHistory> implements Unbinder {
  /**
   * Held until unbind clears the fields; it is then set to null, which unbind uses to detect a
   * second call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener set below.
   */
  private View clickResetnetworkRefreshView;

  public Fragment_BidHistory_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // The retry view has no field of its own; it is found only to attach the click handler, and
    // DebouncingOnClickListener filters out clicks that arrive in quick succession.
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    // Removing the listener drops its reference to target.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
