/*
 * Lets Butter Knife bind Fragment_Mine_Order by constructing a Fragment_Mine_Order_ViewBinding,
 * which performs every lookup and is returned as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Order_ViewBinder implements ViewBinder<Fragment_Mine_Order> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Order target, Object source) {
    return new Fragment_Mine_Order_ViewBinding<>(target, finder, source);
  }
}
