/*
 * Binds a Fragment_Mine_AboutUs to its layout. The constructor fills eight view fields and routes
 * taps on three views to target.onClick with the clicked view: the phone text, the update entry
 * and the retry button. unbind undoes all of this. Each clickable view is kept in its own field so
 * unbind can remove its listener. The stored target acts as a guard that makes a second unbind
 * throw.
 */
package com.android.chongdinggo.fragment.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class Fragment_Mine_AboutUs_ViewBinding<T extends Fragment_Mine_AboutUs> implements Unbinder {
  protected T target;

  private View view2131624545;

  private View view2131624543;

  private View view2131625051;

  public Fragment_Mine_AboutUs_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.aboutusContent = finder.findRequiredViewAsType(source, R.id.aboutus_content, "field 'aboutusContent'", TextView.class);
    // The phone view is both a field and a click source, so it is found once, and that single
    // reference is cast, stored and given the listener.
    View view = finder.findRequiredView(source, R.id.aboutus_phone, "field 'aboutusPhone' and method 'onClick'");
    // castView checks that the found view really is a TextView; a mismatch fails binding with a
    // message naming aboutusPhone.
    target.aboutusPhone = finder.castView(view, R.id.aboutus_phone, "field 'aboutusPhone'", TextView.class);
    view2131624543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.aboutusVersion = finder.findRequiredViewAsType(source, R.id.aboutus_version, "field 'aboutusVersion'", TextView.class);
    target.aboutus_iv = finder.findRequiredViewAsType(source, R.id.aboutus_iv, "field 'aboutus_iv'", ImageView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    // The local view variable is reused for each listener-only view, so its value is copied into
    // that view's own field before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.aboutus_update, "method 'onClick'");
    view2131624545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131625051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so the fragment's single onClick tells them
        // apart by id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null here means unbind already ran; throwing keeps a repeated call from silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutusContent = null;
    target.aboutusPhone = null;
    target.aboutusVersion = null;
    target.aboutus_iv = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    // Each listener is removed so no view keeps the anonymous listener, and through it target,
    // after unbind.
    view2131624543.setOnClickListener(null);
    view2131624543 = null;
    view2131624545.setOnClickListener(null);
    view2131624545 = null;
    view2131625051.setOnClickListener(null);
    view2131625051 = null;

    this.target = null;
  }
}
