/*
 * Builds a Fragment_Mine_AboutUs_ViewBinding for ButterKnife, filling a Fragment_Mine_AboutUs
 * target's views from source and returning it as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_AboutUs_ViewBinder implements ViewBinder<Fragment_Mine_AboutUs> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_AboutUs target, Object source) {
    return new Fragment_Mine_AboutUs_ViewBinding<>(target, finder, source);
  }
}
