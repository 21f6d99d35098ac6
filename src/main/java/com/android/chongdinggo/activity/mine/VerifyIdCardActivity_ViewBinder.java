/*
 * Butter Knife's ViewBinder for VerifyIdCardActivity: bind wraps target, finder and source in a
 * new VerifyIdCardActivity_ViewBinding, returned as the Unbinder.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyIdCardActivity_ViewBinder implements ViewBinder<VerifyIdCardActivity> {
  @Override public Unbinder bind(Finder finder, VerifyIdCardActivity target, Object source) {
    return new VerifyIdCardActivity_ViewBinding<>(target, finder, source);
  }
}
