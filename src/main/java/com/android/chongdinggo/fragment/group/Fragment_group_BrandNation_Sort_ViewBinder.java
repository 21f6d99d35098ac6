/*
 * Gives ButterKnife a factory for Fragment_group_BrandNation_Sort: bind creates the matching
 * ViewBinding, which does all view lookup and is returned as the Unbinder.
 */
package com.android.chongdinggo.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_group_BrandNation_Sort_ViewBinder implements ViewBinder<Fragment_group_BrandNation_Sort> {
  @Override public Unbinder bind(Finder finder, Fragment_group_BrandNation_Sort target, Object source) {
    return new Fragment_group_BrandNation_Sort_ViewBinding<>(target, finder, source);
  }
}
