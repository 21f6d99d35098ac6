/*
 * ButterKnife's binder for PaySuccessActivity1: it creates the view binding for a target, and the
 * returned Unbinder later clears that binding.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaySuccessActivity1_ViewBinder implements ViewBinder<PaySuccessActivity1> {
  @Override
  public Unbinder bind(Finder finder, PaySuccessActivity1 target, Object source) {
    return new PaySuccessActivity1_ViewBinding<>(target, finder, source);
  }
}
