/*
 * Connects DataEditActivity to its layout. The constructor looks up each required view, stores the
 * ones the activity uses in its fields, and sends clicks on the back button and the five change
 * rows to target.onClick. unbind undoes this by clearing the fields and click listeners and
 * dropping the target. It may run only once after the constructor; a second call throws.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class DataEditActivity_ViewBinding<T extends DataEditActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, and that is how a repeat unbind is
   * detected.
   */
  protected T target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View mainTopBackView;

  private View llChangeAvatarView;

  private View llChangeNameView;

  private View llChangePhoneView;

  private View llChangePdView;

  private View llChangeSexView;

  public DataEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'mainTopBack' and method 'onClick'");
    target.mainTopBack = finder.castView(view, R.id.main_top_back, "field 'mainTopBack'", ImageView.class);
    mainTopBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. All bound rows share one handler,
    // so target.onClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.llChangeAvatarImg = finder.findRequiredViewAsType(source, R.id.ll_change_avatar_img, "field 'llChangeAvatarImg'", ImageView.class);
    target.llChangeNameTv = finder.findRequiredViewAsType(source, R.id.ll_change_name_tv, "field 'llChangeNameTv'", TextView.class);
    target.llChangePhoneTv = finder.findRequiredViewAsType(source, R.id.ll_change_phone_tv, "field 'llChangePhoneTv'", TextView.class);
    target.ll_change_sex_tv = finder.findRequiredViewAsType(source, R.id.ll_change_sex_tv, "field 'll_change_sex_tv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // This row is used only for clicks, so it is looked up but not stored in a field of the
    // activity.
    view = finder.findRequiredView(source, R.id.ll_change_avatar, "method 'onClick'");
    llChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_name, "method 'onClick'");
    llChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_phone, "method 'onClick'");
    llChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_pd, "method 'onClick'");
    llChangePdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_sex, "method 'onClick'");
    llChangeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a second unbind fail at once instead of calling methods on view references
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBack = null;
    target.mainTopTitle = null;
    target.llChangeAvatarImg = null;
    target.llChangeNameTv = null;
    target.llChangePhoneTv = null;
    target.ll_change_sex_tv = null;
    target.progressLoading = null;

    // Each listener is removed before its view reference is dropped, so the view stops holding the
    // activity through the listener.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    llChangeAvatarView.setOnClickListener(null);
    llChangeAvatarView = null;
    llChangeNameView.setOnClickListener(null);
    llChangeNameView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llChangePdView.setOnClickListener(null);
    llChangePdView = null;
    llChangeSexView.setOnClickListener(null);
    llChangeSexView = null;

    this.target = null;
  }
}
