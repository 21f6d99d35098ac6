/*
 * Butter Knife's ViewBinder for TransparentActivity: bind builds a TransparentActivity_ViewBinding
 * from target, finder and source and returns it as the Unbinder.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransparentActivity_ViewBinder implements ViewBinder<TransparentActivity> {
  @Override public Unbinder bind(Finder finder, TransparentActivity target, Object source) {
    return new TransparentActivity_ViewBinding<>(target, finder, source);
  }
}
