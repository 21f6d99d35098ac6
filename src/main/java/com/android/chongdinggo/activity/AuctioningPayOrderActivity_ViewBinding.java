/*
 * Connects the views of the auction order payment screen to fields of an
 * AuctioningPayOrderActivity. These cover the address, goods, prices, payment style list, order
 * status, loading and empty states, and the user protocol checkbox. Four clickable views get
 * debouncing listeners that all forward to the target's onClick(View), which tells them apart by
 * the view passed in. Their raw views are kept in private fields so that unbind can detach the
 * listeners after nulling every target field. A second unbind throws.
 */
package com.android.chongdinggo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class AuctioningPayOrderActivity_ViewBinding<T extends AuctioningPayOrderActivity> implements Unbinder {
  /**
   * Nulled by unbind, and that null is the check against a repeated unbind.
   */
  protected T target;

  /**
   * Each of these four fields holds a view that carries a listener, kept only so unbind can clear
   * it.
   */
  private View addressAddLlView;

  private View addressLlView;

  private View bottomBuyView;

  private View tvUserProtocolView;

  public AuctioningPayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found as a plain View and cast afterwards because the uncast view is also needed for
    // setOnClickListener.
    view = finder.findRequiredView(source, R.id.address_add_ll, "field 'address_add_ll' and method 'onClick'");
    target.address_add_ll = finder.castView(view, R.id.address_add_ll, "field 'address_add_ll'", LinearLayout.class);
    addressAddLlView = view;
    // The listener holds a reference to the target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_ll, "field 'address_ll' and method 'onClick'");
    target.address_ll = finder.castView(view, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressName = finder.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressAddress = finder.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.orderNumber = finder.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumber'", TextView.class);
    target.goodsImg = finder.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsTitle = finder.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", TextView.class);
    target.bargain_money = finder.findRequiredViewAsType(source, R.id.bargain_money, "field 'bargain_money'", TextView.class);
    target.goods_price = finder.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    // The field name and the layout id differ here, so renaming either side must keep this
    // mapping.
    target.treal_money = finder.findRequiredViewAsType(source, R.id.real_money, "field 'treal_money'", TextView.class);
    target.pay_style = finder.findRequiredViewAsType(source, R.id.pay_style, "field 'pay_style'", TextView.class);
    target.pay_style_tv = finder.findRequiredViewAsType(source, R.id.pay_style_tv, "field 'pay_style_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.bottom_buy, "field 'bottom_buy' and method 'onClick'");
    target.bottom_buy = finder.castView(view, R.id.bottom_buy, "field 'bottom_buy'", Button.class);
    bottomBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A nested full list view from the nestlistview library, bound without any listener.
    target.pay_style_list = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", NestFullListView.class);
    target.order_status_tv = finder.findRequiredViewAsType(source, R.id.order_status_tv, "field 'order_status_tv'", TextView.class);
    target.order_status_ll = finder.findRequiredViewAsType(source, R.id.order_status_ll, "field 'order_status_ll'", LinearLayout.class);
    target.order_status = finder.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // The checkbox gets no listener here; only the text view beside it is clickable.
    target.cbUserProtocol = finder.findRequiredViewAsType(source, R.id.cb_user_protocol, "field 'cbUserProtocol'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = finder.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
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
    // Fails fast on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.address_add_ll = null;
    target.address_ll = null;
    target.addressName = null;
    target.addressAddress = null;
    target.orderNumber = null;
    target.goodsImg = null;
    target.goodsTitle = null;
    target.bargain_money = null;
    target.goods_price = null;
    target.treal_money = null;
    target.pay_style = null;
    target.pay_style_tv = null;
    target.bottom_buy = null;
    target.pay_style_list = null;
    target.order_status_tv = null;
    target.order_status_ll = null;
    target.order_status = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.cbUserProtocol = null;
    target.tvUserProtocol = null;

    // Clearing each listener drops the views' references to the activity. The order is free
    // because the listeners do not depend on each other.
    addressAddLlView.setOnClickListener(null);
    addressAddLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    bottomBuyView.setOnClickListener(null);
    bottomBuyView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;

    // Cleared last, so the earlier steps can still reach the target through the local copy.
    this.target = null;
  }
}
