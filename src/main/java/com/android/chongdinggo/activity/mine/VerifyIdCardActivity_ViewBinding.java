/*
 * Binds VerifyIdCardActivity's two EditText fields and routes clicks on the submit view, through a
 * debouncing listener, to target.onClick; unbind reverses all of it once.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class VerifyIdCardActivity_ViewBinding<T extends VerifyIdCardActivity> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind; the activity has no field for the submit view.
   */
  private View verifyPostView;

  public VerifyIdCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.verifyName = finder.findRequiredViewAsType(source, R.id.verify_name, "field 'verifyName'", EditText.class);
    target.verifyIdcard = finder.findRequiredViewAsType(source, R.id.verify_idcard, "field 'verifyIdcard'", EditText.class);
    view = finder.findRequiredView(source, R.id.verify_post, "method 'onClick'");
    verifyPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verifyName = null;
    target.verifyIdcard = null;

    // Removing the listener drops its reference to the activity.
    verifyPostView.setOnClickListener(null);
    verifyPostView = null;

    this.target = null;
  }
}
