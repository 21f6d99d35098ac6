/*
 * Binds Fragment11's views and click handlers, and later undoes them. The constructor fills
 * twenty-five of the target's fields by id, most with a checked type, and attaches debouncing
 * listeners to four views that all forward to target.onClick. Two of those views, the retry text
 * and the sign-in text, are also stored in target fields; the topline and big-market views are
 * kept only here. unbind nulls the same twenty-five fields, detaches the four listeners and drops
 * target, and a second call throws.
 */
package com.android.chongdinggo.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.AutoVerticalScrollTextView;
import com.android.chongdinggo.view.MyGridView;
import com.android.chongdinggo.view.group.VRefreshLayout;
import com.android.chongdinggo.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment11_ViewBinding<T extends Fragment11> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can find the views whose listeners it must remove.
   */
  private View clickResetnetworkRefreshView;

  private View mineSignInView;

  private View toplineLlView;

  private View bigMarketView;

  public Fragment11_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // The field bannerpager is filled from the id bannerpager_fragment; fields and ids need not
    // share names, so a changed layout id must be changed here, not in the field.
    target.bannerpager = finder.findRequiredViewAsType(source, R.id.bannerpager_fragment, "field 'bannerpager'", ViewPager.class);
    target.viewPagerIndicator1 = finder.findRequiredViewAsType(source, R.id.viewPagerIndicator1, "field 'viewPagerIndicator1'", ViewPagerIndicator.class);
    target.main_voucher_grid = finder.findRequiredViewAsType(source, R.id.main_voucher_grid, "field 'main_voucher_grid'", NestFullListView.class);
    target.auction_topline_tv = finder.findRequiredViewAsType(source, R.id.auction_topline_tv, "field 'auction_topline_tv'", AutoVerticalScrollTextView.class);
    target.main_fragment_grid_sort1 = finder.findRequiredViewAsType(source, R.id.main_fragment_grid_sort1, "field 'main_fragment_grid_sort1'", NestFullListView.class);
    // gridview comes from detail_like_grid1, which is a different view from detail_like_grid,
    // bound further down to its own field.
    target.gridview = finder.findRequiredViewAsType(source, R.id.detail_like_grid1, "field 'gridview'", MyGridView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    // The retry view is fetched once untyped for the listener, then castView checks that it is a
    // TextView for the field; the quoted text names both uses in any failure message.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    // Every listener calls the one target.onClick, which must tell the four views apart by id;
    // DebouncingOnClickListener drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    // findRequiredView checks only that the view exists, so these three fields get a plain View of
    // any class.
    target.auctioning_v = finder.findRequiredView(source, R.id.auctioning_v, "field 'auctioning_v'");
    target.newerprefecture_v = finder.findRequiredView(source, R.id.newerprefecture_v, "field 'newerprefecture_v'");
    target.mine_auction_v = finder.findRequiredView(source, R.id.mine_auction_v, "field 'mine_auction_v'");
    target.auctioning_lt = finder.findRequiredViewAsType(source, R.id.auctioning_lt, "field 'auctioning_lt'", RelativeLayout.class);
    target.newerprefecture_lt = finder.findRequiredViewAsType(source, R.id.newerprefecture_lt, "field 'newerprefecture_lt'", RelativeLayout.class);
    target.mine_auction_lt = finder.findRequiredViewAsType(source, R.id.mine_auction_lt, "field 'mine_auction_lt'", RelativeLayout.class);
    target.type_ll = finder.findRequiredViewAsType(source, R.id.type_ll, "field 'type_ll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.mine_sign_in, "field 'mine_sign_in' and method 'onClick'");
    target.mine_sign_in = finder.castView(view, R.id.mine_sign_in, "field 'mine_sign_in'", TextView.class);
    mineSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detail_like_grid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detail_like_grid'", MyGridView.class);
    target.custom_ll = finder.findRequiredViewAsType(source, R.id.custom_ll, "field 'custom_ll'", LinearLayout.class);
    // The topline and big-market views have click handlers but no target field.
    view = finder.findRequiredView(source, R.id.topline_ll, "method 'onClick'");
    toplineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.big_market, "method 'onClick'");
    bigMarketView = view;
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
    // target is null only after an earlier unbind, so this guard lets unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.mainTopTitle = null;
    target.bannerpager = null;
    target.viewPagerIndicator1 = null;
    target.main_voucher_grid = null;
    target.auction_topline_tv = null;
    target.main_fragment_grid_sort1 = null;
    target.gridview = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.clickResetnetworkRefresh = null;
    target.scroll = null;
    target.noDataTv = null;
    target.noData = null;
    target.mRefreshLayout = null;
    target.auctioning_v = null;
    target.newerprefecture_v = null;
    target.mine_auction_v = null;
    target.auctioning_lt = null;
    target.newerprefecture_lt = null;
    target.mine_auction_lt = null;
    target.type_ll = null;
    target.mine_sign_in = null;
    target.detail_like_grid = null;
    target.custom_ll = null;

    // The listeners are anonymous classes that capture target, so clearing them releases the
    // fragment from these views.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mineSignInView.setOnClickListener(null);
    mineSignInView = null;
    toplineLlView.setOnClickListener(null);
    toplineLlView = null;
    bigMarketView.setOnClickListener(null);
    bigMarketView = null;

    // Nulled last so the guard above fires on any later call.
    this.target = null;
  }
}
