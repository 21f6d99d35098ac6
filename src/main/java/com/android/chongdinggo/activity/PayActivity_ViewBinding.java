/*
 * Connects PayActivity's views to a view hierarchy. The constructor finds each view in source
 * through the Finder and assigns it to a field of the target. It also attaches debounced click
 * listeners that forward the clicked view to target.onClick. Eight clickable views are also held
 * in private fields so that unbind can later detach their listeners. Every lookup is required, so
 * construction fails if the layout lacks a listed id or holds a view of another type. unbind
 * clears the target's fields and listeners once; a second call throws.
 */
package com.android.chongdinggo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Holds the activity from construction until unbind; setting it to null marks the binding as used
 * up.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * These eight View fields exist only so unbind can reach each clicked view and remove its
   * listener.
   */
  private View view2131624269;

  private View view2131624271;

  private View view2131624272;

  private View view2131624256;

  private View view2131624257;

  private View view2131624278;

  private View view2131624285;

  private View view2131625051;

  /**
   * Binds in a fixed order: if a lookup throws partway through, the target fields already set stay
   * assigned, and no Unbinder is returned to clear them.
   */
  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field description in its message if
    // the id is missing or the view is not of the given class.
    target.payGoodsStoreName = finder.findRequiredViewAsType(source, R.id.pay_goods_store_name, "field 'payGoodsStoreName'", TextView.class);
    target.payGoodsThumb = finder.findRequiredViewAsType(source, R.id.pay_goods_thumb, "field 'payGoodsThumb'", ImageView.class);
    target.payGoodsTitle = finder.findRequiredViewAsType(source, R.id.pay_goods_title, "field 'payGoodsTitle'", TextView.class);
    target.payGoodsPriceTeam = finder.findRequiredViewAsType(source, R.id.pay_goods_price_team, "field 'payGoodsPriceTeam'", TextView.class);
    target.payGoodsPrice = finder.findRequiredViewAsType(source, R.id.pay_goods_price, "field 'payGoodsPrice'", TextView.class);
    target.payGoodsPriceSpec = finder.findRequiredViewAsType(source, R.id.pay_goods_price_spec, "field 'payGoodsPriceSpec'", TextView.class);
    // A view that is both a field and a click source is fetched untyped, cast separately with
    // castView, and then given a listener, so one lookup serves both uses.
    view = finder.findRequiredView(source, R.id.btn_minus, "field 'btnMinus' and method 'onClick'");
    target.btnMinus = finder.castView(view, R.id.btn_minus, "field 'btnMinus'", Button.class);
    view2131624269 = view;
    // All eight listeners forward to the same target.onClick, which must tell the sources apart by
    // the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_plus, "field 'btnPlus' and method 'onClick'");
    target.btnPlus = finder.castView(view, R.id.btn_plus, "field 'btnPlus'", Button.class);
    view2131624271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCouponStoreTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_store_tv, "field 'payCouponStoreTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl' and method 'onClick'");
    target.payCouponStoreLl = finder.castView(view, R.id.pay_coupon_store_ll, "field 'payCouponStoreLl'", LinearLayout.class);
    view2131624272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payMsgEdit = finder.findRequiredViewAsType(source, R.id.pay_msg_edit, "field 'payMsgEdit'", EditText.class);
    target.payPriceTotal = finder.findRequiredViewAsType(source, R.id.pay_price_total, "field 'payPriceTotal'", TextView.class);
    target.payPriceDeposit = finder.findRequiredViewAsType(source, R.id.pay_price_deposit, "field 'payPriceDeposit'", TextView.class);
    target.payPriceDepositLl = finder.findRequiredViewAsType(source, R.id.pay_price_deposit_ll, "field 'payPriceDepositLl'", LinearLayout.class);
    target.payRadioExpress = finder.findRequiredViewAsType(source, R.id.pay_radio_express, "field 'payRadioExpress'", RadioButton.class);
    target.payRadioSelf = finder.findRequiredViewAsType(source, R.id.pay_radio_self, "field 'payRadioSelf'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.pay_address_add_ll, "field 'payAddressAddLl' and method 'onClick'");
    target.payAddressAddLl = finder.castView(view, R.id.pay_address_add_ll, "field 'payAddressAddLl'", LinearLayout.class);
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payAddressNameaphone = finder.findRequiredViewAsType(source, R.id.pay_address_nameaphone, "field 'payAddressNameaphone'", TextView.class);
    target.payAddressAddress = finder.findRequiredViewAsType(source, R.id.pay_address_address, "field 'payAddressAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_address_ll, "field 'payAddressLl' and method 'onClick'");
    target.payAddressLl = finder.castView(view, R.id.pay_address_ll, "field 'payAddressLl'", LinearLayout.class);
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup checks this view against NestFullListView, not LinearLayout, despite the field's
    // name.
    target.payAddressSelfLl = finder.findRequiredViewAsType(source, R.id.pay_address_self_ll, "field 'payAddressSelfLl'", NestFullListView.class);
    target.payCouponGeneralTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_general_tv, "field 'payCouponGeneralTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl' and method 'onClick'");
    target.payCouponGeneralLl = finder.castView(view, R.id.pay_coupon_general_ll, "field 'payCouponGeneralLl'", LinearLayout.class);
    view2131624278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payCouponTeamerTv = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_tv, "field 'payCouponTeamerTv'", TextView.class);
    // Bound as a field only, with no listener, unlike the store and general coupon rows.
    target.payCouponTeamerLl = finder.findRequiredViewAsType(source, R.id.pay_coupon_teamer_ll, "field 'payCouponTeamerLl'", LinearLayout.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    target.payTip = finder.findRequiredViewAsType(source, R.id.pay_tip, "field 'payTip'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.payBalanceUse = finder.findRequiredViewAsType(source, R.id.pay_balance_use, "field 'payBalanceUse'", CheckBox.class);
    target.payPricePay = finder.findRequiredViewAsType(source, R.id.pay_price_pay, "field 'payPricePay'", TextView.class);
    // Bound as a TextView yet given a click listener, in the same way as the buttons.
    view = finder.findRequiredView(source, R.id.pay_post, "field 'payPost' and method 'onClick'");
    target.payPost = finder.castView(view, R.id.pay_post, "field 'payPost'", TextView.class);
    view2131624285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_address_self_empty_tv = finder.findRequiredViewAsType(source, R.id.pay_address_self_empty_tv, "field 'pay_address_self_empty_tv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // Bound as a RadioGroup with no listener here, so changes to the two radio buttons' checked
    // state are not routed through this binding.
    target.payRadioLl = finder.findRequiredViewAsType(source, R.id.pay_radio_ll, "field 'payRadioLl'", RadioGroup.class);
    target.payAddress = finder.findRequiredViewAsType(source, R.id.pay_address, "field 'payAddress'", FrameLayout.class);
    target.pay_address_take_ll = finder.findRequiredViewAsType(source, R.id.pay_address_take_ll, "field 'pay_address_take_ll'", FrameLayout.class);
    // The target has no field for click_resetnetwork_refresh; its View is kept only in
    // view2131625051 so the listener can be removed.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131625051 = view;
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
    // target is set to null just after this check, so a repeat call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity drops its view references; reading
    // them afterwards yields null.
    target.payGoodsStoreName = null;
    target.payGoodsThumb = null;
    target.payGoodsTitle = null;
    target.payGoodsPriceTeam = null;
    target.payGoodsPrice = null;
    target.payGoodsPriceSpec = null;
    target.btnMinus = null;
    target.editNum = null;
    target.btnPlus = null;
    target.payCouponStoreTv = null;
    target.payCouponStoreLl = null;
    target.payMsgEdit = null;
    target.payPriceTotal = null;
    target.payPriceDeposit = null;
    target.payPriceDepositLl = null;
    target.payRadioExpress = null;
    target.payRadioSelf = null;
    target.payAddressAddLl = null;
    target.payAddressNameaphone = null;
    target.payAddressAddress = null;
    target.payAddressLl = null;
    target.payAddressSelfLl = null;
    target.payCouponGeneralTv = null;
    target.payCouponGeneralLl = null;
    target.payCouponTeamerTv = null;
    target.payCouponTeamerLl = null;
    target.payStyleList = null;
    target.payTip = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.payBalanceUse = null;
    target.payPricePay = null;
    target.payPost = null;
    target.pay_address_self_empty_tv = null;
    target.progressLoading = null;
    target.payRadioLl = null;
    target.payAddress = null;
    target.pay_address_take_ll = null;

    // Each listener is an anonymous class that captures target, so removing it breaks the
    // reference from the views back to the activity.
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624271.setOnClickListener(null);
    view2131624271 = null;
    view2131624272.setOnClickListener(null);
    view2131624272 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624278.setOnClickListener(null);
    view2131624278 = null;
    view2131624285.setOnClickListener(null);
    view2131624285 = null;
    view2131625051.setOnClickListener(null);
    view2131625051 = null;
  }
}
