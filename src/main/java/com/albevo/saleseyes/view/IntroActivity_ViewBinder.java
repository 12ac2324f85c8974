/*
 * Butter Knife binder factory: bind passes target, finder and source to a new
 * IntroActivity_ViewBinding and returns it as the Unbinder.
 */
package com.albevo.saleseyes.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class IntroActivity_ViewBinder implements ViewBinder<IntroActivity> {
  @Override public Unbinder bind(Finder finder, IntroActivity target, Object source) {
    return new IntroActivity_ViewBinding<>(target, finder, source);
  }
}
