/*
 * Drives an inventory lookup screen: a barcode typed or scanned is sent in a selectBarcode request
 * through DeliveryListManager, and in that barcode mode the client button narrows the held items
 * to one client picked from a dialog. Without a barcode, the same button requests a client list,
 * and a pick then sends a selectForward request instead, so isBarcode decides which path a client
 * pick takes. All three requests share the mutable productForwardItem, which each step fills
 * further (user, flag, barcode, client) before it is sent. Tapping the client name asks for
 * location permission and opens a map of that client's address, and the reset button clears the
 * labels, the barcode lists and barcode mode.
 */
package com.albevo.saleseyes.mainFragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.squareup.otto.Subscribe;
import com.ssomai.android.scalablelayout.ScalableLayout;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.adapter.InventoryListAdapter;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseFragment;
import com.albevo.saleseyes.event.InventoryResultEvent;
import com.albevo.saleseyes.handler.DeliveryListHandler;
import com.albevo.saleseyes.handler.InventoryListHandler;
import com.albevo.saleseyes.item.ClientInfoItem;
import com.albevo.saleseyes.item.ProductForwardItem;
import com.albevo.saleseyes.listener.RecyclerViewLayoutManager;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.network.DeliveryListManager;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.CalcUtil;
import com.albevo.saleseyes.util.RecyclerViewPositionHelper;
import com.albevo.saleseyes.view.CaptureActivityAnyOrientation;
import com.albevo.saleseyes.view.MapViewActivity;

import java.util.ArrayList;

public class InventoryFragment extends BaseFragment {

    private final String tag = InventoryFragment.class.getSimpleName();

    private Context mContext;
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();


