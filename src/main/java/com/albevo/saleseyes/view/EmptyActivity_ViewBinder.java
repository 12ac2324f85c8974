/*
 * Butter Knife binder factory: bind passes target, finder and source to a new
 * EmptyActivity_ViewBinding and returns it as the Unbinder.
 */
package com.albevo.saleseyes.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyActivity_ViewBinder implements ViewBinder<EmptyActivity> {
  @Override public Unbinder bind(Finder finder, EmptyActivity target, Object source) {
    return new EmptyActivity_ViewBinding<>(target, finder, source);
  }
}
