/*
 * Factory that ButterKnife calls to bind a Fragment_OrderToShare; it returns the binding, whose
 * unbind() later releases the views.
 */
package com.android.chongdinggo.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_OrderToShare_ViewBinder implements ViewBinder<Fragment_OrderToShare> {
  @Override
  public Unbinder bind(Finder finder, Fragment_OrderToShare target, Object source) {
    return new Fragment_OrderToShare_ViewBinding<>(target, finder, source);
  }
}
