/*
 * Lets ButterKnife bind an InventoryListAdapter.ViewHolder: bind only constructs the matching
 * ViewBinding, which looks up the row's views and is returned as the Unbinder.
 */
package com.albevo.saleseyes.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("UnusedDeclaration")
public final class InventoryListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<InventoryListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, InventoryListAdapter.ViewHolder target, Object source) {
    return new InventoryListAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
