/*
 * Lets Butter Knife bind Fragment_Mine_Money by constructing a Fragment_Mine_Money_ViewBinding,
 * which does all lookups and is returned as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Money_ViewBinder implements ViewBinder<Fragment_Mine_Money> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Money target, Object source) {
    return new Fragment_Mine_Money_ViewBinding<>(target, finder, source);
  }
}
