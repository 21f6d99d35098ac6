/*
 * Creates a DirectBuyPayOrderActivity1_ViewBinding for the given activity and source, returning it
 * as the Unbinder that later releases those bindings.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyPayOrderActivity1_ViewBinder implements ViewBinder<DirectBuyPayOrderActivity1> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyPayOrderActivity1 target, Object source) {
    return new DirectBuyPayOrderActivity1_ViewBinding<>(target, finder, source);
  }
}
