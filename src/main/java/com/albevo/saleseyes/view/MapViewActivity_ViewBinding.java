/*
 * Connects MapViewActivity's webView field to its layout view and clears it again when the screen
 * is done with it.
 */
package com.albevo.saleseyes.view;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.albevo.saleseyes.R;

public class MapViewActivity_ViewBinding<T extends MapViewActivity> implements Unbinder {
  protected T target;

  public MapViewActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no WebView with this id.
    target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
