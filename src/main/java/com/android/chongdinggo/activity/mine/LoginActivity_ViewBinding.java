/*
 * Connects LoginActivity to its layout. The constructor stores the phone and password fields and
 * sends clicks on the login and sign-up buttons to target.onClick through debounced listeners.
 * unbind nulls those fields, removes both listeners and drops the target; a second call throws
 * IllegalStateException.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginView;

  private View loginToSignView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.llLoginPhone = finder.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", EditText.class);
    target.llLoginPd = finder.findRequiredViewAsType(source, R.id.ll_login_pd, "field 'llLoginPd'", EditText.class);
    // The two buttons are kept here only so their listeners can be removed; they are not fields of
    // the activity.
    view = finder.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_to_sign, "method 'onClick'");
    loginToSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLoginPhone = null;
    target.llLoginPd = null;

    loginView.setOnClickListener(null);
    loginView = null;
    loginToSignView.setOnClickListener(null);
    loginToSignView = null;

    this.target = null;
  }
}
