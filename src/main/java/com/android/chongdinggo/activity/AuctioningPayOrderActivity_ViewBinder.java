/*
 * Factory for butterknife: bind builds and returns an AuctioningPayOrderActivity_ViewBinding for
 * the given activity, and the returned Unbinder releases those views again.
 */
package com.android.chongdinggo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AuctioningPayOrderActivity_ViewBinder implements ViewBinder<com.android.chongdinggo.activity.AuctioningPayOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, com.android.chongdinggo.activity.AuctioningPayOrderActivity target, Object source) {
    return new com.android.chongdinggo.activity.AuctioningPayOrderActivity_ViewBinding<>(target, finder, source);
  }
}
