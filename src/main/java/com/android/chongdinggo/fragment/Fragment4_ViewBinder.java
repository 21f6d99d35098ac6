/*
 * Creates a Fragment4_ViewBinding for the given fragment, finder and source and returns it as the
 * Unbinder.
 */
package com.android.chongdinggo.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment4_ViewBinder implements ViewBinder<Fragment4> {
  @Override public Unbinder bind(Finder finder, Fragment4 target, Object source) {
    return new Fragment4_ViewBinding<>(target, finder, source);
  }
}
