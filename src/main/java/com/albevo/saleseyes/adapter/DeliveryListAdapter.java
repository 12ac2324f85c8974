/*
 * Shows the products the delivery fragment has selected for forwarding as RecyclerView rows, one
 * row per entry of the fragment's selectForwardItems list. The list belongs to the fragment and is
 * read directly for both the count and the binding, so the fragment must notify the adapter after
 * changing it. Each row shows the product name, unit, price, expiration date, barcode and memo.
 * Its close button asks for confirmation and, on yes, removes that entry from the shared list and
 * refreshes the fragment's adapter.
 */
package com.albevo.saleseyes.adapter;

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
import com.albevo.saleseyes.item.ProductForwardItem;
import com.albevo.saleseyes.mainFragment.DeliveryFragment;
import com.albevo.saleseyes.util.CalcUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DeliveryListAdapter extends RecyclerView.Adapter<DeliveryListAdapter.ViewHolder> {

    private final String tag = DeliveryListAdapter.class.getSimpleName();
    private DeliveryFragment deliveryFragment;
    private RequestManager requestManager;

    public DeliveryListAdapter(DeliveryFragment deliveryFragment, RequestManager requestManager) {
        this.deliveryFragment = deliveryFragment;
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

        private DeliveryFragment deliveryFragment;

        public ViewHolder(View itemView, int viewType, DeliveryFragment deliveryFragment) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.deliveryFragment = deliveryFragment;
        }

        /**
         * position is the adapter position captured when the row was bound, and removal uses it as
         * an index into selectForwardItems. notifyDataSetChanged then rebinds every row, so the
         * rows after it pick up their shifted positions and fresh listeners.
         */
        public void closeClick(final int position) {
            new MaterialDialog.Builder(deliveryFragment.getActivity())
                    .title(R.string.delete)
                    .content(R.string.delete_delivery)
                    .negativeText(R.string.no)
                    .positiveText(R.string.yes)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            deliveryFragment.selectForwardItems.remove(position);
                            deliveryFragment.adapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }
    }

    @Override
    public DeliveryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false inflates the row without attaching it, because
        // RecyclerView adds the row itself. viewType is passed on, but every row uses this one
        // layout.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.delivery_list_item_view, parent, false);
        DeliveryListAdapter.ViewHolder vh = new DeliveryListAdapter.ViewHolder(v, viewType, deliveryFragment);
        return vh;
    }

    @Override
    public void onViewRecycled(DeliveryListAdapter.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);

    }

    @Override
    public void onBindViewHolder(final DeliveryListAdapter.ViewHolder holder, int listPosition) {
        // Uses the holder's current adapter position instead of listPosition. It is final so the
        // close listener below can capture it.
        final int position = holder.getAdapterPosition();
        ProductForwardItem item = deliveryFragment.selectForwardItems.get(position);
        if (item != null) {
            // The name joins the maker, product name and two standard names with single spaces,
            // e.g. "A B C D". A null at any step of these getter chains throws out of binding.
            holder.productNameTxt.setText(String.format("%s %s %s %s", item.getProductInfo().getMakingInfo().getMakingName(), item.getProductInfo().getProductName().getPnameName(), item.getProductInfo().getStandardInfo().getStandardName(), item.getProductInfo().getStandardInfo2().getStandardName()));
            holder.productQtyTxt.setText(item.getProductInfo().getProductUnit());
            // The price is the forward price run through CalcUtil.makeStringComma, followed
            // directly by the price string resource with no space between them.
            holder.productPriceTxt.setText(String.format("%s%s", CalcUtil.makeStringComma(item.getForwardPrice()), deliveryFragment.getResources().getString(R.string.price)));
            // The pattern gives a four-digit year and two-digit month and day, joined by hyphens.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            holder.productDateTxt.setText(dateFormat.format(item.getProductReceive().getReceiveExpirationDate()));
            // The receive identify code is added only when the product's flag equals "1".
            // Otherwise the barcode is followed by a single trailing space.
            String identifyCode = item.getProductInfo().getIdentifyCodeFlag().equals("1") ? item.getProductReceive().getIdentifyCode() : "";
            holder.productBarcodeTxt.setText(item.getProductInfo().getProductBarcode() + " " + identifyCode);
            holder.productMemoTxt.setText(item.getProductInfo().getProductMemo());
            // Each bind sets a new listener that replaces the previous one, so a recycled holder
            // acts on the position it was last bound to.
            holder.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.closeClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return deliveryFragment.selectForwardItems.size();
    }
}
