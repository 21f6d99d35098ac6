/*
 * Wires the fragment's view fields and click handlers to its inflated layout, in the form
 * ButterKnife's generated bindings take. The constructor looks up each view by resource id in the
 * given source through the Finder and stores it on the target fragment. It also attaches
 * debouncing click listeners that forward to the fragment's onClick methods. The nine clickable
 * views are kept in this object's own fields because unbind needs them to remove the listeners.
 * Construction comes first; unbind may run once, after which the target's view fields are null and
 * a second call throws.
 */
package com.android.chongdinggo.fragment.member;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.MyGridView;
import com.android.chongdinggo.view.group.CountDownTimerView;
import com.android.chongdinggo.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Generic over T so a subclass of the fragment can reuse this binding; the target fields it
 * touches are assigned directly, so they must be visible from this package.
 */
public class Fragment_Mine_TeamDetail_ViewBinding<T extends Fragment_Mine_TeamDetail> implements Unbinder {
  /**
   * Held until unbind; a null here is how unbind detects that the bindings were already cleared.
   */
  protected T target;

  /**
   * These nine views are the ones that got click listeners and are kept only so unbind can detach
   * each one; main_top_back and click_resetnetwork_refresh have no field on the target at all.
   */
  private View llTuanGoodsLlView;

  private View llTuanDetailInfoIsopenLlView;

  private View llTuanBottomCommonInviteView;

  private View llTuanBottomCommonCanView;

  private View llTuanBottomFailKaiView;

  private View llTuanBottomSuccedOrderView;

  private View mainTopRightView;

  private View mainTopBackView;

  private View clickResetnetworkRefreshView;

