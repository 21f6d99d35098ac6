/*
 * Butter Knife's ViewBinder for Fragment11: bind returns a new Fragment11_ViewBinding for target,
 * finder and source as its Unbinder.
 */
package com.android.chongdinggo.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment11_ViewBinder implements ViewBinder<Fragment11> {
  @Override public Unbinder bind(Finder finder, Fragment11 target, Object source) {
    return new Fragment11_ViewBinding<>(target, finder, source);
  }
}
