/*
 * Plugs Fragment_Mine_Money_Cash into ButterKnife's ViewBinder interface: bind returns a
 * Fragment_Mine_Money_Cash_ViewBinding built from the target, finder and source, and that object
 * serves as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Money_Cash_ViewBinder implements ViewBinder<Fragment_Mine_Money_Cash> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Money_Cash target, Object source) {
    return new Fragment_Mine_Money_Cash_ViewBinding<>(target, finder, source);
  }
}
