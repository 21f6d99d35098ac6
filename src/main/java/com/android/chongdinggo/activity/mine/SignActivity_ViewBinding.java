/*
 * Connects SignActivity's fields and its single click handler to the layout. The constructor looks
 * up each required view by id in source and stores it on the target. For the five clickable views
 * it also keeps the view and attaches a listener that forwards to target.onClick. unbind reverses
 * this: it clears every field, removes the listeners and then drops the target, so only the first
 * call succeeds.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners; views without a
   * click handler are not retained.
   */
  private View backView;

  private View llSignCodeSendView;

  private View mainTopLoginView;

  private View registerView;

  private View tvUserProtocolView;

  public SignActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from the layout. The description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so one burst of clicks reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are fetched and type-checked in a single call.
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    llSignCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
    target.Inviter = finder.findRequiredViewAsType(source, R.id.ll_sign_inviter, "field 'Inviter'", EditText.class);
    view = finder.findRequiredView(source, R.id.main_top_login, "field 'main_top_login' and method 'onClick'");
    target.main_top_login = finder.castView(view, R.id.main_top_login, "field 'main_top_login'", TextView.class);
    mainTopLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbUserProtocol = finder.findRequiredViewAsType(source, R.id.cb_user_protocol, "field 'cbUserProtocol'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = finder.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a repeat call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSignPd = null;
    target.Inviter = null;
    target.main_top_login = null;
    target.register = null;
    target.cbUserProtocol = null;
    target.tvUserProtocol = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // target activity.
    backView.setOnClickListener(null);
    backView = null;
    llSignCodeSendView.setOnClickListener(null);
    llSignCodeSendView = null;
    mainTopLoginView.setOnClickListener(null);
    mainTopLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;

    this.target = null;
  }
}
