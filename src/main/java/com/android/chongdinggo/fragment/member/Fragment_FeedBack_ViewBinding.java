/*
 * Binds Fragment_FeedBack's add_detailaddress field and routes taps on feedback_cancel and
 * feedback_confirm to its onClick through debounced listeners. unbind clears the field and both
 * listeners and drops the target, so a second unbind throws.
 */
package com.android.chongdinggo.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class Fragment_FeedBack_ViewBinding<T extends Fragment_FeedBack> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View feedbackCancelView;

  private View feedbackConfirmView;

  public Fragment_FeedBack_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.add_detailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'add_detailaddress'", TextView.class);
    // The description string names this binding in the error raised if the view is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.feedback_cancel, "method 'onClick'");
    feedbackCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback_confirm, "method 'onClick'");
    feedbackConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.add_detailaddress = null;

    feedbackCancelView.setOnClickListener(null);
    feedbackCancelView = null;
    feedbackConfirmView.setOnClickListener(null);
    feedbackConfirmView = null;

    this.target = null;
  }
}
