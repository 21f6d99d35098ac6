/*
 * Fills the six view fields of a Fragment_OrderToShare from its layout and sends clicks on the
 * release view to the fragment's onClick(View). Every lookup is required, so the layout must
 * contain all seven ids or binding fails. The clicked view is passed through, and the fragment's
 * switch on getId() reads it. unbind() reverses everything once: fields set to null, listener
 * removed, target cleared; a second call throws IllegalStateException.
 */
package com.android.chongdinggo.fragment.group;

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

public class Fragment_OrderToShare_ViewBinding<T extends Fragment_OrderToShare> implements Unbinder {
  protected T target;

  /**
   * Release view, kept only for unbind(); the fragment has no field for it.
   */
  private View view2131624661;

  public Fragment_OrderToShare_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ll_orderdetail_goods_img = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'll_orderdetail_goods_img'", ImageView.class);
    target.ll_orderdetail_goods_title = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'll_orderdetail_goods_title'", TextView.class);
    target.ll_orderdetail_goods_price = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'll_orderdetail_goods_price'", TextView.class);
    target.ll_content_edit = finder.findRequiredViewAsType(source, R.id.ll_content_edit, "field 'll_content_edit'", EditText.class);
    target.item_item_detail_comment_star = finder.findRequiredViewAsType(source, R.id.item_item_detail_comment_star, "field 'item_item_detail_comment_star'", RatingBar.class);
    target.order_grid_sort = finder.findRequiredViewAsType(source, R.id.order_grid_sort, "field 'order_grid_sort'", NestFullListView.class);
    view = finder.findRequiredView(source, R.id.release, "method 'onClick'");
    view2131624661 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is re-enabled on
    // the main thread, so a rapid double tap reaches onClick once and posts a single share.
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

    target.ll_orderdetail_goods_img = null;
    target.ll_orderdetail_goods_title = null;
    target.ll_orderdetail_goods_price = null;
    target.ll_content_edit = null;
    target.item_item_detail_comment_star = null;
    target.order_grid_sort = null;

    // The listener is detached before the reference is dropped, so a late click cannot reach the
    // fragment after its fields are cleared.
    view2131624661.setOnClickListener(null);
    view2131624661 = null;

    this.target = null;
  }
}
