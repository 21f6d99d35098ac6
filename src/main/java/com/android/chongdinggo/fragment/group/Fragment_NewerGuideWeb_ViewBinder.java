/*
 * Factory that ButterKnife calls to bind a Fragment_NewerGuideWeb; it returns the binding, whose
 * unbind() later releases the views.
 */
package com.android.chongdinggo.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_NewerGuideWeb_ViewBinder implements ViewBinder<Fragment_NewerGuideWeb> {
  @Override
  public Unbinder bind(Finder finder, Fragment_NewerGuideWeb target, Object source) {
    return new Fragment_NewerGuideWeb_ViewBinding<>(target, finder, source);
  }
}
