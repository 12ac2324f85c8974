/*
 * Butter Knife binder factory: bind passes target, finder and source to a new
 * MapViewActivity_ViewBinding and returns it as the Unbinder.
 */
package com.albevo.saleseyes.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MapViewActivity_ViewBinder implements ViewBinder<MapViewActivity> {
  @Override public Unbinder bind(Finder finder, MapViewActivity target, Object source) {
    return new MapViewActivity_ViewBinding<>(target, finder, source);
  }
}
