/*
 * Shows the move fragment's selected product moves as RecyclerView rows and sends each row's
 * button taps back to that fragment. The adapter keeps no list of its own. Both the row count and
 * the row data are read from moveFragment.selectMoveItems, so any change to that list needs a
 * notifyDataSetChanged call. Each row offers three actions. Delete removes the item after a
 * confirmation. A client-user lookup is started through ClientManager with a
 * ClientUserListHandler. Submit fills the fragment's shared moveCheckItem and sends it through
 * DeliveryListManager, as an insert when the item's moveFlag is "0" and as an update otherwise.
 * Submit only proceeds once the fragment's selectClientUserInfoItem holds a non-empty user id.
 */
package com.albevo.saleseyes.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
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
import com.albevo.saleseyes.handler.ClientUserListHandler;
import com.albevo.saleseyes.handler.MoveListHandler;
import com.albevo.saleseyes.item.ClientInfoItem;
import com.albevo.saleseyes.item.ProductMoveItem;
import com.albevo.saleseyes.mainFragment.MoveFragment;
import com.albevo.saleseyes.network.ClientManager;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.network.DeliveryListManager;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.CalcUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MoveListAdapter extends RecyclerView.Adapter<MoveListAdapter.ViewHolder> {
    private final String tag = MoveListAdapter.class.getSimpleName();

    private RequestManager requestManager;
    private MoveFragment moveFragment;

    public MoveListAdapter(MoveFragment fragment, RequestManager requestManager) {
        this.moveFragment = fragment;
        this.requestManager = requestManager;
    }

    @Override
    public MoveListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.move_list_item_view, parent, false);

        return new ViewHolder(itemView, viewType, moveFragment);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final MoveListAdapter.ViewHolder holder, int position) {
        // The index comes from the holder, not the position parameter, and is captured by the
        // three click listeners below. A row keeps that index until it is bound again; the full
        // refresh after a delete rebinds every row, so the captured indexes are brought up to
        // date.
        final int idx = holder.getAdapterPosition();

        // The index must be within selectMoveItems. A null entry skips the block below, so a
        // recycled row keeps its earlier text and listeners.
        ProductMoveItem item = moveFragment.selectMoveItems.get(idx);

        if ( item != null ) {
            holder.startClientNameTxt.setText(item.getProductForward().getClientInfo().getClientName());   //입고 출발처명
            holder.endClientNameTxt.setText(item.getClientInfo().getClientName());                         //입고 도착처명
            // The name joins maker, product name and both standard names with single spaces. A
            // null anywhere in these getter chains throws while binding.
            holder.productNameTxt.setText(String.format("%s %s %s %s", item.getProductInfo().getMakingInfo().getMakingName(),
                item.getProductInfo().getProductName().getPnameName(), item.getProductInfo().getStandardInfo().getStandardName(),
                    item.getProductInfo().getStandardInfo2().getStandardName()));

            holder.productQtyTxt.setText(item.getProductInfo().getProductUnit());
            // The price is formatted with CalcUtil.makeStringComma and then followed by the price
            // unit string resource.
            holder.productPriceTxt.setText(String.format("%s%s", CalcUtil.makeStringComma(item.getProductForward().getForwardPrice()),
                    moveFragment.getResources().getString(R.string.price)));

            // A new formatter is built on each bind and shows the expiration date only, as
            // year-month-day.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            holder.productDateTxt.setText(df.format(item.getProductForward().getProductReceive().getReceiveExpirationDate()));

            // The identify code is shown only when the product's flag is "1". Otherwise the
            // barcode text ends with a lone trailing space.
            String barCode = item.getProductInfo().getIdentifyCodeFlag().equals("1") ? item.getProductForward().getProductReceive().getIdentifyCode() : "";

            holder.productBarcodeTxt.setText(item.getProductInfo().getProductBarcode() + " " + barCode);
            holder.productMemoTxt.setText(item.getProductInfo().getProductMemo());

            // A moveFlag other than "0" marks an already checked move; a rebound row gets the plain
            // image back.
            if ( !item.getMoveFlag().equals("0") )
                holder.moveSubmitBtn.setImageResource(R.mipmap.manage_delivery_check);
            else
                holder.moveSubmitBtn.setImageResource(R.mipmap.manage_delivery_submit);

            // Listeners are set again on every bind so they capture this bind's index rather than
            // one left over from a recycled row.
            holder.closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.closeClick(idx);
                }
            });

            holder.clientUserBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.selectClientUserClick(idx);
                }
            });

            holder.moveSubmitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.submitClick(idx);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // The count must stay in step with the list that onBindViewHolder indexes, since both read
        // the same fragment field.
        return moveFragment.selectMoveItems.size();
    }

    /**
     * The holder is static and reaches the shared selection lists, adapter and layout through its
     * own reference to the fragment.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final String tag = MoveListAdapter.class.getSimpleName();

        @BindView(R.id.close_btn) ImageButton closeBtn;
        @BindView(R.id.start_client_name_txt) TextView startClientNameTxt;
        @BindView(R.id.end_client_name_txt) TextView endClientNameTxt;
        @BindView(R.id.product_name_txt) TextView productNameTxt;
        @BindView(R.id.product_qty_txt) TextView productQtyTxt;
        @BindView(R.id.product_price_txt) TextView productPriceTxt;
        @BindView(R.id.product_date_txt) TextView productDateTxt;
        @BindView(R.id.product_barcode_txt) TextView productBarcodeTxt;
        @BindView(R.id.product_memo_txt) TextView productMemoTxt;
        @BindView(R.id.client_user_btn) ImageButton clientUserBtn;
        @BindView(R.id.move_submit_btn) ImageButton moveSubmitBtn;

        private MoveFragment moveFragment;

        public ViewHolder(View itemView, int viewType, MoveFragment fragment) {
            super(itemView);

            // The bind must come before any @BindView field is used; it is what fills them through
            // the generated binding.
            ButterKnife.bind(this, itemView);

            moveFragment = fragment;
        }

        public void closeClick(final int idx) {
            // Only the positive button deletes; the negative button just closes the dialog.
            new MaterialDialog.Builder(moveFragment.getActivity())
                    .title(R.string.delete)
                    .content(R.string.delete_delivery)
                    .negativeText(R.string.no)
                    .positiveText(R.string.yes)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // remove(int) deletes by index. The full refresh that follows rebinds
                            // every row, so later rows pick up their shifted indexes.
                            moveFragment.selectMoveItems.remove(idx);
                            moveFragment.adapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        }

        void selectClientUserClick(int idx) {
            // The button is hidden for 500 ms so a quick second tap cannot start another lookup at
            // once.
            clientUserBtn.setVisibility(View.INVISIBLE);

            //승인 구분값에 따라 CLIENT_INFO 결정
            ClientInfoItem infoItem = (moveFragment.selectMoveItems.get(idx).getMoveFlag().equals("0")) ? moveFragment.selectMoveItems.get(idx).getProductForward().getClientInfo() : moveFragment.selectMoveItems.get(idx).getClientInfo();

            // When moveFlag is "0" the lookup uses the client of the forward record, the start
            // point; otherwise it uses the item's own client, the destination.
            ClientManager mng = new ClientManager(infoItem, Const.CLIENT_TYPE.move.getType(), new ClientUserListHandler(moveFragment));
            mng.start();

            // Handler() binds to the looper of the calling thread, here the one delivering the
            // click. The button comes back after 500 ms whether or not the lookup has finished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clientUserBtn.setVisibility(View.VISIBLE);
                }
            }, 500);
        }

        void submitClick(final int idx) {
            // A null or empty user id stops the submit and only shows a short Snackbar on the
            // fragment's main layout.
            if (  moveFragment.selectClientUserInfoItem.getClientUserId() == null ||
                    moveFragment.selectClientUserInfoItem.getClientUserId().equals("") ) {
                Snackbar.make(moveFragment.mainLayout, R.string.no_client_user, Snackbar.LENGTH_SHORT).show();
            }else {
                // A final copy is needed so the dialog callback can pass the fragment to the
                // MoveListHandler.
                final MoveFragment fragment = moveFragment;
                new MaterialDialog.Builder(moveFragment.getActivity())
                        .title(R.string.submit)
                        .content(moveFragment.getString(R.string.person_in_charge) + moveFragment.selectClientUserInfoItem.getClientUserName() + moveFragment.getString(R.string.submit_delivery))
                        .negativeText(R.string.no)
                        .positiveText(R.string.yes)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // moveCheckItem is one object held by the fragment. Each submit
                                // overwrites its sequence, client user and move before the manager
                                // receives it.
                                moveFragment.moveCheckItem.setMoveSeq(moveFragment.selectMoveItems.get(idx).getMoveSeq());
                                moveFragment.moveCheckItem.setClientUserInfo(moveFragment.selectClientUserInfoItem);
                                moveFragment.moveCheckItem.setProductMove(moveFragment.selectMoveItems.get(idx));

                                DeliveryListManager mng;

                                // This insert-or-update choice uses the same moveFlag test as the
                                // icon shown in onBindViewHolder.
                                if ( moveFragment.selectMoveItems.get(idx).getMoveFlag().equals("0") ) {
                                    ALog.e(tag, "insert ::::: ");
                                    mng = new DeliveryListManager(moveFragment.moveCheckItem, Const.DELIVERY_TYPE.insertMoveCheck.getType(), new MoveListHandler(fragment));

                                }else {
                                    ALog.e(tag, "update ::::: ");
                                    mng = new DeliveryListManager(moveFragment.moveCheckItem, Const.DELIVERY_TYPE.updateMoveCheck.getType(), new MoveListHandler(fragment));
                                }

                                // start is called only after the item, the request type and the
                                // handler have all been given to the manager.
                                mng.start();

                            }
                        })
                        .show();

            }
        }
    }
}
