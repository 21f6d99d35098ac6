/*
 * Supplies the binder for Fragment_BidHistory, which creates a Fragment_BidHistory_ViewBinding to
 * perform the view lookups.
 */
package com.android.chongdinggo.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BidHistory_ViewBinder implements ViewBinder<Fragment_BidHistory> {
  @Override public Unbinder bind(Finder finder, Fragment_BidHistory target, Object source) {
    return new Fragment_BidHistory_ViewBinding<>(target, finder, source);
  }
}
