/*
 * Creates the DataEditActivity_ViewBinding for a DataEditActivity; the returned Unbinder releases
 * those views again.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataEditActivity_ViewBinder implements ViewBinder<DataEditActivity> {
  @Override
  public Unbinder bind(Finder finder, DataEditActivity target, Object source) {
    return new DataEditActivity_ViewBinding<>(target, finder, source);
  }
}
