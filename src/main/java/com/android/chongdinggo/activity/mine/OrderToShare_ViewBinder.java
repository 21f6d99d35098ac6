/*
 * Hands Butter Knife a new binding for an OrderToShare target on each bind call, passing the
 * target, the finder and the view source straight through.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderToShare_ViewBinder implements ViewBinder<OrderToShare> {
  @Override
  public Unbinder bind(Finder finder, OrderToShare target, Object source) {
    return new OrderToShare_ViewBinding<>(target, finder, source);
  }
}
