/*
 * Connects each view that RefundDetailActivity uses to its field, and wires the clickable ones so
 * that taps reach the activity's single onClick(View) method. The constructor looks up every view
 * by resource id in the given source, checks its class and assigns it to the target. For each
 * clickable view it also keeps the view in a private field and attaches a listener. unbind()
 * reverses all of it: it clears each target field, removes each listener through the kept views
 * and drops the target, so it can succeed only once per instance.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.MyGridView;

/**
 * Because it is typed on the activity or any subclass of it, a subclass target gets the same
 * inherited fields filled.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind() nulls it, and that null is how unbind()
   * detects a second call.
   */
  protected T target;

  /**
   * Each of these private view fields holds one view that received a click listener, kept only so
   * unbind() can detach that listener later; views bound without a click handler are not kept.
   */
  private View view2131624292;

  private View view2131624293;

  private View view2131624304;

  private View view2131624306;

  private View view2131624307;

  private View view2131624310;

  private View view2131624088;

  private View view2131625051;

  /**
   * Every lookup is required: a view missing from the source layout makes the finder throw, with
   * the quoted description naming the field or method that needed it, so the layout and the
   * activity's fields must stay in step.
   */
  public RefundDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, which is first found untyped so the same reference can be
    // cast into the field and also stored for unbind().
    View view;
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.llDetailStautsImg = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_img, "field 'llDetailStautsImg'", ImageView.class);
    target.llDetailStautsTv = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_tv, "field 'llDetailStautsTv'", TextView.class);
    target.llDetailStautsReason = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_reason, "field 'llDetailStautsReason'", TextView.class);
    // The description names both the field and the onClick method, since this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.ll_detail_back, "field 'llDetailBack' and method 'onClick'");
    // castView fails if the view is not a TextView, so changing the widget type in the layout
    // needs a matching change to the field's type.
    target.llDetailBack = finder.castView(view, R.id.ll_detail_back, "field 'llDetailBack'", TextView.class);
    view2131624292 = view;
    // The debouncing listener guards against rapid repeated taps firing onClick more than once;
    // every clickable view here forwards to the same onClick, which has to tell them apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_contact, "field 'llDetailContact' and method 'onClick'");
    target.llDetailContact = finder.castView(view, R.id.ll_detail_contact, "field 'llDetailContact'", TextView.class);
    view2131624293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llExpressStoreName = finder.findRequiredViewAsType(source, R.id.ll_express_store_name, "field 'llExpressStoreName'", TextView.class);
    target.llExpressStorePhone = finder.findRequiredViewAsType(source, R.id.ll_express_store_phone, "field 'llExpressStorePhone'", TextView.class);
    target.llExpressStoreAddress = finder.findRequiredViewAsType(source, R.id.ll_express_store_address, "field 'llExpressStoreAddress'", TextView.class);
    target.llExpressEditName = finder.findRequiredViewAsType(source, R.id.ll_express_edit_name, "field 'llExpressEditName'", EditText.class);
    target.llExpressEditNumber = finder.findRequiredViewAsType(source, R.id.ll_express_edit_number, "field 'llExpressEditNumber'", EditText.class);
    target.llExpressEditLl = finder.findRequiredViewAsType(source, R.id.ll_express_edit_ll, "field 'llExpressEditLl'", LinearLayout.class);
    target.llExpressTvName = finder.findRequiredViewAsType(source, R.id.ll_express_tv_name, "field 'llExpressTvName'", TextView.class);
    target.llExpressTvNumber = finder.findRequiredViewAsType(source, R.id.ll_express_tv_number, "field 'llExpressTvNumber'", TextView.class);
    target.llExpressTvLl = finder.findRequiredViewAsType(source, R.id.ll_express_tv_ll, "field 'llExpressTvLl'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.post, "field 'post' and method 'onClick'");
    target.post = finder.castView(view, R.id.post, "field 'post'", Button.class);
    view2131624304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.service_apply, "field 'serviceApply' and method 'onClick'");
    target.serviceApply = finder.castView(view, R.id.service_apply, "field 'serviceApply'", TextView.class);
    view2131624306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.result_apply, "field 'resultApply' and method 'onClick'");
    target.resultApply = finder.castView(view, R.id.result_apply, "field 'resultApply'", TextView.class);
    view2131624307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentApply = finder.findRequiredViewAsType(source, R.id.content_apply, "field 'contentApply'", EditText.class);
    target.gridphoto = finder.findRequiredViewAsType(source, R.id.gridphoto, "field 'gridphoto'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'", Button.class);
    view2131624310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApply = finder.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // The back button and the refresh view are bound only for clicks: the activity has no field
    // for them, so they are held only in the kept view fields.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131624088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131625051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May succeed only once; a second call throws because the target has already been cleared.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding on to its views once its layout is gone;
    // any later use of these fields in the activity sees null.
    target.mainTopTitle = null;
    target.llDetailStautsImg = null;
    target.llDetailStautsTv = null;
    target.llDetailStautsReason = null;
    target.llDetailBack = null;
    target.llDetailContact = null;
    target.llDetail = null;
    target.llExpressStoreName = null;
    target.llExpressStorePhone = null;
    target.llExpressStoreAddress = null;
    target.llExpressEditName = null;
    target.llExpressEditNumber = null;
    target.llExpressEditLl = null;
    target.llExpressTvName = null;
    target.llExpressTvNumber = null;
    target.llExpressTvLl = null;
    target.post = null;
    target.llExpress = null;
    target.serviceApply = null;
    target.resultApply = null;
    target.contentApply = null;
    target.gridphoto = null;
    target.photo = null;
    target.llApply = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.progressLoading = null;

    // Each kept view loses its listener before it is dropped, so a later tap on a view that is
    // still alive no longer calls into the target.
    view2131624292.setOnClickListener(null);
    view2131624292 = null;
    view2131624293.setOnClickListener(null);
    view2131624293 = null;
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624306.setOnClickListener(null);
    view2131624306 = null;
    view2131624307.setOnClickListener(null);
    view2131624307 = null;
    view2131624310.setOnClickListener(null);
    view2131624310 = null;
    view2131624088.setOnClickListener(null);
    view2131624088 = null;
    view2131625051.setOnClickListener(null);
    view2131625051 = null;

    // Cleared last, after the fields and listeners, so the null check at the top rejects any later
    // call.
    this.target = null;
  }
}
