/*
 * Lets ButterKnife bind a move-list row holder; each bind call returns a new binding that fills
 * the holder's view fields.
 */
package com.albevo.saleseyes.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoveListAdapter$ViewHolder_ViewBinder implements ViewBinder<MoveListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MoveListAdapter.ViewHolder target, Object source) {
    return new MoveListAdapter$ViewHolder_ViewBinding(target, finder, source);
  }
}
