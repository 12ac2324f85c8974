/*
 * Fills the eleven view fields of a move-list row holder from its row view, and clears them again
 * on unbind. Each field is looked up by id and checked against its expected type. The binding
 * keeps the holder only until unbind runs; after that the target is null, so a second unbind
 * throws instead of running twice.
 */
package com.albevo.saleseyes.adapter;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.albevo.saleseyes.R;

public final class MoveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoveListAdapter.ViewHolder target;

  public MoveListAdapter$ViewHolder_ViewBinding(MoveListAdapter.ViewHolder target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the row layout or the view is not of the given class.
    target.closeBtn = finder.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    target.startClientNameTxt = finder.findRequiredViewAsType(source, R.id.start_client_name_txt, "field 'startClientNameTxt'", TextView.class);
    target.endClientNameTxt = finder.findRequiredViewAsType(source, R.id.end_client_name_txt, "field 'endClientNameTxt'", TextView.class);
    target.productNameTxt = finder.findRequiredViewAsType(source, R.id.product_name_txt, "field 'productNameTxt'", TextView.class);
    target.productQtyTxt = finder.findRequiredViewAsType(source, R.id.product_qty_txt, "field 'productQtyTxt'", TextView.class);
    target.productPriceTxt = finder.findRequiredViewAsType(source, R.id.product_price_txt, "field 'productPriceTxt'", TextView.class);
    target.productDateTxt = finder.findRequiredViewAsType(source, R.id.product_date_txt, "field 'productDateTxt'", TextView.class);
    target.productBarcodeTxt = finder.findRequiredViewAsType(source, R.id.product_barcode_txt, "field 'productBarcodeTxt'", TextView.class);
    target.productMemoTxt = finder.findRequiredViewAsType(source, R.id.product_memo_txt, "field 'productMemoTxt'", TextView.class);
    target.clientUserBtn = finder.findRequiredViewAsType(source, R.id.client_user_btn, "field 'clientUserBtn'", ImageButton.class);
    target.moveSubmitBtn = finder.findRequiredViewAsType(source, R.id.move_submit_btn, "field 'moveSubmitBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MoveListAdapter.ViewHolder target = this.target;
    // Guard against a second unbind, which would otherwise find no holder to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the holder's references to the row's views.
    target.closeBtn = null;
    target.startClientNameTxt = null;
    target.endClientNameTxt = null;
    target.productNameTxt = null;
    target.productQtyTxt = null;
    target.productPriceTxt = null;
    target.productDateTxt = null;
    target.productBarcodeTxt = null;
    target.productMemoTxt = null;
    target.clientUserBtn = null;
    target.moveSubmitBtn = null;

    // Dropping the target is what makes any later unbind hit the guard above.
    this.target = null;
  }
}
