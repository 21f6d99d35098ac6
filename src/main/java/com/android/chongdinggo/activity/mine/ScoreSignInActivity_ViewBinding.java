/*
 * Looks up the views ScoreSignInActivity needs in the given source, assigns them to its fields,
 * and routes taps on the back button, score-detail link, check-in button and rule row to the
 * activity's onClick(View). Each clickable view is also kept in a private field so that unbind()
 * can remove its listener. unbind() clears the activity's fields and drops the target, so a second
 * call throws.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class ScoreSignInActivity_ViewBinding<T extends ScoreSignInActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind() can detach their click listeners.
   */
  private View view2131624088;

  private View view2131624314;

  private View view2131624323;

  private View view2131624317;

  /**
   * Each lookup is required, so a view absent from the layout, or of a different class from its
   * field, fails at bind time with the quoted description in the message.
   */
  public ScoreSignInActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
    view2131624088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_scoredetail, "field 'main_top_scoredetail' and method 'onClick'");
    target.main_top_scoredetail = finder.castView(view, R.id.main_top_scoredetail, "field 'main_top_scoredetail'", TextView.class);
    view2131624314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in_score = finder.findRequiredViewAsType(source, R.id.sign_in_score, "field 'sign_in_score'", TextView.class);
    target.signin_date = finder.findRequiredViewAsType(source, R.id.signin_date, "field 'signin_date'", TextView.class);
    target.sign_in_score_add = finder.findRequiredViewAsType(source, R.id.sign_in_score_add, "field 'sign_in_score_add'", TextView.class);
    target.sign_in_progress = finder.findRequiredViewAsType(source, R.id.sign_in_progress, "field 'sign_in_progress'", ImageView.class);
    view = finder.findRequiredView(source, R.id.sign_in_rightnow, "field 'sign_in_rightnow' and method 'onClick'");
    target.sign_in_rightnow = finder.castView(view, R.id.sign_in_rightnow, "field 'sign_in_rightnow'", ImageView.class);
    view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sign_in = finder.findRequiredViewAsType(source, R.id.sign_in, "field 'sign_in'", ImageView.class);
    target.scoreExplain = finder.findRequiredViewAsType(source, R.id.scorein_explain_tv, "field 'scoreExplain'", TextView.class);
    // The rule row has a click handler but no field in the activity, so it is reachable only
    // through the kept view here.
    view = finder.findRequiredView(source, R.id.signin_rule_ll, "method 'onClick'");
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Fields are cleared before listeners are removed, and the target is cleared last, so the null
   * check at the top rejects any later call.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.main_top_scoredetail = null;
    target.sign_in_score = null;
    target.signin_date = null;
    target.sign_in_score_add = null;
    target.sign_in_progress = null;
    target.sign_in_rightnow = null;
    target.sign_in = null;
    target.scoreExplain = null;

    // After this, a tap on a view that is still alive no longer reaches the activity, whose fields
    // are already null.
    view2131624088.setOnClickListener(null);
    view2131624088 = null;
    view2131624314.setOnClickListener(null);
    view2131624314 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;

    this.target = null;
  }
}
