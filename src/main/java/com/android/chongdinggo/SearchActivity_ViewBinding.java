/*
 * Connects the views of a SearchActivity layout to the activity's fields and click handlers, and
 * later undoes that connection. The constructor looks up each view by id through the Finder, casts
 * it to the expected widget type and stores it on the target. Three of those views also get a
 * debouncing click listener that forwards to the target's onClick. The raw views behind the
 * listeners are kept in private fields so that unbind can detach them, null every target field and
 * mark the binding as cleared.
 */
package com.android.chongdinggo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.view.MyListView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value is how unbind recognises a second
   * call.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener that was set on this view.
   */
  private View canelView;

  private View tvClearView;

  private View clickResetnetworkRefreshView;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // Looked up as a plain View first, not with findRequiredViewAsType, because the same uncast
    // view is needed below to attach the listener.
    view = finder.findRequiredView(source, R.id.canel, "field 'canel' and method 'onClick'");
    target.canel = finder.castView(view, R.id.canel, "field 'canel'", TextView.class);
    canelView = view;
    // The anonymous listener keeps a reference to the target activity until unbind replaces it
    // with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSearch = finder.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", ScrollView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.llResult = finder.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", FrameLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // This view is bound only for its click and gets no field on the target. It calls the
    // no-argument onClick overload rather than onClick(View).
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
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
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.canel = null;
    target.tvTip = null;
    target.listView = null;
    target.tvClear = null;
    target.llSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llResult = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // Removing the listener drops the view's reference to the target, so the activity is no longer
    // reachable through the view tree.
    canelView.setOnClickListener(null);
    canelView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
