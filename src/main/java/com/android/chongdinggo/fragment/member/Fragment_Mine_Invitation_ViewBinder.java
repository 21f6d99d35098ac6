/*
 * Binder for Fragment_Mine_Invitation: bind returns a new Fragment_Mine_Invitation_ViewBinding,
 * which does the lookups and then serves as the Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Invitation_ViewBinder implements ViewBinder<Fragment_Mine_Invitation> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Invitation target, Object source) {
    return new Fragment_Mine_Invitation_ViewBinding<>(target, finder, source);
  }
}
