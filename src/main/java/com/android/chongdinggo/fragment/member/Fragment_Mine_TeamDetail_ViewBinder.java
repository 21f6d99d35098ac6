/*
 * ButterKnife entry point for Fragment_Mine_TeamDetail: bind creates a
 * Fragment_Mine_TeamDetail_ViewBinding for the target and source and returns it as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_TeamDetail_ViewBinder implements ViewBinder<Fragment_Mine_TeamDetail> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_TeamDetail target, Object source) {
    return new Fragment_Mine_TeamDetail_ViewBinding<>(target, finder, source);
  }
}
