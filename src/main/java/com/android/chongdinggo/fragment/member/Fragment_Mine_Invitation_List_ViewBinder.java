/*
 * Binder for Fragment_Mine_Invitation_List: each bind call builds a new
 * Fragment_Mine_Invitation_List_ViewBinding, which does the lookups and is returned as the
 * Unbinder.
 */
package com.android.chongdinggo.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Invitation_List_ViewBinder implements ViewBinder<Fragment_Mine_Invitation_List> {
  @Override public Unbinder bind(Finder finder, Fragment_Mine_Invitation_List target, Object source) {
    return new Fragment_Mine_Invitation_List_ViewBinding<>(target, finder, source);
  }
}
