/*
 * Connects EmptyActivity's mainLayout field to its layout view and clears it again when the screen
 * is done with it.
 */
package com.albevo.saleseyes.view;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.albevo.saleseyes.R;

public class EmptyActivity_ViewBinding<T extends EmptyActivity> implements Unbinder {
  protected T target;

  public EmptyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no LinearLayout with this id.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;

    this.target = null;
  }
}
