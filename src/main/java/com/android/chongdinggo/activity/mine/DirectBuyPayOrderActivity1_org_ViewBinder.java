/*
 * Creates a DirectBuyPayOrderActivity1_org_ViewBinding for the given activity and view source,
 * returning it as the Unbinder that later clears those bindings.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyPayOrderActivity1_org_ViewBinder implements ViewBinder<DirectBuyPayOrderActivity1_org> {
  @Override
  public Unbinder bind(Finder finder, DirectBuyPayOrderActivity1_org target, Object source) {
    return new DirectBuyPayOrderActivity1_org_ViewBinding<>(target, finder, source);
  }
}
