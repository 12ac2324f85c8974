/*
 * Shows the pickup fragment's selected recall items as RecyclerView rows, reusing the delivery row
 * layout. The row count and the row data both come from pickupFragment.selectRecallItems, and the
 * adapter keeps no copy. Each row shows the product name, unit, price, expiration date, barcode
 * and memo. The close button is hidden, but it stays wired to a confirmation dialog that removes
 * the item and refreshes the whole list.
 */
package com.albevo.saleseyes.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.item.ProductRecallItem;
import com.albevo.saleseyes.mainFragment.PickupFragment;
import com.albevo.saleseyes.util.CalcUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PickupListAdapter extends RecyclerView.Adapter<PickupListAdapter.ViewHolder> {
    private final String tag = PickupListAdapter.class.getSimpleName();

    private RequestManager requestManager;
    private PickupFragment pickupFragment;

    public PickupListAdapter(PickupFragment fragment, RequestManager requestManager) {
        this.pickupFragment = fragment;
        this.requestManager = requestManager;
    }

    @Override
    public PickupListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every id bound in the holder must exist in this shared layout, or binding fails when the
        // row is created.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_list_item_view, parent, false);

        return new ViewHolder(itemView, viewType, pickupFragment);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder's position is captured by the close listener, and a full refresh rebinds
        // every row with fresh indexes.
        final int idx = holder.getAdapterPosition();

        // The index must be within selectRecallItems. A null item skips the binding, so a recycled
        // row keeps its old content.
        ProductRecallItem item = pickupFragment.selectRecallItems.get(idx);

        if ( item != null ) {
            // The name joins maker, product name and both standard names with spaces. A null
            // anywhere in these chains throws.
            holder.productNameTxt.setText(String.format("%s %s %s %s", item.getProductInfo().getMakingInfo().getMakingName(),
                    item.getProductInfo().getProductName().getPnameName(), item.getProductInfo().getStandardInfo().getStandardName(),
                    item.getProductInfo().getStandardInfo2().getStandardName()));

            holder.productQtyTxt.setText(item.getProductInfo().getProductUnit());
            holder.productPriceTxt.setText(String.format("%s%s", CalcUtil.makeStringComma(item.getProductForward().getForwardPrice()),
                    pickupFragment.getResources().getString(R.string.price)));

            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            holder.productDateTxt.setText(df.format(item.getProductForward().getProductReceive().getReceiveExpirationDate()));

            // The identify code is appended only when the product's flag is "1"; otherwise the
            // barcode is followed by a trailing space.
            String barCode = item.getProductInfo().getIdentifyCodeFlag().equals("1") ? item.getProductForward().getProductReceive().getIdentifyCode() : "";

            holder.productBarcodeTxt.setText(item.getProductInfo().getProductBarcode() + " " + barCode);
            holder.productMemoTxt.setText(item.getProductInfo().getProductMemo());

            // INVISIBLE keeps the button's space in the row but stops it receiving taps, so the
            // listener below only acts if the button is made visible.
            holder.closeBtn.setVisibility(View.INVISIBLE);
            holder.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.closeClick(idx);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count reads the same fragment list that onBindViewHolder indexes, so the two cannot
        // drift apart.
        return pickupFragment.selectRecallItems.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.close_btn) ImageButton closeBtn;
        @BindView(R.id.product_name_txt) TextView productNameTxt;
        @BindView(R.id.product_qty_txt) TextView productQtyTxt;
        @BindView(R.id.product_price_txt) TextView productPriceTxt;
        @BindView(R.id.product_date_txt) TextView productDateTxt;
        @BindView(R.id.product_barcode_txt) TextView productBarcodeTxt;
        @BindView(R.id.product_memo_txt) TextView productMemoTxt;

        private PickupFragment pickupFragment;

        public ViewHolder(View itemView, int viewType, PickupFragment fragment) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            pickupFragment = fragment;
        }

        /**
         * Deletion happens only through the positive button of this confirmation dialog.
         */
        public void closeClick(final int idx) {
            new MaterialDialog.Builder(pickupFragment.getActivity())
                    .title(R.string.delete)
                    .content(R.string.delete_delivery)
                    .negativeText(R.string.no)
                    .positiveText(R.string.yes)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The item is removed by index, then the whole list is refreshed so
                            // the remaining rows rebind with their shifted indexes.
                            pickupFragment.selectRecallItems.remove(idx);
                            pickupFragment.adapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }

    }

}
