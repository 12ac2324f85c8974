/*
 * Shows the products waiting for delivery to one client and submits the delivery check for them.
 * The list button asks DeliveryListManager for pending forward items, and deliveryListView offers
 * the client names found in productForwardItems. Picking a name copies that client's items into
 * selectForwardItems, which drives the header, the bottom bar and the adapter. The contact button
 * loads the client's contact people, userListView stores the pick in selectClientUserInfoItem, and
 * submit turns each selected item into a ForwardCheckItem sent through DeliveryListManager. The
 * lists are public fields, and the adapter and the handlers are given this fragment.
 */
package com.albevo.saleseyes.mainFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.squareup.otto.Subscribe;
import com.ssomai.android.scalablelayout.ScalableLayout;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.adapter.DeliveryListAdapter;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseFragment;
import com.albevo.saleseyes.event.DeliveryEvent;
import com.albevo.saleseyes.handler.ClientUserListHandler;
import com.albevo.saleseyes.handler.DeliveryListHandler;
import com.albevo.saleseyes.item.ClientInfoItem;
import com.albevo.saleseyes.item.ClientUserInfoItem;
import com.albevo.saleseyes.item.ForwardCheckItem;
import com.albevo.saleseyes.item.ProductForwardItem;
import com.albevo.saleseyes.listener.RecyclerViewLayoutManager;
import com.albevo.saleseyes.network.ClientManager;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.network.DeliveryListManager;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.CalcUtil;
import com.albevo.saleseyes.util.RecyclerViewPositionHelper;
import com.albevo.saleseyes.view.MapViewActivity;

import java.util.ArrayList;

public class DeliveryFragment extends BaseFragment {
    private final String tag = DeliveryFragment.class.getSimpleName();
    /**
     * Application singleton; listBtnClick reads the logged-in user's info from it for each
     * request.
     */
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();

