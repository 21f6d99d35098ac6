/*
 * Builds a Fragment33_ViewBinding for ButterKnife, filling a Fragment33 target's views from source
 * and returning that binding as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment33_ViewBinder implements ViewBinder<Fragment33> {
  @Override public Unbinder bind(Finder finder, Fragment33 target, Object source) {
    return new Fragment33_ViewBinding<>(target, finder, source);
  }
}