  /**
   * Runs all lookups eagerly against source, with the Finder deciding how to search it. The first
   * missing id makes findRequiredView throw an IllegalStateException whose message quotes the
   * description string. Lookups after that never run, so the target is left partly bound.
   */
  public Fragment_Mine_TeamDetail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.top = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.llTuanGoodsStuats = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_stuats, "field 'llTuanGoodsStuats'", ImageView.class);
    target.llTuanGoodsTitle = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_title, "field 'llTuanGoodsTitle'", TextView.class);
    target.llTuanGoodsPriceBefore = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_price_before, "field 'llTuanGoodsPriceBefore'", TextView.class);
    target.llTuanGoodsTip = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_tip, "field 'llTuanGoodsTip'", TextView.class);
    target.llTuanGoodsPriceAfter = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_price_after, "field 'llTuanGoodsPriceAfter'", TextView.class);
    target.llTuanGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_img, "field 'llTuanGoodsImg'", ImageView.class);
    // A view that is both a field and a click target is fetched once untyped, then castView checks
    // that it is a RelativeLayout; a mismatch throws with the field description at bind time
    // rather than failing later at use.
    view = finder.findRequiredView(source, R.id.ll_tuan_goods_ll, "field 'llTuanGoodsLl' and method 'onClick'");
    target.llTuanGoodsLl = finder.castView(view, R.id.ll_tuan_goods_ll, "field 'llTuanGoodsLl'", RelativeLayout.class);
    llTuanGoodsLlView = view;
    // DebouncingOnClickListener drops further clicks on any debouncing listener until its posted
    // reset runs, so a fast double tap reaches target.onClick once; the View passed lets onClick
    // switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTuanDetailNum = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_num, "field 'llTuanDetailNum'", TextView.class);
    target.llTuanDetailGridAvatar = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_grid_avatar, "field 'llTuanDetailGridAvatar'", MyGridView.class);
    target.llTuanDetailMsg = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_msg, "field 'llTuanDetailMsg'", TextView.class);
    target.llTuanDetailTimeFinish = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_finish, "field 'llTuanDetailTimeFinish'", TextView.class);
    target.llTuanDetailTimeTime = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_time, "field 'llTuanDetailTimeTime'", CountDownTimerView.class);
    target.llTuanDetailTimeLl = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_ll, "field 'llTuanDetailTimeLl'", LinearLayout.class);
    target.llTuanDetailInfoIsopenTv = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_info_isopen_tv, "field 'llTuanDetailInfoIsopenTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_tuan_detail_info_isopen_ll, "field 'llTuanDetailInfoIsopenLl' and method 'onClick'");
    target.llTuanDetailInfoIsopenLl = finder.castView(view, R.id.ll_tuan_detail_info_isopen_ll, "field 'llTuanDetailInfoIsopenLl'", LinearLayout.class);
    llTuanDetailInfoIsopenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTuanDetailInfoIsopenListview = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_info_isopen_listview, "field 'llTuanDetailInfoIsopenListview'", NestFullListView.class);
    target.llTuanBottomCommonInviteTv = finder.findRequiredViewAsType(source, R.id.ll_tuan_bottom_common_invite_tv, "field 'llTuanBottomCommonInviteTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_common_invite, "field 'llTuanBottomCommonInvite' and method 'onClick'");
    target.llTuanBottomCommonInvite = finder.castView(view, R.id.ll_tuan_bottom_common_invite, "field 'llTuanBottomCommonInvite'", LinearLayout.class);
    llTuanBottomCommonInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_common_can, "field 'llTuanBottomCommonCan' and method 'onClick'");
    target.llTuanBottomCommonCan = finder.castView(view, R.id.ll_tuan_bottom_common_can, "field 'llTuanBottomCommonCan'", LinearLayout.class);
    llTuanBottomCommonCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_fail_kai, "field 'llTuanBottomFailKai' and method 'onClick'");
    target.llTuanBottomFailKai = finder.castView(view, R.id.ll_tuan_bottom_fail_kai, "field 'llTuanBottomFailKai'", LinearLayout.class);
    llTuanBottomFailKaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_succed_order, "field 'llTuanBottomSuccedOrder' and method 'onClick'");
    target.llTuanBottomSuccedOrder = finder.castView(view, R.id.ll_tuan_bottom_succed_order, "field 'llTuanBottomSuccedOrder'", LinearLayout.class);
    llTuanBottomSuccedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLiucheng = finder.findRequiredViewAsType(source, R.id.ll_liucheng, "field 'llLiucheng'", LinearLayout.class);
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.llNormal = finder.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llTuanDetailJietiNum = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_jieti_num, "field 'llTuanDetailJietiNum'", TextView.class);
    target.teamMax = finder.findRequiredViewAsType(source, R.id.team_max, "field 'teamMax'", TextView.class);
    view = finder.findRequiredView(source, R.id.main_top_right, "field 'main_top_right' and method 'onClick'");
    target.main_top_right = finder.castView(view, R.id.main_top_right, "field 'main_top_right'", ImageView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamSeekbar = finder.findRequiredViewAsType(source, R.id.team_seekbar, "field 'teamSeekbar'", SeekBar.class);
    target.llTuanDetailGridJieti = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_grid_jieti, "field 'llTuanDetailGridJieti'", MyGridView.class);
    target.llJieti = finder.findRequiredViewAsType(source, R.id.ll_jieti, "field 'llJieti'", LinearLayout.class);
    // Only a listener is needed here, so the description names just the method and nothing is
    // stored on the target.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other eight listeners, this one calls the no-argument onClick overload, so
        // the clicked view is not passed through.
        target.onClick();
      }
    });
  }

  /**
   * Reverses the constructor: it clears every view field on the target so the fragment keeps no
   * reference to the old view hierarchy, then detaches and drops the nine listeners, whose
   * anonymous classes capture the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because the last statement below sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.llTuanGoodsStuats = null;
    target.llTuanGoodsTitle = null;
    target.llTuanGoodsPriceBefore = null;
    target.llTuanGoodsTip = null;
    target.llTuanGoodsPriceAfter = null;
    target.llTuanGoodsImg = null;
    target.llTuanGoodsLl = null;
    target.llTuanDetailNum = null;
    target.llTuanDetailGridAvatar = null;
    target.llTuanDetailMsg = null;
    target.llTuanDetailTimeFinish = null;
    target.llTuanDetailTimeTime = null;
    target.llTuanDetailTimeLl = null;
    target.llTuanDetailInfoIsopenTv = null;
    target.llTuanDetailInfoIsopenLl = null;
    target.llTuanDetailInfoIsopenListview = null;
    target.llTuanBottomCommonInviteTv = null;
    target.llTuanBottomCommonInvite = null;
    target.llTuanBottomCommonCan = null;
    target.llTuanBottomFailKai = null;
    target.llTuanBottomSuccedOrder = null;
    target.llLiucheng = null;
    target.pager = null;
    target.indicator = null;
    target.detailLikeGrid = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.llNormal = null;
    target.llTuanDetailJietiNum = null;
    target.teamMax = null;
    target.main_top_right = null;
    target.teamSeekbar = null;
    target.llTuanDetailGridJieti = null;
    target.llJieti = null;

    // Setting the listener to null breaks the path from each view back to the fragment through the
    // captured target.
    llTuanGoodsLlView.setOnClickListener(null);
    llTuanGoodsLlView = null;
    llTuanDetailInfoIsopenLlView.setOnClickListener(null);
    llTuanDetailInfoIsopenLlView = null;
    llTuanBottomCommonInviteView.setOnClickListener(null);
    llTuanBottomCommonInviteView = null;
    llTuanBottomCommonCanView.setOnClickListener(null);
    llTuanBottomCommonCanView = null;
    llTuanBottomFailKaiView.setOnClickListener(null);
    llTuanBottomFailKaiView = null;
    llTuanBottomSuccedOrderView.setOnClickListener(null);
    llTuanBottomSuccedOrderView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    // Done last, so a repeat unbind hits the guard above.
    this.target = null;
  }
}
