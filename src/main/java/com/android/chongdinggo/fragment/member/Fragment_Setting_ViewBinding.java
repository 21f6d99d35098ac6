/*
 * Binds the settings fragment's views by id. Two TextView fields are assigned, and six views get
 * click listeners that all forward to the fragment's single onClick. unbind undoes this and may
 * run only once, because it throws once the target has been cleared.
 */
package com.android.chongdinggo.fragment.member;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class Fragment_Setting_ViewBinding<T extends Fragment_Setting> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View settingFeedbackView;

  private View settingServicephoneView;

  private View settingAboutusView;

  private View settingUpdateView;

  private View settingClearLlView;

  private View mineExitView;

  public Fragment_Setting_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // setting_feedback is both a field and a click source, so one lookup serves both.
    // findRequiredView throws with the given description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.setting_feedback, "field 'setting_feedback' and method 'onClick'");
    target.setting_feedback = finder.castView(view, R.id.setting_feedback, "field 'setting_feedback'", TextView.class);
    settingFeedbackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setting_cache is only a field: it gets no listener, and no view is kept for it in unbind.
    target.setting_cache = finder.findRequiredViewAsType(source, R.id.setting_cache, "field 'setting_cache'", TextView.class);
    view = finder.findRequiredView(source, R.id.setting_servicephone, "method 'onClick'");
    settingServicephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_aboutus, "method 'onClick'");
    settingAboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_update, "method 'onClick'");
    settingUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_clear_ll, "method 'onClick'");
    settingClearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_exit, "method 'onClick'");
    mineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setting_feedback = null;
    target.setting_cache = null;

    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingServicephoneView.setOnClickListener(null);
    settingServicephoneView = null;
    settingAboutusView.setOnClickListener(null);
    settingAboutusView = null;
    settingUpdateView.setOnClickListener(null);
    settingUpdateView = null;
    settingClearLlView.setOnClickListener(null);
    settingClearLlView = null;
    mineExitView.setOnClickListener(null);
    mineExitView = null;

    this.target = null;
  }
}
