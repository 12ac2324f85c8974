/*
 * Lets ButterKnife bind a DeliveryListAdapter.ViewHolder: bind only constructs the matching
 * ViewBinding, which looks up the row's views and is itself returned as the Unbinder.
 */
package com.albevo.saleseyes.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("UnusedDeclaration")
public final class DeliveryListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<DeliveryListAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, DeliveryListAdapter.ViewHolder target, Object source) {
    return new DeliveryListAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
