/*
 * Creates a DeliveryFragment_ViewBinding for the given fragment, finder and source, and returns it
 * as the Unbinder that later releases those bindings.
 */
package com.albevo.saleseyes.mainFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DeliveryFragment_ViewBinder implements ViewBinder<DeliveryFragment> {
  @Override public Unbinder bind(Finder finder, DeliveryFragment target, Object source) {
    return new DeliveryFragment_ViewBinding<>(target, finder, source);
  }
}
