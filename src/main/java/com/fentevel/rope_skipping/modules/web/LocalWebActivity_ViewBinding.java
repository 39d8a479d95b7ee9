/*
 * Fills LocalWebActivity's toolbar, title and WebView from the inflated layout, with no click
 * handlers. unbind nulls the three fields and throws on a second call.
 */
package com.fentevel.rope_skipping.modules.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentevel.rope_skipping.R;

public class LocalWebActivity_ViewBinding implements Unbinder {
  private LocalWebActivity target;

  public LocalWebActivity_ViewBinding(LocalWebActivity target, View source) {
    this.target = target;

    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // A layout without web_view fails here, at binding time, rather than later when the activity
    // uses the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LocalWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.tvTitle = null;
    target.webView = null;
  }
}
