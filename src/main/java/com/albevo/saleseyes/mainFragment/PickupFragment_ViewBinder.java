/*
 * Hands PickupFragment binding to PickupFragment_ViewBinding and returns it as the Unbinder that
 * later clears the fragment's view fields.
 */
package com.albevo.saleseyes.mainFragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PickupFragment_ViewBinder implements ViewBinder<PickupFragment> {
	@Override public Unbinder bind(Finder finder, PickupFragment target, Object source) {
		return new PickupFragment_ViewBinding<>(target, finder, source);
	}
}
