/*
 * Fills the seven view fields of a delivery list row holder from its inflated layout, and clears
 * them again on unbind. The constructor does all the lookups at once. unbind may run once per
 * binding, because it drops the stored target and a second call throws.
 */
package com.albevo.saleseyes.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.albevo.saleseyes.R;

public final class DeliveryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeliveryListAdapter.ViewHolder target;

  public DeliveryListAdapter$ViewHolder_ViewBinding(DeliveryListAdapter.ViewHolder target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, and the quoted field name appears in the message.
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
    DeliveryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of running twice.
    this.target = null;

    target.closeBtn = null;
    target.productNameTxt = null;
    target.productQtyTxt = null;
    target.productPriceTxt = null;
    target.productDateTxt = null;
    target.productBarcodeTxt = null;
    target.productMemoTxt = null;
  }
}
