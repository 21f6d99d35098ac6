/*
 * ButterKnife ViewBinder for DirectBuyGoodsDetailActivity: bind returns a new
 * DirectBuyGoodsDetailActivity_ViewBinding built from the target, finder and source.
 */
package com.android.chongdinggo.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DirectBuyGoodsDetailActivity_ViewBinder implements ViewBinder<DirectBuyGoodsDetailActivity> {
  @Override public Unbinder bind(Finder finder, DirectBuyGoodsDetailActivity target, Object source) {
    return new DirectBuyGoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
