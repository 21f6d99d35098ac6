/*
 * Factory that ButterKnife calls to bind the settings fragment, returning a new
 * Fragment_Setting_ViewBinding as its Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Setting_ViewBinder implements ViewBinder<Fragment_Setting> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Setting target, Object source) {
    return new Fragment_Setting_ViewBinding<>(target, finder, source);
  }
}
