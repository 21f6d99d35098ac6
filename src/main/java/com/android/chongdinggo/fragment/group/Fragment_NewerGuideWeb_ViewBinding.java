/*
 * Binds the WebView, the loading overlay and the no-data text of a Fragment_NewerGuideWeb by id.
 * There are no click handlers, so unbind() only nulls the three fields and the target, and throws
 * if it is called again.
 */
package com.android.chongdinggo.fragment.group;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.chongdinggo.R;

public class Fragment_NewerGuideWeb_ViewBinding<T extends Fragment_NewerGuideWeb> implements Unbinder {
  protected T target;

  public Fragment_NewerGuideWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field webView1 is filled from the layout id webView.
    target.webView1 = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView1'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView1 = null;
    target.progress = null;
    target.nodata = null;

    this.target = null;
  }
}
