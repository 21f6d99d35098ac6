/*
 * Gives ButterKnife its entry point for BuyTicketActivity: each bind call builds a new
 * BuyTicketActivity_ViewBinding for the target and source.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyTicketActivity_ViewBinder implements ViewBinder<BuyTicketActivity> {
  @Override
  public Unbinder bind(Finder finder, BuyTicketActivity target, Object source) {
    return new BuyTicketActivity_ViewBinding<>(target, finder, source);
  }
}
