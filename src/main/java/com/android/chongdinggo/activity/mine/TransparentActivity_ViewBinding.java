/*
 * Wires TransparentActivity's views and clicks, and later undoes the wiring. The constructor looks
 * up nine typed views by id and stores them in the target's fields. It then attaches a debouncing
 * listener to the cancel, code-send and confirm views, and each listener forwards to the single
 * target.onClick. Those three views are kept in this object's own fields so unbind can detach
 * their listeners. unbind nulls the target's fields, clears the listeners and drops the target,
 * and it can run only once.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class TransparentActivity_ViewBinding<T extends TransparentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the activity has no field for this view.
   */
  private View transparentCancelView;

  private View transparentCodeSendView;

  private View transparentSureView;

  public TransparentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that failure.
    target.transparentEditLl = finder.findRequiredViewAsType(source, R.id.transparent_edit_ll, "field 'transparentEditLl'", LinearLayout.class);
    target.transparentTitle = finder.findRequiredViewAsType(source, R.id.transparent_title, "field 'transparentTitle'", TextView.class);
    target.transparentEdit = finder.findRequiredViewAsType(source, R.id.transparent_edit, "field 'transparentEdit'", EditText.class);
    target.transparentCodeLl = finder.findRequiredViewAsType(source, R.id.transparent_code_ll, "field 'transparentCodeLl'", LinearLayout.class);
    target.transparentCode = finder.findRequiredViewAsType(source, R.id.transparent_code, "field 'transparentCode'", EditText.class);
    target.transparentEdit2 = finder.findRequiredViewAsType(source, R.id.transparent_edit2, "field 'transparentEdit2'", EditText.class);
    target.transparentSex = finder.findRequiredViewAsType(source, R.id.transparent_sex, "field 'transparentSex'", RadioGroup.class);
    target.transparentSexMan = finder.findRequiredViewAsType(source, R.id.transparent_sex_man, "field 'transparentSexMan'", RadioButton.class);
    target.transparentSexWoman = finder.findRequiredViewAsType(source, R.id.transparent_sex_woman, "field 'transparentSexWoman'", RadioButton.class);
    view = finder.findRequiredView(source, R.id.transparent_cancel, "method 'onClick'");
    transparentCancelView = view;
    // All three listeners call the same target.onClick, which must branch on the clicked view's
    // id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_code_send, "method 'onClick'");
    transparentCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transparent_sure, "method 'onClick'");
    transparentSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulls target at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transparentEditLl = null;
    target.transparentTitle = null;
    target.transparentEdit = null;
    target.transparentCodeLl = null;
    target.transparentCode = null;
    target.transparentEdit2 = null;
    target.transparentSex = null;
    target.transparentSexMan = null;
    target.transparentSexWoman = null;

    transparentCancelView.setOnClickListener(null);
    transparentCancelView = null;
    transparentCodeSendView.setOnClickListener(null);
    transparentCodeSendView = null;
    transparentSureView.setOnClickListener(null);
    transparentSureView = null;

    // Cleared last, after every field and listener is released, so the guard above marks this
    // binding as spent.
    this.target = null;
  }
}
