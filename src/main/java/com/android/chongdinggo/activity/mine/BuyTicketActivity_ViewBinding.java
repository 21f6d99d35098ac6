/*
 * Connects a BuyTicketActivity to its layout. The constructor looks up each required view through
 * ButterKnife's Finder and stores it in a field of the activity. It also attaches click listeners
 * that all forward to the activity's single onClick. References to the six clickable views are
 * kept in this object so unbind can detach their listeners later. The constructor runs once after
 * the layout exists, and unbind may be called at most once; it clears every field it set and then
 * marks the binding as spent.
 */
package com.android.chongdinggo.activity.mine;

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

public class BuyTicketActivity_ViewBinding<T extends BuyTicketActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can take the click listener off this view again; the five View fields
   * below play the same role for their views.
   */
  private View clickResetnetworkRefreshView;

  private View mainTopBackView;

  private View mineVoucherView;

  private View addView;

  private View reduceView;

  private View gotopayView;

  public BuyTicketActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // This view is both an activity field and a click target, so it is looked up once as a plain
    // View and then cast. The description string names both uses, so a missing id fails with an
    // exception saying what the view was needed for.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding. Every listener
    // here passes the clicked view to the same onClick, which tells the buttons apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are looked up and cast in one call each; a missing id or a view of
    // another class fails right away instead of leaving a null field.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.really_price = finder.findRequiredViewAsType(source, R.id.really_price, "field 'really_price'", TextView.class);
    target.really_bean = finder.findRequiredViewAsType(source, R.id.really_bean, "field 'really_bean'", TextView.class);
    target.buy_number = finder.findRequiredViewAsType(source, R.id.buy_number, "field 'buy_number'", TextView.class);
    // From here on the views are click-only: nothing is stored in the activity, only in this
    // binding for later release.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_voucher, "method 'onClick'");
    mineVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reduce, "method 'onClick'");
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gotopay, "method 'onClick'");
    gotopayView = view;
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
    // Guards against a second unbind, which would otherwise dereference the views already cleared
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be collected with the layout; the activity must
    // not touch them after this point.
    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;
    target.progress = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.really_price = null;
    target.really_bean = null;
    target.buy_number = null;

    // Removing each listener drops the anonymous class's reference to target, so a view that
    // outlives the activity does not keep it reachable.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    mineVoucherView.setOnClickListener(null);
    mineVoucherView = null;
    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    gotopayView.setOnClickListener(null);
    gotopayView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
