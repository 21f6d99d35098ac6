/*
 * Connects a Fragment33 to its layout. The constructor looks up nine required views, including a
 * ListView and a MyGridView, and routes taps on the refresh button to target.onClick, passing
 * along the clicked view. unbind nulls every field, detaches the listener and clears the stored
 * target. That makes it single-use: any later call throws.
 */
package com.android.chongdinggo.fragment.member;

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
import com.android.chongdinggo.view.MyGridView;

public class Fragment33_ViewBinding<T extends Fragment33> implements Unbinder {
  protected T target;

  /**
   * Holds the refresh button only so unbind can remove its click listener; it is not one of the
   * target's fields.
   */
  private View view2131625051;

  public Fragment33_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.listview = finder.findRequiredViewAsType(source, R.id.sort_listview, "field 'listview'", ListView.class);
    // The gridview field is bound to the view whose id is listView, while the ListView field comes
    // from sort_listview.
    target.gridview = finder.findRequiredViewAsType(source, R.id.listView, "field 'gridview'", MyGridView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // The refresh button is looked up separately because it only receives a listener; a missing id
    // fails binding here.
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131625051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the sort fragment's binding, this one forwards the clicked view, so
        // Fragment33.onClick can branch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The stored target doubles as a once-only guard: after the first unbind it is null, and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.gridview = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;

    // Clearing the listener drops the listener's hidden reference to target, so the view no longer
    // holds the fragment.
    view2131625051.setOnClickListener(null);
    view2131625051 = null;

    this.target = null;
  }
}
