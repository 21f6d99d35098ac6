/*
 * Factory that ButterKnife calls to bind the fragment; it returns a new binding that does all
 * lookups in its constructor and serves as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Team_ViewBinder implements ViewBinder<Fragment_Mine_Team> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Team target, Object source) {
    return new Fragment_Mine_Team_ViewBinding<>(target, finder, source);
  }
}
