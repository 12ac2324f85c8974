/*
 * ButterKnife's entry point for InventoryFragment: each bind call builds a new
 * InventoryFragment_ViewBinding, which wires the views and is returned as the Unbinder.
 */
package com.albevo.saleseyes.mainFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class InventoryFragment_ViewBinder
    implements ViewBinder<InventoryFragment> {
  @Override
  public Unbinder bind(Finder finder, InventoryFragment target,
      Object source) {
    return new InventoryFragment_ViewBinding<>(target, finder, source);
  }
}
