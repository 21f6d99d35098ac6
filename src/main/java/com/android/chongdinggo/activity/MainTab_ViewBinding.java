/*
 * Binds MainTab's views and clicks to a view hierarchy. The constructor looks up each view in
 * source through the Finder, stores it in a field of the target, and routes clicks to the target's
 * onClick methods. Five clickable views are also kept in private fields so that unbind can detach
 * their listeners. Every lookup is required, so a layout that lacks any of these ids fails during
 * construction.
 */
package com.android.chongdinggo.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class MainTab_ViewBinding<T extends MainTab> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other four
   * View fields.
   */
  private View view2131624232;

  private View view2131625051;

  private View view2131624235;

  private View view2131624098;

  private View view2131624088;

  public MainTab_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field description, if the id is absent or
    // the view has another type.
    target.sortTab = finder.findRequiredViewAsType(source, R.id.sort_tab, "field 'sortTab'", TabLayout.class);
    // Fetched as a plain View because it serves both as a field and as a click source; castView
    // then checks that it is an ImageView.
    view = finder.findRequiredView(source, R.id.sort_list, "field 'sortList' and method 'onClick'");
    target.sortList = finder.castView(view, R.id.sort_list, "field 'sortList'", ImageView.class);
    view2131624232 = view;
    // The debouncing listener drops quick repeat clicks, then passes the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sortViewpager = finder.findRequiredViewAsType(source, R.id.sort_viewpager, "field 'sortViewpager'", ViewPager.class);
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.gridView_sort = finder.findRequiredViewAsType(source, R.id.gridView_sort, "field 'gridView_sort'", GridView.class);
    target.popSort = finder.findRequiredViewAsType(source, R.id.pop_sort, "field 'popSort'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131625051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131624235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131624098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131624088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four listeners, this one calls the no-argument onClick overload, so the
        // clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null right after this check, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortTab = null;
    target.sortList = null;
    target.sortViewpager = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.gridView_sort = null;
    target.popSort = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // target reachable.
    view2131624232.setOnClickListener(null);
    view2131624232 = null;
    view2131625051.setOnClickListener(null);
    view2131625051 = null;
    view2131624235.setOnClickListener(null);
    view2131624235 = null;
    view2131624098.setOnClickListener(null);
    view2131624098 = null;
    view2131624088.setOnClickListener(null);
    view2131624088 = null;
  }
}
