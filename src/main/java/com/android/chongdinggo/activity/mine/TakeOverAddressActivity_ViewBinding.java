/*
 * Connects TakeOverAddressActivity to its layout: nine required views are looked up and stored in
 * the activity's fields, and the save and refresh buttons get debounced listeners that call the
 * activity's onClick. unbind nulls those fields, detaches both listeners and then its own target,
 * so it works once per binding.
 */
package com.android.chongdinggo.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class TakeOverAddressActivity_ViewBinding<T extends TakeOverAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The two button views have no activity field, so they are kept here for unbind to clear their
   * listeners.
   */
  private View addressSaveView;

  private View clickResetnetworkRefreshView;

  public TakeOverAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.addressList = finder.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", NestFullListView.class);
    target.addressEmpty = finder.findRequiredViewAsType(source, R.id.address_empty, "field 'addressEmpty'", TextView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.address_edit_name, "field 'editName'", EditText.class);
    target.editMobile = finder.findRequiredViewAsType(source, R.id.address_edit_mobile, "field 'editMobile'", EditText.class);
    target.editArea = finder.findRequiredViewAsType(source, R.id.address_edit_area, "field 'editArea'", EditText.class);
    target.editAddress = finder.findRequiredViewAsType(source, R.id.address_edit_address, "field 'editAddress'", EditText.class);
    target.editDefault = finder.findRequiredViewAsType(source, R.id.address_edit_default, "field 'editDefault'", CheckBox.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // Looked up only for its click, as the description names a method and no field.
    view = finder.findRequiredView(source, R.id.address_save, "method 'onClick'");
    addressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    // Both buttons share the activity's onClick, which tells them apart by id.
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
    // A second call throws, because the first cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressList = null;
    target.addressEmpty = null;
    target.editName = null;
    target.editMobile = null;
    target.editArea = null;
    target.editAddress = null;
    target.editDefault = null;
    target.clickResetnetwork = null;
    target.progress = null;

    addressSaveView.setOnClickListener(null);
    addressSaveView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
