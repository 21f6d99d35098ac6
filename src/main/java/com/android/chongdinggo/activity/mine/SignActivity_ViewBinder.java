/*
 * Gives ButterKnife SignActivity's binder: each bind call builds a SignActivity_ViewBinding over
 * the given source.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignActivity_ViewBinder implements ViewBinder<SignActivity> {
  @Override public Unbinder bind(Finder finder, SignActivity target, Object source) {
    return new SignActivity_ViewBinding<>(target, finder, source);
  }
}
