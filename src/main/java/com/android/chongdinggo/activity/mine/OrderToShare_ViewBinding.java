/*
 * Binds the OrderToShare screen's views for ButterKnife. The constructor looks up six views and
 * stores them in the target's fields, then wires two more views so their clicks go to
 * target.onClick. The two click views are kept in this object so that unbind can detach their
 * listeners later. unbind reverses all of this and may run only once per binding.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class OrderToShare_ViewBinding<T extends OrderToShare> implements Unbinder {
  protected T target;

  /**
   * Holds the view found for R.id.release so unbind can remove its click listener.
   */
  private View view2131624661;

  /**
   * Holds the view found for R.id.main_top_back, for the same listener cleanup in unbind.
   */
  private View view2131624088;

  public OrderToShare_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here during binding. The
    // quoted string only names the field in that failure message.
    target.ll_orderdetail_goods_img = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'll_orderdetail_goods_img'", ImageView.class);
    target.ll_orderdetail_goods_title = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'll_orderdetail_goods_title'", TextView.class);
    target.ll_orderdetail_goods_price = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'll_orderdetail_goods_price'", TextView.class);
    target.ll_content_edit = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'll_content_edit'", EditText.class);
    target.item_item_detail_comment_star = finder.findRequiredViewAsType(source, R.id.item_item_detail_comment_star, "field 'item_item_detail_comment_star'", RatingBar.class);
    target.order_grid_sort = finder.findRequiredViewAsType(source, R.id.order_grid_sort, "field 'order_grid_sort'", NestFullListView.class);
    // Both click views share one target.onClick, which has to tell them apart by the view passed
    // in.
    view = finder.findRequiredView(source, R.id.release, "method 'onClick'");
    view2131624661 = view;
    // The debouncing listener drops a repeat click that arrives before it resets, so a fast double
    // tap on release reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131624088 = view;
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
    // A null target means unbind already ran; a second call throws rather than touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_orderdetail_goods_img = null;
    target.ll_orderdetail_goods_title = null;
    target.ll_orderdetail_goods_price = null;
    target.ll_content_edit = null;
    target.item_item_detail_comment_star = null;
    target.order_grid_sort = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous class that points at the target.
    view2131624661.setOnClickListener(null);
    view2131624661 = null;
    view2131624088.setOnClickListener(null);
    view2131624088 = null;

    // Clearing target last is what the guard above checks on a repeat call.
    this.target = null;
  }
}
