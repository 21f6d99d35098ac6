/*
 * Connects a Fragment_Mine_Invitation to its views. Five view fields are filled from source
 * through the Finder. Three views, tv_my_invitation, tv_share and the retry view, each get a
 * listener that passes the clicked view to target.onClick, which switches on its id. unbind clears
 * the fields, detaches all three listeners and drops target.
 */
package com.android.chongdinggo.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class Fragment_Mine_Invitation_ViewBinding<T extends Fragment_Mine_Invitation> implements Unbinder {
  protected T target;

  /**
   * The three view fields are kept only so that unbind can remove their listeners.
   */
  private View view2131625051;

  private View view2131624577;

  private View view2131624579;

  public Fragment_Mine_Invitation_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong class, with the quoted
    // text naming the field.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.invitation_content, "field 'content'", TextView.class);
    view2131625051 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // Each listener is debounced, so a second tap that lands before the posted re-enable runs is
    // dropped.
    view2131625051.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131624577 = finder.findRequiredView(source, R.id.tv_my_invitation, "method 'onClick'");
    view2131624577.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131624579 = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131624579.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws instead of returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.content = null;

    view2131625051.setOnClickListener(null);
    view2131625051 = null;
    view2131624577.setOnClickListener(null);
    view2131624577 = null;
    view2131624579.setOnClickListener(null);
    view2131624579 = null;

    this.target = null;
  }
}
