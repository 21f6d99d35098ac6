/*
 * Connects the views of a result screen to the fragment's fields and routes two clicks to the
 * fragment's onClick(View), then undoes all of it. The constructor looks up each view by id
 * through the Finder and stores it in the target. Two of the looked-up views also get a debouncing
 * click listener, and those two views are kept in this object's own fields. unbind() must follow
 * the constructor exactly once: it nulls every bound field, detaches both listeners and clears the
 * target, so a second call throws.
 */
package com.android.chongdinggo.fragment.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Main_Type_Result_ViewBinding<T extends Fragment_Main_Type_Result> implements Unbinder {
  /**
   * The fragment being filled; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Load-more text view, held only so unbind() can remove its click listener.
   */
  private View view2131624538;

  /**
   * Refresh view inside the reset-network area; the fragment has no field for it, so this
   * reference is the only way unbind() can reach it to detach its listener.
   */
  private View view2131625051;

  public Fragment_Main_Type_Result_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout lacking any of these ids makes binding fail instead of
    // leaving a null field.
    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.moneyAfter = finder.findRequiredViewAsType(source, R.id.money_after, "field 'moneyAfter'", TextView.class);
    target.moneyBefore = finder.findRequiredViewAsType(source, R.id.money_before, "field 'moneyBefore'", TextView.class);
    target.listFreeResult = finder.findRequiredViewAsType(source, R.id.list_free_result, "field 'listFreeResult'", NestFullListView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.resultListLoadmorePb = finder.findRequiredViewAsType(source, R.id.result_list_loadmore_pb, "field 'resultListLoadmorePb'", ProgressBar.class);
    // Uses findRequiredView then castView rather than findRequiredViewAsType because this view is
    // needed both as a typed field and as an untyped click source kept for unbind().
    view = finder.findRequiredView(source, R.id.result_list_loadmore_tv, "field 'resultListLoadmoreTv' and method 'onClick'");
    target.resultListLoadmoreTv = finder.castView(view, R.id.result_list_loadmore_tv, "field 'resultListLoadmoreTv'", TextView.class);
    view2131624538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so the fragment's onClick can tell the load-more
        // text from the refresh view by id.
        target.onClick(p0);
      }
    });
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131625051 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.title = null;
    target.moneyAfter = null;
    target.moneyBefore = null;
    target.listFreeResult = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.resultListLoadmorePb = null;
    target.resultListLoadmoreTv = null;
    target.noDataTv = null;
    target.noData = null;

    // Listeners are removed before the references are dropped, so the views no longer call into a
    // fragment whose fields are now null.
    view2131624538.setOnClickListener(null);
    view2131624538 = null;
    view2131625051.setOnClickListener(null);
    view2131625051 = null;

    this.target = null;
  }
}
