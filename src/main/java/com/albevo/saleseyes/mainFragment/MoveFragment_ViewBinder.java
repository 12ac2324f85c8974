/*
 * Lets ButterKnife bind a MoveFragment by creating a MoveFragment_ViewBinding for the target,
 * finder and source it is given, returned as the Unbinder.
 */
package com.albevo.saleseyes.mainFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class MoveFragment_ViewBinder implements ViewBinder<MoveFragment> {
  @Override
  public Unbinder bind(Finder finder, MoveFragment target, Object source) {
    return new MoveFragment_ViewBinding<>(target, finder, source);
  }
}
