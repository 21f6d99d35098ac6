/*
 * Creates a TakeOverAddressActivity binding for Butter Knife on each bind call, passing the
 * target, the finder and the view source through unchanged.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TakeOverAddressActivity_ViewBinder implements ViewBinder<TakeOverAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, TakeOverAddressActivity target, Object source) {
    return new TakeOverAddressActivity_ViewBinding<>(target, finder, source);
  }
}
