/*
 * Creates the Fragment_Main_Type_Result_ViewBinding for the given fragment, so ButterKnife binds
 * its @BindView fields and @OnClick method.
 */
package com.android.chongdinggo.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Main_Type_Result_ViewBinder implements ViewBinder<Fragment_Main_Type_Result> {
  @Override public Unbinder bind(Finder finder, Fragment_Main_Type_Result target, Object source) {
    return new Fragment_Main_Type_Result_ViewBinding<>(target, finder, source);
  }
}
