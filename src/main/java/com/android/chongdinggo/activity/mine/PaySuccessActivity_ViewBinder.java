/*
 * ButterKnife's binder for PaySuccessActivity: each bind call creates a new view binding for the
 * target and returns it as the Unbinder.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity_ViewBinder implements ViewBinder<PaySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity target, Object source) {
    return new PaySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
