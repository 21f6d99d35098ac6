/*
 * Fills the view fields of a GoodsDetailActivity from a ButterKnife Finder and source, and routes
 * clicks on six views to the activity's single onClick(View). The constructor looks up each id in
 * source, casts the view to the field's declared type and stores it on target. The six clickable
 * views are also kept in private fields, because three of them have no field on the activity.
 * unbind() reverses all of this: it nulls every target field, detaches the six listeners through
 * the kept views and then drops target, so it may run only once per binding.
 */
package com.android.chongdinggo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.CustomViewpager;
import com.android.chongdinggo.view.RY_Scrollview;
import com.android.chongdinggo.view.group.ViewPagerIndicator;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxtzhang.nestlistview.NestFullListView;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(); a null value here is how unbind()
   * detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener; the same view is also stored as
   * target.bid_history.
   */
  private View bidHistoryView;

  private View detailGoodsLlView;

  private View bidAuctionView;

  /**
   * main_top_back, history_trending_ll and contact_aishang are bound only for clicks, so these
   * fields are the only handle unbind() has on them.
   */
  private View mainTopBackView;

  private View historyTrendingLlView;

  private View contactAishangView;

  /**
   * Every lookup is required: Finder throws when an id is missing from source or the view has the
   * wrong type, and the quoted description names the field or method in that error. Binding runs
   * in declaration order, so a failure part way through leaves the earlier fields already set.
   */
  public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.reutrns_rate = finder.findRequiredViewAsType(source, R.id.reutrns_rate, "field 'reutrns_rate'", TextView.class);
    target.rightnow_price = finder.findRequiredViewAsType(source, R.id.rightnow_price, "field 'rightnow_price'", TextView.class);
    target.market_price = finder.findRequiredViewAsType(source, R.id.market_price, "field 'market_price'", TextView.class);
    target.product_name = finder.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
    target.begin_price = finder.findRequiredViewAsType(source, R.id.begin_price, "field 'begin_price'", TextView.class);
    target.addprice_range = finder.findRequiredViewAsType(source, R.id.addprice_range, "field 'addprice_range'", TextView.class);
    target.brokerage = finder.findRequiredViewAsType(source, R.id.brokerage, "field 'brokerage'", TextView.class);
    target.auctioning_counttime = finder.findRequiredViewAsType(source, R.id.auctioning_counttime, "field 'auctioning_counttime'", TextView.class);
    target.have_consumered_money = finder.findRequiredViewAsType(source, R.id.have_consumered_money, "field 'have_consumered_money'", TextView.class);
    // A view that has both a field and a click is found once as a plain View and then cast for the
    // field, and the uncast reference is kept for unbinding.
    view = finder.findRequiredView(source, R.id.bid_history, "field 'bid_history' and method 'onClick'");
    target.bid_history = finder.castView(view, R.id.bid_history, "field 'bid_history'", LinearLayout.class);
    bidHistoryView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view on to
    // target.onClick, which tells the click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bid_range = finder.findRequiredViewAsType(source, R.id.bid_range, "field 'bid_range'", LinearLayout.class);
    target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewpager.class);
    target.kill_millsecond = finder.findRequiredViewAsType(source, R.id.kill_millsecond, "field 'kill_millsecond'", TextView.class);
    target.kill_minute = finder.findRequiredViewAsType(source, R.id.kill_minute, "field 'kill_minute'", TextView.class);
    target.kill_second = finder.findRequiredViewAsType(source, R.id.kill_second, "field 'kill_second'", TextView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // The field scrollview reads the view whose id is scollview; the two spellings differ, and
    // both stay as written.
    target.scrollview = finder.findRequiredViewAsType(source, R.id.scollview, "field 'scrollview'", RY_Scrollview.class);
    view = finder.findRequiredView(source, R.id.detail_goods_ll, "field 'detail_goods_ll' and method 'onClick'");
    target.detail_goods_ll = finder.castView(view, R.id.detail_goods_ll, "field 'detail_goods_ll'", LinearLayout.class);
    detailGoodsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_grid_sort = finder.findRequiredViewAsType(source, R.id.detail_grid_sort, "field 'detail_grid_sort'", NestFullListView.class);
    target.detail_grid_sort_range = finder.findRequiredViewAsType(source, R.id.detail_grid_sort_range, "field 'detail_grid_sort_range'", NestFullListView.class);
    // The field is bidauction while the layout id is bid_auction.
    view = finder.findRequiredView(source, R.id.bid_auction, "field 'bidauction' and method 'onClick'");
    target.bidauction = finder.castView(view, R.id.bid_auction, "field 'bidauction'", TextView.class);
    bidAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shareing_order_lt = finder.findRequiredViewAsType(source, R.id.shareing_order_lt, "field 'shareing_order_lt'", RelativeLayout.class);
    target.past_turnover_lt = finder.findRequiredViewAsType(source, R.id.past_turnover_lt, "field 'past_turnover_lt'", RelativeLayout.class);
    target.auction_rule_lt = finder.findRequiredViewAsType(source, R.id.auction_rule_lt, "field 'auction_rule_lt'", RelativeLayout.class);
    // These three are read as plain View with no cast, since their fields need no subtype.
    target.shareing_order_v = finder.findRequiredView(source, R.id.shareing_order_v, "field 'shareing_order_v'");
    target.past_turnover_v = finder.findRequiredView(source, R.id.past_turnover_v, "field 'past_turnover_v'");
    target.auction_rule_v = finder.findRequiredView(source, R.id.auction_rule_v, "field 'auction_rule_v'");
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.bannerpager_fragment = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager_fragment'", ViewPager.class);
    target.no_bidhistory = finder.findRequiredViewAsType(source, R.id.no_bidhistory, "field 'no_bidhistory'", TextView.class);
    target.no_bidrange = finder.findRequiredViewAsType(source, R.id.no_bidrange, "field 'no_bidrange'", TextView.class);
    target.top_price = finder.findRequiredViewAsType(source, R.id.top_price, "field 'top_price'", TextView.class);
    target.safe_price = finder.findRequiredViewAsType(source, R.id.safe_price, "field 'safe_price'", TextView.class);
    target.bid_range_ll = finder.findRequiredViewAsType(source, R.id.bid_range_ll, "field 'bid_range_ll'", LinearLayout.class);
    // From here on, the views get only a click listener; no target field is set for them.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_trending_ll, "method 'onClick'");
    historyTrendingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_aishang, "method 'onClick'");
    contactAishangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once per binding: target is read into a local, and a null value means
   * unbind() already ran, so the call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list mirrors the fields set in the constructor, so any new binding there needs a
    // matching null here.
    target.reutrns_rate = null;
    target.rightnow_price = null;
    target.market_price = null;
    target.product_name = null;
    target.begin_price = null;
    target.addprice_range = null;
    target.brokerage = null;
    target.auctioning_counttime = null;
    target.have_consumered_money = null;
    target.bid_history = null;
    target.bid_range = null;
    target.viewpager = null;
    target.kill_millsecond = null;
    target.kill_minute = null;
    target.kill_second = null;
    target.refreshLayout = null;
    target.scrollview = null;
    target.detail_goods_ll = null;
    target.detail_grid_sort = null;
    target.detail_grid_sort_range = null;
    target.bidauction = null;
    target.shareing_order_lt = null;
    target.past_turnover_lt = null;
    target.auction_rule_lt = null;
    target.shareing_order_v = null;
    target.past_turnover_v = null;
    target.auction_rule_v = null;
    target.viewPagerIndicator1 = null;
    target.bannerpager_fragment = null;
    target.no_bidhistory = null;
    target.no_bidrange = null;
    target.top_price = null;
    target.safe_price = null;
    target.bid_range_ll = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    bidHistoryView.setOnClickListener(null);
    bidHistoryView = null;
    detailGoodsLlView.setOnClickListener(null);
    detailGoodsLlView = null;
    bidAuctionView.setOnClickListener(null);
    bidAuctionView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    historyTrendingLlView.setOnClickListener(null);
    historyTrendingLlView = null;
    contactAishangView.setOnClickListener(null);
    contactAishangView = null;

    // Clearing target last arms the double-unbind check at the top.
    this.target = null;
  }
}
