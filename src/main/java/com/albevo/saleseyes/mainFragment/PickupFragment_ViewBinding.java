/*
 * Connects a PickupFragment to its layout. The constructor finds eight required views by id,
 * writes them into the fragment's fields and attaches debouncing click listeners to the four
 * clickable ones, which forward to listBtnClick, clientNameClick, selectClientUserClick and
 * submitClick. unbind nulls every field and detaches every listener, so the views no longer
 * reference the fragment; a second call throws.
 */
package com.albevo.saleseyes.mainFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ssomai.android.scalablelayout.ScalableLayout;
import com.albevo.saleseyes.R;

public class PickupFragment_ViewBinding<T extends PickupFragment> implements Unbinder {
	protected T target;

	/**
	 * Each clickable view is held here as well as in the fragment, so unbind can still remove its
	 * listener after the fragment's fields are nulled.
	 */
	private View view2131624115;
	private View view2131624104;
	private View view2131624107;
	private View view2131624108;

	public PickupFragment_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
		// findRequiredView fails if the id is absent from the layout, so every bound id must exist
		// in main_pickup_fragment.
		view = finder.findRequiredView(source, R.id.pickup_list_btn, "field 'pickupListBtn' and method 'listBtnClick'");
		target.pickupListBtn = finder.castView(view, R.id.pickup_list_btn, "field 'pickupListBtn'", ImageButton.class);
		view2131624115 = view;
		// The debouncing listener ignores a repeat tap that arrives before the previous click has
		// been dispatched.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.listBtnClick();
			}
		});
		target.clientNameLayout = finder.findRequiredViewAsType(source, R.id.client_name_layout, "field 'clientNameLayout'", ScalableLayout.class);
		view = finder.findRequiredView(source, R.id.client_name_txt, "field 'clientNameTxt' and method 'clientNameClick'");
		target.clientNameTxt = finder.castView(view, R.id.client_name_txt, "field 'clientNameTxt'", TextView.class);
		view2131624104 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.clientNameClick();
			}
		});
		target.recyclerView = finder.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
		target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ScalableLayout.class);
		view = finder.findRequiredView(source, R.id.client_user_btn, "field 'clientUserBtn' and method 'selectClientUserClick'");
		target.clientUserBtn = finder.castView(view, R.id.client_user_btn, "field 'clientUserBtn'", ImageButton.class);
		view2131624107 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectClientUserClick();
			}
		});
		view = finder.findRequiredView(source, R.id.delivery_submit_btn, "field 'deliverySubmitBtn' and method 'submitClick'");
		target.deliverySubmitBtn = finder.castView(view, R.id.delivery_submit_btn, "field 'deliverySubmitBtn'", ImageButton.class);
		view2131624108 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submitClick();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// target is nulled at the end of unbind, so this check turns a second unbind into an
		// exception.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mainLayout = null;
		target.pickupListBtn = null;
		target.clientNameLayout = null;
		target.clientNameTxt = null;
		target.recyclerView = null;
		target.bottomLayout = null;
		target.clientUserBtn = null;
		target.deliverySubmitBtn = null;

		// Removing the listeners breaks the link from the views back to the fragment, because each
		// anonymous listener captured target.
		view2131624115.setOnClickListener(null);
		view2131624115 = null;
		view2131624104.setOnClickListener(null);
		view2131624104 = null;
		view2131624107.setOnClickListener(null);
		view2131624107 = null;
		view2131624108.setOnClickListener(null);
		view2131624108 = null;

		this.target = null;
	}
}
