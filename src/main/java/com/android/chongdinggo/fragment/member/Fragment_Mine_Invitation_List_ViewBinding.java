/*
 * Connects a Fragment_Mine_Invitation_List to its views. The constructor fills nine view fields of
 * target from source through the Finder and makes the retry view call target.onClick() when
 * clicked. unbind nulls the same fields, removes that listener and clears target, and after that
 * the fragment's view fields are null.
 */
package com.android.chongdinggo.fragment.member;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.android.chongdinggo.view.recycleview.CustomRecycleView;

public class Fragment_Mine_Invitation_List_ViewBinding<T extends Fragment_Mine_Invitation_List> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeat call.
   */
  protected T target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View view2131625051;

  public Fragment_Mine_Invitation_List_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws with the quoted
    // text naming the field.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.detailRateTip = finder.findRequiredViewAsType(source, R.id.detail_rate_tip, "field 'detailRateTip'", RelativeLayout.class);
    target.norecord = finder.findRequiredViewAsType(source, R.id.tv_norecord, "field 'norecord'", TextView.class);
    view2131625051 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // Debounced: clicks are ignored until a runnable it posts to the main thread re-enables them,
    // so a double tap gives one retry.
    view2131625051.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.detailRateTip = null;
    target.norecord = null;

    view2131625051.setOnClickListener(null);
    view2131625051 = null;

    this.target = null;
  }
}
