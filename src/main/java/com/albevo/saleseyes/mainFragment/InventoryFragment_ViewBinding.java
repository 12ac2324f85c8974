/*
 * Wires InventoryFragment's bound fields and its click and editor handlers to the views of an
 * inflated layout, and undoes that wiring on unbind. Each bind call gets its own instance; the
 * view fields kept here exist so unbind can detach every listener it set, and target doubles as
 * the marker of whether unbinding has already happened.
 */
package com.albevo.saleseyes.mainFragment;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ssomai.android.scalablelayout.ScalableLayout;
import com.albevo.saleseyes.R;

/**
 * Simple class that provides the binding for views in
 {@link com.albevo.saleseyes.mainFragment.InventoryFragment}.
 The constructor locates the fields, casts the views, and sets the
 listeners; {@link #unbind()} clears them again.
 */
@SuppressWarnings("ALL")
public class InventoryFragment_ViewBinding<T extends InventoryFragment> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  protected T target;

  private View clientListBtnView;

  private View productBarcodeView;

  private View clientNameView;

  private View reBtnView;

  private View barcodeBtnView;

  public InventoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout, and the quoted description
    // names the field or method that needed it.
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.main_layout, "field \'mainLayout\'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.client_list_btn, "field \'clientListBtn\' and method \'listBtnClick\'");
    target.clientListBtn = finder.castView(view, R.id.client_list_btn, "field \'clientListBtn\'", ImageButton.class);
    clientListBtnView = view;
    // Debouncing drops clicks that arrive before ButterKnife re-enables its listeners on the next
    // main-thread pass, so a quick double tap runs listBtnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.product_barcode_txt, "field \'productBarcodeTxt\' and method \'barcodeEnter\'");
    target.productBarcodeTxt = finder.castView(view, R.id.product_barcode_txt, "field \'productBarcodeTxt\'", EditText.class);
    productBarcodeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the boolean that barcodeEnter returns becomes this
        // listener's result, deciding whether the action counts as handled.
        return target.barcodeEnter(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.client_name_txt, "field \'clientNameTxt\' and method \'clientNameClick\'");
    target.clientNameTxt = finder.castView(view, R.id.client_name_txt, "field \'clientNameTxt\'", TextView.class);
    clientNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clientNameClick();
      }
    });
    target.productQtyTxt = finder.findRequiredViewAsType(source, R.id.product_qty_txt, "field \'productQtyTxt\'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recy_view, "field \'recyclerView\'", RecyclerView.class);
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field \'bottomLayout\'", ScalableLayout.class);
    view = finder.findRequiredView(source, R.id.re_btn, "field \'reBtn\' and method \'reBtnClick\'");
    target.reBtn = finder.castView(view, R.id.re_btn, "field \'reBtn\'", ImageButton.class);
    reBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reBtnClick();
      }
    });
    // barcode_btn has no field on the fragment, only a method, so just the listener is set and the
    // view is kept for unbind.
    view = finder.findRequiredView(source, R.id.barcode_btn, "method \'barcodeClick\'");
    barcodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barcodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment from holding views of a layout it no longer shows.
    target.mainLayout = null;
    target.clientListBtn = null;
    target.productBarcodeTxt = null;
    target.clientNameTxt = null;
    target.productQtyTxt = null;
    target.recyclerView = null;
    target.bottomLayout = null;
    target.reBtn = null;

    // Listeners are removed before the view references are dropped, since each listener holds the
    // target.
    clientListBtnView.setOnClickListener(null);
    clientListBtnView = null;
    ((TextView) productBarcodeView).setOnEditorActionListener(null);
    productBarcodeView = null;
    clientNameView.setOnClickListener(null);
    clientNameView = null;
    reBtnView.setOnClickListener(null);
    reBtnView = null;
    barcodeBtnView.setOnClickListener(null);
    barcodeBtnView = null;

    this.target = null;
  }
}
