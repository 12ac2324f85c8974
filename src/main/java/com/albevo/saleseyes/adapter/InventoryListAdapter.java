/*
 * Lists the inventory fragment's productForwardItems as rows, reusing the delivery row layout with
 * its close button hidden. The count and the rows are read straight from the fragment's list, so
 * the fragment must refresh the adapter after changing its contents. Tapping a row's barcode text
 * copies that product's barcode into the fragment's barcode field and then runs the fragment's
 * barcode search.
 */
package com.albevo.saleseyes.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.item.ProductForwardItem;
import com.albevo.saleseyes.mainFragment.InventoryFragment;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.CalcUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class InventoryListAdapter extends RecyclerView.Adapter<InventoryListAdapter.ViewHolder> {

    private final String tag = InventoryListAdapter.class.getSimpleName();
    private InventoryFragment inventoryFragment;
    private RequestManager requestManager;

    public InventoryListAdapter(InventoryFragment inventoryFragment, RequestManager requestManager) {
        this.inventoryFragment = inventoryFragment;
        this.requestManager = requestManager;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.close_btn)
        ImageButton closeBtn;
        @BindView(R.id.product_name_txt)
        TextView productNameTxt;
        @BindView(R.id.product_qty_txt)
        TextView productQtyTxt;
        @BindView(R.id.product_price_txt)
        TextView productPriceTxt;
        @BindView(R.id.product_date_txt)
        TextView productDateTxt;
        @BindView(R.id.product_barcode_txt)
        TextView productBarcodeTxt;
        @BindView(R.id.product_memo_txt)
        TextView productMemoTxt;

        private InventoryFragment inventoryFragment;

        public ViewHolder(View itemView, int viewType, InventoryFragment inventoryFragment) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.inventoryFragment = inventoryFragment;
        }

        /**
         * Looks up the product at the bound position in productForwardItems. It puts only the
         * product barcode into the fragment's field, without the identify code shown in the row,
         * and then calls barcodeSearch.
         */
        public void barcodeClick(int position) {
            inventoryFragment.productBarcodeTxt.setText(inventoryFragment.productForwardItems.get(position).getProductInfo().getProductBarcode());
            inventoryFragment.barcodeSearch();
        }
    }

    @Override
    public InventoryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates delivery_list_item_view, the same layout DeliveryListAdapter uses, so the
        // generated binding finds the same view ids.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_list_item_view, parent, false);
        ViewHolder vh = new ViewHolder(v, viewType, inventoryFragment);
        return vh;
    }

    @Override
    public void onViewRecycled(ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int listPosition) {
        // The holder's adapter position, kept final so the barcode listener below can capture it
        // for barcodeClick.
        final int position = holder.getAdapterPosition();
        ProductForwardItem item = inventoryFragment.productForwardItems.get(position);
        if (item != null) {
            // Any exception while filling the row, such as a null in a getter chain, is logged and
            // skips the remaining setters. The row is then left partly filled and may have no
            // barcode listener.
            try {
                holder.productNameTxt.setText(String.format("%s %s %s %s", item.getProductInfo().getMakingInfo().getMakingName(), item.getProductInfo().getProductName().getPnameName(), item.getProductInfo().getStandardInfo().getStandardName(), item.getProductInfo().getStandardInfo2().getStandardName()));
                holder.productQtyTxt.setText(item.getProductInfo().getProductUnit());
                // The price is the comma-formatted forward price followed directly by the price
                // string resource.
                holder.productPriceTxt.setText(String.format("%s%s", CalcUtil.makeStringComma(item.getForwardPrice()), inventoryFragment.getResources().getString(R.string.price)));
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                holder.productDateTxt.setText(dateFormat.format(item.getProductReceive().getReceiveExpirationDate()));
                // The identify code is shown after the barcode only when the product's flag equals
                // "1". Otherwise the barcode is followed by a lone space.
                String identifyCode = item.getProductInfo().getIdentifyCodeFlag().equals("1") ? item.getProductReceive().getIdentifyCode() : "";
                holder.productBarcodeTxt.setText(item.getProductInfo().getProductBarcode() + " " + identifyCode);
                holder.productMemoTxt.setText(item.getProductInfo().getProductMemo());
                // INVISIBLE hides the close button but still keeps its space in the row layout.
                holder.closeBtn.setVisibility(View.INVISIBLE);
                // The listener is replaced on every bind, so a recycled holder searches with the
                // position it was last bound to.
                holder.productBarcodeTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.barcodeClick(position);
                    }
                });
            }catch (Exception e){
                ALog.e(tag, "Error ::::: "+e.getMessage());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the fragment's list, so the row count follows whatever the
        // list holds when RecyclerView asks.
        return inventoryFragment.productForwardItems.size();
    }
}
