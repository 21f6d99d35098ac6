/*
 * Wires a PaySuccessActivity1 screen to its layout: the constructor looks up the toolbar and the
 * two text buttons, stores them in the activity's fields and routes both buttons' clicks to the
 * activity's onClick. unbind reverses all of that and can run only once per binding.
 */
package com.android.chongdinggo.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class PaySuccessActivity1_ViewBinding<T extends PaySuccessActivity1> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View backtoMainpageView;

  private View checkPayorderView;

  public PaySuccessActivity1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
    // findRequiredView throws at bind time if the layout lacks this id, so a renamed id fails as
    // soon as the screen opens.
    view = finder.findRequiredView(source, R.id.backto_mainpage, "field 'toMain' and method 'onClick'");
    target.toMain = finder.castView(view, R.id.backto_mainpage, "field 'toMain'", TextView.class);
    backtoMainpageView = view;
    // The debouncing listener drops further clicks until the main thread has run its reset, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check_payorder, "field 'toOrder' and method 'onClick'");
    target.toOrder = finder.castView(view, R.id.check_payorder, "field 'toOrder'", TextView.class);
    checkPayorderView = view;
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
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBg = null;
    target.toMain = null;
    target.toOrder = null;

    backtoMainpageView.setOnClickListener(null);
    backtoMainpageView = null;
    checkPayorderView.setOnClickListener(null);
    checkPayorderView = null;

    this.target = null;
  }
}
