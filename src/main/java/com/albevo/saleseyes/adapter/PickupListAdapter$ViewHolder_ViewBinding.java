/*
 * Fills the seven view fields of a pickup-list row holder from its row view and clears them on
 * unbind. The binding keeps its target only until unbind, so a second call throws.
 */
package com.albevo.saleseyes.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.albevo.saleseyes.R;

public final class PickupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickupListAdapter.ViewHolder target;

  public PickupListAdapter$ViewHolder_ViewBinding(PickupListAdapter.ViewHolder target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row layout lacks the id or
    // the view is of another class.
    target.closeBtn = finder.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    target.productNameTxt = finder.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTxt'", TextView.class);
    target.productQtyTxt = finder.findRequiredViewAsType(source, R.id.product_qty_txt, "field 'productQtyTxt'", TextView.class);
    target.productPriceTxt = finder.findRequiredViewAsType(source, R.id.product_price_txt, "field 'productPriceTxt'", TextView.class);
    target.productDateTxt = finder.findRequiredViewAsType(source, R.id.product_date_txt, "field 'productDateTxt'", TextView.class);
    target.productBarcodeTxt = finder.findRequiredViewAsType(source, R.id.product_barcode_txt, "field 'productBarcodeTxt'", TextView.class);
    target.productMemoTxt = finder.findRequiredViewAsType(source, R.id.product_memo_txt, "field 'productMemoTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    PickupListAdapter.ViewHolder target = this.target;
    // A second unbind is rejected here, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.closeBtn = null;
    target.productNameTxt = null;
    target.productQtyTxt = null;
    target.productPriceTxt = null;
    target.productDateTxt = null;
    target.productBarcodeTxt = null;
    target.productMemoTxt = null;

    // Clearing the target is what arms the guard above for any later call.
    this.target = null;
  }
}
