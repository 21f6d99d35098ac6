/*
 * ButterKnife view binder that binds a DirectBuyPayOrderActivity by handing it, the finder and the
 * source to DirectBuyPayOrderActivity_ViewBinding.
 */
package com.android.chongdinggo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyPayOrderActivity_ViewBinder implements ViewBinder<DirectBuyPayOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyPayOrderActivity target, Object source) {
    return new DirectBuyPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
