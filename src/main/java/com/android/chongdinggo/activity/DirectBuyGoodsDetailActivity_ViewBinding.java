/*
 * Binds views of a goods-detail layout to fields of a DirectBuyGoodsDetailActivity and sends
 * clicks on nine of those views to the activity's single onClick method. The constructor looks up
 * each view by resource id through the Finder, casts it to the field's type, and keeps each
 * clickable view in a private field so unbind can detach its listener later. unbind works once per
 * binding: it nulls every bound field on the target, clears each stored listener, then drops the
 * target, so a second call throws IllegalStateException.
 */
package com.android.chongdinggo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

/**
 * The type parameter lets the same binding code fill any subclass of the activity, since only the
 * fields and onClick declared on DirectBuyGoodsDetailActivity are touched.
 */
public class DirectBuyGoodsDetailActivity_ViewBinding<T extends DirectBuyGoodsDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null value is how unbind detects that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each private View field keeps a view that got a click listener, so unbind can reach it again
   * without looking it up.
   */
  private View detailBottomBuyView;

  private View detailBottomShouwanView;

  private View clickResetnetworkRefreshView;

  private View storeMsgView;

  private View tabDetailView;

  private View tabCommentView;

  private View mainTopBackView;

  /**
   * Main top back, main top right and store in have no field on the target, so these private
   * fields are the only references to them.
   */
  private View mainTopRightView;

  private View storeInView;

  public DirectBuyGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method being bound, and the Finder puts it in the
    // error it reports when the id is absent from the source.
    view = finder.findRequiredView(source, R.id.detail_bottom_buy, "field 'detailBottomBuy' and method 'onClick'");
    // castView checks the found view against LinearLayout before it is assigned, so a layout that
    // changes the widget type fails here instead of at first use.
    target.detailBottomBuy = finder.castView(view, R.id.detail_bottom_buy, "field 'detailBottomBuy'", LinearLayout.class);
    detailBottomBuyView = view;
    // Butter Knife's debouncing listener ignores a click that arrives before its shared flag is
    // reset on the next main-thread pass, so quick repeated taps on any bound view reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, which receives the clicked view and must
        // tell the nine views apart by their ids.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call for fields that need no
    // listener.
    target.detailBottomShouwanTv = finder.findRequiredViewAsType(source, R.id.detail_bottom_shouwan_tv, "field 'detailBottomShouwanTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan' and method 'onClick'");
    target.detailBottomShouwan = finder.castView(view, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan'", LinearLayout.class);
    detailBottomShouwanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    view = finder.findRequiredView(source, R.id.store_msg, "field 'storeMsg' and method 'onClick'");
    target.storeMsg = finder.castView(view, R.id.store_msg, "field 'storeMsg'", LinearLayout.class);
    storeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names differ from the ids here, for example singleMoney is bound from
    // direct_goods_detail_money, so renaming an id in the layout means changing only the id, not
    // the field.
    target.singleMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_money, "field 'singleMoney'", TextView.class);
    target.goods_list_item_add = finder.findRequiredViewAsType(source, R.id.goods_list_item_add, "field 'goods_list_item_add'", TextView.class);
    target.singleScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_score, "field 'singleScore'", TextView.class);
    target.totalScore = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_score, "field 'totalScore'", TextView.class);
    target.totalMoney = finder.findRequiredViewAsType(source, R.id.direct_goods_detail_bottom_money, "field 'totalMoney'", TextView.class);
    target.tvTabDetail = finder.findRequiredViewAsType(source, R.id.tv_tab_goods_detail, "field 'tvTabDetail'", TextView.class);
    target.tvTabComment = finder.findRequiredViewAsType(source, R.id.tv_tab_comment, "field 'tvTabComment'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_tab_goods_detail, "field 'tabDetail' and method 'onClick'");
    target.tabDetail = finder.castView(view, R.id.rl_tab_goods_detail, "field 'tabDetail'", RelativeLayout.class);
    tabDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_comment, "field 'tabComment' and method 'onClick'");
    target.tabComment = finder.castView(view, R.id.rl_tab_comment, "field 'tabComment'", RelativeLayout.class);
    tabCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab underline views are bound as plain View, so no cast is done and any widget type
    // in the layout is accepted.
    target.lineTabDetail = finder.findRequiredView(source, R.id.line_tab_goods_detail, "field 'lineTabDetail'");
    target.lineTabComment = finder.findRequiredView(source, R.id.line_tab_comment, "field 'lineTabComment'");
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The description mentions only the method, because this view is bound for its click and never
    // stored on the target.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_right, "method 'onClick'");
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
    storeInView = view;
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
    // Guards against a second unbind, which would otherwise call setOnClickListener on the private
    // View fields after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each target field drops the activity's references to views of a layout it no longer
    // shows.
    target.detailBottomBuy = null;
    target.detailBottomShouwanTv = null;
    target.detailBottomShouwan = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.noDataImg = null;
    target.noDataTv = null;
    target.noData = null;
    target.pager = null;
    target.detailTitle = null;
    target.titleType = null;
    target.indicator = null;
    target.banner = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeMsg = null;
    target.singleMoney = null;
    target.goods_list_item_add = null;
    target.singleScore = null;
    target.totalScore = null;
    target.totalMoney = null;
    target.tvTabDetail = null;
    target.tvTabComment = null;
    target.tabDetail = null;
    target.tabComment = null;
    target.lineTabDetail = null;
    target.lineTabComment = null;
    target.mViewPager = null;

    // Each anonymous listener captures target, so clearing it removes the path from the view back
    // to the activity; the field is nulled afterwards so this binding holds nothing either.
    detailBottomBuyView.setOnClickListener(null);
    detailBottomBuyView = null;
    detailBottomShouwanView.setOnClickListener(null);
    detailBottomShouwanView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    storeMsgView.setOnClickListener(null);
    storeMsgView = null;
    tabDetailView.setOnClickListener(null);
    tabDetailView = null;
    tabCommentView.setOnClickListener(null);
    tabCommentView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    storeInView.setOnClickListener(null);
    storeInView = null;

    // Cleared last, after all fields and listeners, so the guard above reports cleared only once
    // every step has run.
    this.target = null;
  }
}
