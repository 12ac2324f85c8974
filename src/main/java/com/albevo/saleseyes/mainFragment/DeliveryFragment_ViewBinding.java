/*
 * Connects DeliveryFragment's annotated fields and click handlers to its inflated layout, and
 * undoes that on unbind. The constructor looks up each id in source through the Finder and casts
 * the view to the field's type. For the four clickable views it installs a
 * DebouncingOnClickListener that calls the matching fragment method. Those four views are kept so
 * unbind can detach their listeners. unbind nulls every bound field, clears the listeners and
 * drops the target, so a second call throws.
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

public class DeliveryFragment_ViewBinding<T extends DeliveryFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * These four view fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View view2131624102;

  private View view2131624104;

  private View view2131624107;

  private View view2131624108;

  public DeliveryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the given description in the error.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.delivery_list_btn, "field 'deliveryListBtn' and method 'listBtnClick'");
    target.deliveryListBtn = finder.castView(view, R.id.delivery_list_btn, "field 'deliveryListBtn'", ImageButton.class);
    view2131624102 = view;
    // Debouncing ignores further clicks until it is re-enabled on the main thread after this one,
    // so a fast double tap calls listBtnClick only once.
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainLayout = null;
    target.deliveryListBtn = null;
    target.clientNameLayout = null;
    target.clientNameTxt = null;
    target.recyclerView = null;
    target.bottomLayout = null;
    target.clientUserBtn = null;
    target.deliverySubmitBtn = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the fragment.
    view2131624102.setOnClickListener(null);
    view2131624102 = null;
    view2131624104.setOnClickListener(null);
    view2131624104 = null;
    view2131624107.setOnClickListener(null);
    view2131624107 = null;
    view2131624108.setOnClickListener(null);
    view2131624108 = null;

    // Cleared last, which makes any later unbind call hit the guard above.
    this.target = null;
  }
}
