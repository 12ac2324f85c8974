/*
 * Lets ButterKnife bind a pickup-list row holder; each bind call returns a new binding that fills
 * the holder's view fields.
 */
package com.albevo.saleseyes.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickupListAdapter$ViewHolder_ViewBinder implements ViewBinder<PickupListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PickupListAdapter.ViewHolder target, Object source) {
    return new PickupListAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
