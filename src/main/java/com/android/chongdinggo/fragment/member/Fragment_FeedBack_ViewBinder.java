/*
 * Creates a Fragment_FeedBack_ViewBinding for ButterKnife, binding a Fragment_FeedBack target's
 * views from source and returning it as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_FeedBack_ViewBinder implements ViewBinder<Fragment_FeedBack> {
  @Override public Unbinder bind(Finder finder, Fragment_FeedBack target, Object source) {
    return new Fragment_FeedBack_ViewBinding<>(target, finder, source);
  }
}
