/*
 * ButterKnife's ViewBinder for MainTab: bind passes target, finder and source to a new
 * MainTab_ViewBinding and returns it as the Unbinder.
 */
package com.android.chongdinggo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainTab_ViewBinder implements ViewBinder<MainTab> {
  @Override
  public Unbinder bind(Finder finder, MainTab target, Object source) {
    return new MainTab_ViewBinding<>(target, finder, source);
  }
}
