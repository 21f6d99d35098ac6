/*
 * Wires a Fragment_Mine_Money_Cash instance to its layout with Butter Knife. The constructor looks
 * up each required view by resource id, stores it in the target's fields, and attaches debounced
 * click listeners that all forward to the target's onClick(View). The four clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind undoes the
 * constructor's work, and a binding can be unbound once only.
 */
package com.android.chongdinggo.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class Fragment_Mine_Money_Cash_ViewBinding<T extends Fragment_Mine_Money_Cash> implements Unbinder {
  protected T target;

  /**
   * Raw clickable views, kept only so unbind can remove their listeners; cashPostView,
   * cashRecordView and resetnetworkRefreshView have no matching field on the target.
   */
  private View cashStyleView;

  private View cashPostView;

  private View cashRecordView;

  private View resetnetworkRefreshView;

  public Fragment_Mine_Money_Cash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has the wrong class,
    // and the quoted text names the field in that error.
    target.priceType = finder.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    View view;
    // The view is looked up untyped first because it serves as both a field and a click source;
    // castView then checks that it is a TextView.
    view = finder.findRequiredView(source, R.id.cash_style, "field 'cashStyle' and method 'onClick'");
    target.cashStyle = finder.castView(view, R.id.cash_style, "field 'cashStyle'", TextView.class);
    cashStyleView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind; debouncing ignores any click arriving before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashName = finder.findRequiredViewAsType(source, R.id.cash_name, "field 'cashName'", EditText.class);
    target.cashNum = finder.findRequiredViewAsType(source, R.id.cash_num, "field 'cashNum'", EditText.class);
    target.cashPrice = finder.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", EditText.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // These three views only handle clicks, so they are located but never stored on the target.
    view = finder.findRequiredView(source, R.id.cash_post, "method 'onClick'");
    cashPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_record, "method 'onClick'");
    cashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    resetnetworkRefreshView = view;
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

    target.priceType = null;
    target.price = null;
    target.cashStyle = null;
    target.cashName = null;
    target.cashNum = null;
    target.cashPrice = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // Removing each listener drops the listener's captured reference to target.
    cashStyleView.setOnClickListener(null);
    cashStyleView = null;
    cashPostView.setOnClickListener(null);
    cashPostView = null;
    cashRecordView.setOnClickListener(null);
    cashRecordView = null;
    resetnetworkRefreshView.setOnClickListener(null);
    resetnetworkRefreshView = null;

    this.target = null;
  }
}