    public RequestManager mGlideRequestManager;
    private Context mContext;
    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.delivery_list_btn)
    public ImageButton deliveryListBtn;

    @BindView(R.id.client_name_layout)
    ScalableLayout clientNameLayout;

    @BindView(R.id.client_name_txt)
    TextView clientNameTxt;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;

    public DeliveryListAdapter adapter;
    public boolean isLoading = false;

    /**
     * The custom manager, so smooth scrolls move at its fixed per-inch pace.
     */
    RecyclerViewLayoutManager linearLayoutManager;
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private int visibleThreshold = 3;

    RecyclerViewPositionHelper mRecyclerViewHelper;

    @BindView(R.id.bottom_layout)
    ScalableLayout bottomLayout;

    @BindView(R.id.client_user_btn)
    public ImageButton clientUserBtn;

    @BindView(R.id.delivery_submit_btn)
    public ImageButton deliverySubmitBtn;

    public Snackbar snackbar;

    /**
     * Request object for the delivery list. It is reused on every tap, with the current user set
     * on it just before sending.
     */
    public ProductForwardItem productForwardItem = new ProductForwardItem();

    /**
     * All forward items from the last list load, across every client.
     */
    public ArrayList<ProductForwardItem> productForwardItems = new ArrayList<>();
    /**
     * Items of the client picked in the dialog. The header text and the contact lookup read its
     * first entry, and submit sends exactly these items.
     */
    public ArrayList<ProductForwardItem> selectForwardItems = new ArrayList<>();

    /**
     * Contacts of the selected client. userListView maps a dialog position straight to an index in
     * this list.
     */
    public ArrayList<ClientUserInfoItem> clientUserInfoItems = new ArrayList<>();
    /**
     * Contact chosen for submission. submitClick refuses to submit while its user id is null or
     * empty.
     */
    public ClientUserInfoItem selectClientUserInfoItem = new ClientUserInfoItem();

    /**
     * Rebuilt on each confirmed submit, with one entry per selected item.
     */
    public ArrayList<ForwardCheckItem> forwardCheckItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for the layout manager, dialogs, permission check
        // and map intent; it is set before onCreateView runs.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.main_delivery_fragment, container, false);
        // Views must be bound before the selection check below touches clientNameTxt and the
        // layouts.
        ButterKnife.bind(this, rootView);
        ALog.e(tag, "onCreateView ::::: ");

        // Fields outlive the view. When the view is created again after a client was chosen, the
        // header and bottom bar are restored from the kept selection.
        if (selectForwardItems.size() > 0) {
            String phone = CalcUtil.changePhoneNumberStyle(selectForwardItems.get(0).getClientInfo().getClientPhone());
            clientNameTxt.setText(String.format("%s %s", selectForwardItems.get(0).getClientInfo().getClientName(), phone));

            clientNameLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }

        initRecyclerView();
        return rootView;
    }

    /**
     * Builds the fragment with an empty arguments bundle; no arguments are read back in the code
     * shown.
     */
    public static DeliveryFragment getInstance() {
        DeliveryFragment fragment = new DeliveryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {

        linearLayoutManager = new RecyclerViewLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Starts the list at the top before the manager is attached.
        linearLayoutManager.scrollToPosition(0);
        linearLayoutManager.supportsPredictiveItemAnimations();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        // The adapter receives the fragment itself, alongside the Glide manager field.
        adapter = new DeliveryListAdapter(this, mGlideRequestManager);
        recyclerView.setAdapter(adapter);

        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @OnClick(R.id.delivery_list_btn)
    void listBtnClick() {
        // The button is hidden before the request starts.
        deliveryListBtn.setVisibility(View.INVISIBLE);

        // The request carries the logged-in user's info and is answered through a
        // DeliveryListHandler bound to this fragment.
        productForwardItem.setUserInfo(myApp.getUserInfoItem());
        new DeliveryListManager(productForwardItem, Const.DELIVERY_TYPE.selectForward.getType(),
                new DeliveryListHandler(this)).start();

    }

    /**
     * Lists client names for the picker by walking productForwardItems in order. A name is added
     * whenever it differs from the previous item's name.
     */
    public void deliveryListView() {
        String name = "";
        ArrayList<String> clients = new ArrayList<>();
        for(ProductForwardItem item : productForwardItems) {

            // For example, items for clients A, A, B give [A, B], while A, B, A give [A, B, A].
            if(name.equals("") || !name.equals(item.getClientInfo().getClientName())) {
                name = item.getClientInfo().getClientName();
                clients.add(name);
            }
        }

        new MaterialDialog.Builder(mContext)
                .title(R.string.select_client)
                .items(clients)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        ALog.e(tag, "select ::::: "+ which + ", name :::: " + text);

                        // Cleared before refilling. Matching by name gathers every item of that
                        // client, wherever it sits in productForwardItems.
                        selectForwardItems.clear();
                        for(ProductForwardItem item : productForwardItems) {
                            if(text.equals(item.getClientInfo().getClientName())) {
                                selectForwardItems.add(item);
                            }
                        }

                        if(selectForwardItems.size() > 0) {
                            String phone = CalcUtil.changePhoneNumberStyle(selectForwardItems.get(0).getClientInfo().getClientPhone());
                            clientNameTxt.setText(String.format("%s %s",selectForwardItems.get(0).getClientInfo().getClientName(), phone));
                            clientNameLayout.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.VISIBLE);

                            // A fresh contact item means a contact chosen for an earlier client is
                            // not carried over to this one.
                            selectClientUserInfoItem = new ClientUserInfoItem();
                        } else {
                            // With no matching items, the header is hidden and the bottom bar
                            // removed from layout.
                            clientNameLayout.setVisibility(View.INVISIBLE);
                            bottomLayout.setVisibility(View.GONE);
                        }

                        // Full refresh, because the selection list was replaced wholesale.
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    @OnClick(R.id.client_name_txt)
    void clientNameClick() {
        // The map opens only after location permission is granted; a denial shows a short snackbar
        // instead.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Intent mapview = new Intent(mContext, MapViewActivity.class);

                // Store name and the joined address come from the first selected item.
                mapview.putExtra("storeName", selectForwardItems.get(0).getClientInfo().getClientName());
                mapview.putExtra("storeAddress", selectForwardItems.get(0).getClientInfo().getClientAddress()
                                        + " " + selectForwardItems.get(0).getClientInfo().getClientAddressDetail());

                startActivity(mapview);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                Snackbar.make(mainLayout, R.string.no_permission, Snackbar.LENGTH_SHORT).show();
            }
        };

        // If the permission is missing, the rationale is shown first; after a denial, the dialog
        // offers a button to the app settings.
        new TedPermission(mContext)
                .setPermissionListener(permissionlistener)
                .setRationaleMessage(R.string.map_permission)
                .setDeniedMessage(R.string.permission_work)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .setGotoSettingButton(true)
                .setDeniedCloseButtonText(R.string.later)
                .check();

    }

    @OnClick(R.id.client_user_btn)
    void selectClientUserClick() {

        // Nothing happens until a client has been selected.
        if(selectForwardItems.size() > 0) {
            clientUserBtn.setVisibility(View.INVISIBLE);

            // Every selected item shares the chosen client name, so the first item's client info
            // stands for the client.
            ClientInfoItem item = selectForwardItems.get(0).getClientInfo();

            new ClientManager(item,
                    Const.CLIENT_TYPE.delivery.getType(),
                    new ClientUserListHandler(this)).start();
        }
    }

    public void userListView() {

        // Labels are built in list order, so the dialog's which index lines up with
        // clientUserInfoItems.
        ArrayList<String> user = new ArrayList<>();
        for(ClientUserInfoItem item : clientUserInfoItems) {
            user.add(item.getClientUserName());
        }

        new MaterialDialog.Builder(mContext)
                .title(R.string.select_client_user)
                .items(user)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        ALog.e(tag, "select ::::: "+ which + ", name :::: " + text);

                        selectClientUserInfoItem = clientUserInfoItems.get(which);

                    }
                })
                .show();
    }

    @OnClick(R.id.delivery_submit_btn)
    void submitClick() {
        // A contact counts as chosen only if its user id is non-null and non-empty.
        if(selectClientUserInfoItem.getClientUserId() == null
                || selectClientUserInfoItem.getClientUserId().equals("") ) {
            Snackbar.make(mainLayout, R.string.no_client_user, Snackbar.LENGTH_SHORT).show();
        } else {

            // Captured because this inside the callback below refers to the callback, not the
            // fragment.
            final DeliveryFragment fragment = this;

            new MaterialDialog.Builder(getActivity())
                    .title(R.string.submit)
                    .content(getString(R.string.person_in_charge) + selectClientUserInfoItem.getClientUserName() + getString(R.string.submit_delivery))
                    .negativeText(R.string.no)
                    .positiveText(R.string.yes)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cleared so that a second submit does not resend earlier entries.
                            forwardCheckItems.clear();
                            for(ProductForwardItem item : selectForwardItems) {

                                ForwardCheckItem checkItem = new ForwardCheckItem();
                                checkItem.setForwardSeq(item.getForwardSeq());
                                // The same chosen contact is attached to every entry.
                                checkItem.setClientUserInfo(selectClientUserInfoItem);
                                checkItem.setProductForward(item);
                                checkItem.setProductInfo(item.getProductInfo());

                                forwardCheckItems.add(checkItem);
                            }

                            // Sends the whole batch in one insertForwardCheck request.
                            new DeliveryListManager(forwardCheckItems,
                                    Const.DELIVERY_TYPE.insertForwardCheck.getType(),
                                    new DeliveryListHandler(fragment)).start();

                            // Only the header and bottom bar are hidden; the selection lists keep
                            // their contents.
                            clientNameLayout.setVisibility(View.INVISIBLE);
                            bottomLayout.setVisibility(View.GONE);
                        }
                    }).show();
        }


    }

    @Subscribe
    public void notiEvent(DeliveryEvent event) {
        // Flag 1 repeats the list request as if the list button had been tapped; other flags are
        // ignored.
        if(event.getFlag() == 1)    {
            listBtnClick();
        }
    }
}
