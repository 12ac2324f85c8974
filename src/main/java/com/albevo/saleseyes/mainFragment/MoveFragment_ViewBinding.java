/*
 * Connects a MoveFragment to its inflated layout. The constructor finds the main layout, the list
 * button and the recycler view by id, stores them in the fragment's fields and makes the button
 * call listBtnClick. unbind undoes all of this, and because it clears target, a second call
 * throws.
 */
package com.albevo.saleseyes.mainFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.albevo.saleseyes.R;

public class MoveFragment_ViewBinding<T extends MoveFragment> implements Unbinder {
	protected T target;

	/**
	 * Holds the list button so unbind can detach its click listener after the fragment's own field
	 * has been cleared.
	 */
	private View view2131624114;

	public MoveFragment_ViewBinding(final T target, Finder finder, Object source) {
		this.target = target;

		View view;
		target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
		view = finder.findRequiredView(source, R.id.move_list_btn, "field 'moveListBtn' and method 'listBtnClick'");
		target.moveListBtn = finder.castView(view, R.id.move_list_btn, "field 'moveListBtn'", ImageButton.class);
		view2131624114 = view;
		// The debouncing listener ignores a repeat tap that arrives before the previous click has
		// been dispatched.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.listBtnClick();
			}
		});
		target.recyclerView = finder.findRequiredViewAsType(source, R.id.recy_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mainLayout = null;
		target.moveListBtn = null;
		target.recyclerView = null;

		view2131624114.setOnClickListener(null);
		view2131624114 = null;

		this.target = null;
	}
}
