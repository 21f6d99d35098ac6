/*
 * Creates a Fragment3_ViewBinding for the given Fragment3, so ButterKnife can bind that fragment's
 * views and return the Unbinder.
 */
package com.android.chongdinggo.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment3_ViewBinder implements ViewBinder<Fragment3> {
  @Override public Unbinder bind(Finder finder, Fragment3 target, Object source) {
    return new Fragment3_ViewBinding<>(target, finder, source);
  }
}