    public RequestManager mGlideRequestManager;

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.client_list_btn)
    public ImageButton clientListBtn;
    @BindView(R.id.product_barcode_txt)
    public EditText productBarcodeTxt;
    @BindView(R.id.client_name_txt)
    public TextView clientNameTxt;
    @BindView(R.id.product_qty_txt)
    public TextView productQtyTxt;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    RecyclerViewLayoutManager linearLayoutManager;
    RecyclerViewPositionHelper mRecyclerViewHelper;


    public InventoryListAdapter adapter;

    @BindView(R.id.bottom_layout)
    ScalableLayout bottomLayout;

    @BindView(R.id.re_btn)
    ImageButton reBtn;

    public boolean isLoading = false;
    int visibleItemCount, totalItemCount, firstVisibleItem;

    private int visibleThreshold = 3;

    public Snackbar snackbar;

    /**
     * One request object reused by every request in this fragment; barcodeSearch and a dialog pick
     * write into it, so whatever was set earlier, such as the chosen client, stays in place for
     * the next request until reBtnClick replaces it.
     */
    public ProductForwardItem productForwardItem = new ProductForwardItem();
    public ArrayList<ClientInfoItem> clientInfoItems = new ArrayList();
    /**
     * Items of selectBarcodeItems whose client seq equals the picked client's; cleared and
     * refilled in place on each pick, and its size is the count shown by inventoryListView.
     */
    public ArrayList<ProductForwardItem> productForwardItems = new ArrayList();
    /**
     * Barcode results across all clients, kept whole; each client pick in barcode mode is narrowed
     * from this list.
     */
    public ArrayList<ProductForwardItem> selectBarcodeItems = new ArrayList();
    /**
     * True from a barcode search until reBtnClick; while set, the client button works on data
     * already held instead of asking the server for clients.
     */
    public boolean isBarcode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_inventory_fragment, container, false);
        // Binding must come before initRecyclerView, which uses the bound recyclerView.
        ButterKnife.bind(this, view);

        ALog.e(tag, "onCreateView ::::: ");

        initRecyclerView();

        return view;
    }

    public static InventoryFragment getInstance() {
        InventoryFragment fragment = new InventoryFragment();
        Bundle args = new Bundle();
        // Every instance gets an empty argument bundle; nothing is read from it here.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ALog.e(tag, ">>> requestCode = " + requestCode + ", resultCode = " + resultCode);

        switch (requestCode) {
            // Only this request code is parsed as a scan result; any other code falls through to
            // default and is ignored.
            case 49374: {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

                ALog.e(tag, ">>> result.getContents()   :  " + result.getContents());
                ALog.e(tag, ">>> result.getFormatName()   :  " + result.getFormatName());

                // A cancelled or empty scan leaves the barcode field and any current results
                // untouched; otherwise the scanned text goes into the field and is searched
                // exactly as if it had been typed.
                if (result.getContents() != null && !result.getContents().equals("")) {
                    productBarcodeTxt.setText("");
                    productBarcodeTxt.setText(result.getContents());
                    barcodeSearch();
                }

                break;
            }
            default:
                break;
        }
    } /* End of onActivityResult() */

    private void initRecyclerView() {
        linearLayoutManager = new RecyclerViewLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        linearLayoutManager.supportsPredictiveItemAnimations();

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new InventoryListAdapter(this, mGlideRequestManager);
        recyclerView.setAdapter(adapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, items that change are rebound in place rather than
        // cross-faded between old and new views.
        itemAnimator.setSupportsChangeAnimations(false);
    }


    @OnClick(R.id.client_list_btn)
    void listBtnClick() {

        // In barcode mode the client list is built from clientInfoItems already held; otherwise
        // the button hides itself and the labels are cleared while the server is asked for
        // clients.
        if (isBarcode) {
            clientListView();
        } else {
            clientListBtn.setVisibility(View.INVISIBLE);
            clientNameTxt.setText("");
            productQtyTxt.setText("");

            new DeliveryListManager(productForwardItem, Const.DELIVERY_TYPE.selectClientList.getType(), new InventoryListHandler(this)).start();
        }
    }

    @OnClick(R.id.barcode_btn)
    void barcodeClick() {
        // The scanner is started from the host activity, so its result arrives in the activity's
        // onActivityResult rather than this fragment's; the Otto subscriber below gives such a
        // result a way back in.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
        // Unlocked orientation lets the capture screen rotate with the device.
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    @OnEditorAction(R.id.product_barcode_txt)
    boolean barcodeEnter(int actionId) {
        // Only the Done action with non-empty text searches; other editor actions and an empty
        // field do nothing. Returning false leaves the event unconsumed, so the editor's own
        // handling of the action still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!productBarcodeTxt.getText().toString().equals("")) {
                barcodeSearch();
            }
        }
        return false;
    }

    public void barcodeSearch() {
        // User, flag and barcode are all written into the request object before the request
        // starts; isBarcode is set here so the next tap on the client button filters held items
        // instead of requesting clients.
        productForwardItem.setUserInfo(myApp.getUserInfoItem());
        productForwardItem.setForwardFlag("1");
        productForwardItem.getProductInfo().setProductBarcode(productBarcodeTxt.getText().toString());

        isBarcode = true;
        bottomLayout.setVisibility(View.VISIBLE);

        new DeliveryListManager(productForwardItem, Const.DELIVERY_TYPE.selectBarcode.getType(), new InventoryListHandler(this)).start();
    }


    @Subscribe
    public void onActivityResult(InventoryResultEvent event) {
        // Re-enters the override above with the event's code, result and data, so a result posted
        // on the Otto bus takes the same path as one delivered to the fragment directly.
        onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    public void clientListView() {
        String beforeStr = "";
        ArrayList<String> clientNames = new ArrayList();
        // The client behind each name shown, so that a pick reads the entry it names.
        final ArrayList<ClientInfoItem> shownClients = new ArrayList<>();

        // Only neighbouring repeats collapse: client names A, A, B, A give the dialog A, B, A, and
        // the first item of each run is the one kept in shownClients, so the picked index reads
        // the same position in both lists.
        for (ClientInfoItem item : clientInfoItems) {
            if (beforeStr.equals("") || !beforeStr.equals(item.getClientName())) {
                beforeStr = item.getClientName();
                clientNames.add(beforeStr);
                shownClients.add(item);
            }
        }

        new MaterialDialog.Builder(mContext)
                .title(R.string.select_client)
                .items(clientNames)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        ALog.e(tag, "select ::::: " + which + ", name :::: " + shownClients.get(which).getClientName() + ", seq ::::: " + shownClients.get(which).getClientSeq());

                        // The pick is stored on the shared request object before either branch, so
                        // both the local filter and the selectForward request see this client.
                        productForwardItem.setClientInfo(shownClients.get(which));

                        if (isBarcode) {
                            productForwardItems.clear();

                            // Matching is by client seq, not by name, so this client's items from
                            // every run are gathered even when the dialog listed its name more
                            // than once.
                            for (ProductForwardItem item : selectBarcodeItems) {
                                if (item.getClientInfo().getClientSeq().equals(shownClients.get(which).getClientSeq())) {
                                    productForwardItems.add(item);
                                }
                            }

                            inventoryListView();

                        } else {
                            productForwardItem.setForwardFlag("1");
                            new DeliveryListManager(productForwardItem, Const.DELIVERY_TYPE.selectForward.getType(), new DeliveryListHandler(InventoryFragment.this)).start();
                        }
                    }
                })
                .show();
    }

    public void inventoryListView() {
        adapter.notifyDataSetChanged();
        clientNameTxt.setText(productForwardItem.getClientInfo().getClientName());
        // The count is the size of productForwardItems passed through CalcUtil.makeStringComma and
        // placed inside the fixed label text.
        productQtyTxt.setText("재고 " + CalcUtil.makeStringComma(productForwardItems.size()) + "개");
    }

    @OnClick(R.id.client_name_txt)
    void clientNameClick() {

        // The map opens only once a client has been chosen (non-null seq) and its name is showing;
        // otherwise the tap does nothing.
        if (productForwardItem.getClientInfo().getClientSeq() != null) {

            if (clientNameTxt.getText() != null && !clientNameTxt.getText().equals("")) {

                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(mContext, MapViewActivity.class);
                        intent.putExtra("storeName", productForwardItem.getClientInfo().getClientName());
                        intent.putExtra("storeAddress", productForwardItem.getClientInfo().getClientAddress() + " " + productForwardItem.getClientInfo().getClientAddressDetail());
                        startActivity(intent);

                    }

                    @Override
                    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                        Snackbar.make(mainLayout, R.string.no_permission, Snackbar.LENGTH_SHORT).show();

                    }
                };

                // Fine location is checked or requested first; the map starts only from
                // onPermissionGranted, and a denial ends in the short Snackbar.
                new TedPermission(mContext)
                        .setPermissionListener(permissionListener)
                        .setRationaleMessage(R.string.map_permission)
                        .setDeniedMessage(R.string.permission_work)
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                        .setGotoSettingButton(true)
                        .setDeniedCloseButtonText(R.string.later)
                        .check();
            }
        }
    }

    /**
     * Starts over with new, empty lists; the adapter reads them from this fragment, so it is told
     * to redraw.
     */
    @OnClick(R.id.re_btn)
    void reBtnClick() {
        bottomLayout.setVisibility(View.GONE);
        productBarcodeTxt.setText("");
        clientNameTxt.setText("");
        productQtyTxt.setText("");
        isBarcode = false;

        // New lists replace the old ones rather than being cleared, and a new request object drops
        // the user, flag, barcode and client set earlier.
        selectBarcodeItems = new ArrayList();
        productForwardItems = new ArrayList();
        productForwardItem = new ProductForwardItem();
        adapter.notifyDataSetChanged();
    }

}
