/*
 * Lets ButterKnife bind a ScoreSignInActivity by creating a ScoreSignInActivity_ViewBinding, which
 * does every lookup and wiring step.
 */
package com.android.chongdinggo.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScoreSignInActivity_ViewBinder implements ViewBinder<ScoreSignInActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ScoreSignInActivity target, Object source) {
    return new ScoreSignInActivity_ViewBinding<>(target, finder, source);
  }
}
