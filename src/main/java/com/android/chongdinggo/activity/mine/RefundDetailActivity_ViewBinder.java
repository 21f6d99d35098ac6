/*
 * Gives Butter Knife a new RefundDetailActivity binding for each bind call, built from the target
 * activity, the finder and the view source.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundDetailActivity_ViewBinder implements ViewBinder<RefundDetailActivity> {
  @Override public Unbinder bind(Finder finder, RefundDetailActivity target, Object source) {
    return new RefundDetailActivity_ViewBinding<>(target, finder, source);
  }
}
