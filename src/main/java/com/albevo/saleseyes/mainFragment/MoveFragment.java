/*
 * Shows product moves for a chosen client. The list button sends a selectMove request through
 * DeliveryListManager with the user's info on the shared productMoveItem, and a MoveEvent with
 * flag 1 repeats that request. moveListView offers the clients found in productMoveItems and
 * copies the chosen client's items into selectMoveItems before redrawing the list; userListView
 * offers clientUserInfoItems and keeps the pick in selectClientUserInfoItem, which each client
 * pick resets.
 */
package com.albevo.saleseyes.mainFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.squareup.otto.Subscribe;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.adapter.MoveListAdapter;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseFragment;
import com.albevo.saleseyes.event.MoveEvent;
import com.albevo.saleseyes.handler.MoveListHandler;
import com.albevo.saleseyes.item.ClientUserInfoItem;
import com.albevo.saleseyes.item.MoveCheckItem;
import com.albevo.saleseyes.item.ProductMoveItem;
import com.albevo.saleseyes.listener.RecyclerViewLayoutManager;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.network.DeliveryListManager;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.RecyclerViewPositionHelper;

import java.util.ArrayList;

public class MoveFragment extends BaseFragment {

    private final String tag = MoveFragment.class.getSimpleName();

    private Context mContext;
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();

    public RequestManager mGlideRequestManager;

    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.move_list_btn)
    public ImageButton moveListBtn;

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    RecyclerViewLayoutManager linearLayoutManager;
    RecyclerViewPositionHelper mRecyclerViewHelper;


    public MoveListAdapter adapter;


    public boolean isLoading = false;
    int visibleItemCount, totalItemCount, firstVisibleItem;

    private int visibleThreshold = 3;

    public Snackbar snackbar;

    public ProductMoveItem productMoveItem = new ProductMoveItem();
    /**
     * All moves across clients; moveListView builds its client names from this list and filters it
     * on each pick.
     */
    public ArrayList<ProductMoveItem> productMoveItems = new ArrayList();
    /**
     * Moves of the client last picked in moveListView, rebuilt in place on each pick.
     */
    public ArrayList<ProductMoveItem> selectMoveItems = new ArrayList();

    public ArrayList<ClientUserInfoItem> clientUserInfoItems = new ArrayList();
    /**
     * Client user picked in userListView; replaced by an empty item whenever a client is picked,
     * so a user chosen for the previous client does not carry over.
     */
    public ClientUserInfoItem selectClientUserInfoItem = new ClientUserInfoItem();

    public MoveCheckItem moveCheckItem = new MoveCheckItem();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_move_fragment, container, false);
        // Binding first gives initRecyclerView its recyclerView.
        ButterKnife.bind(this, view);

        ALog.e(tag, "onCreateView ::::: ");

        initRecyclerView();

        return view;
    }

    public static MoveFragment getInstance() {
        MoveFragment fragment = new MoveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {
        linearLayoutManager = new RecyclerViewLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.scrollToPosition(0);
        linearLayoutManager.supportsPredictiveItemAnimations();

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new MoveListAdapter(this, mGlideRequestManager);
        recyclerView.setAdapter(adapter);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Change animations are off so items that change are rebound in place rather than
        // cross-faded.
        itemAnimator.setSupportsChangeAnimations(false);
    }


    @OnClick(R.id.move_list_btn)
    void listBtnClick() {
        // The button is hidden as the request starts, and the user info on the shared request
        // object is refreshed on every call.
        moveListBtn.setVisibility(View.INVISIBLE);

        productMoveItem.setUserInfo(myApp.getUserInfoItem());
        new DeliveryListManager(productMoveItem, Const.DELIVERY_TYPE.selectMove.getType(), new MoveListHandler(this)).start();
    }

    public void moveListView() {

        // An empty list gets a dialog with only the no_list message and no items to pick.
        if (productMoveItems.size() > 0) {

            String beforeStr = "";
            ArrayList<String> clientNames = new ArrayList();

            // Only neighbouring repeats collapse: names A, A, B, A give the dialog A, B, A, so a
            // client appears once per run of its items.
            for (ProductMoveItem item : productMoveItems) {
                if (beforeStr.equals("") || !beforeStr.equals(item.getProductForward().getClientInfo().getClientName())) {
                    beforeStr = item.getProductForward().getClientInfo().getClientName();
                    clientNames.add(beforeStr);
                }
            }

            new MaterialDialog.Builder(mContext)
                    .title(R.string.select_client)
                    .items(clientNames)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            ALog.e(tag, "select ::::: " + which + ", name :::: " + text);

                            selectMoveItems.clear();

                            for (ProductMoveItem item : productMoveItems) {
                                // Matching is by the picked name, not position, so items from
                                // every run with that name are gathered, and different clients
                                // sharing one name are merged.
                                if (text.equals(item.getProductForward().getClientInfo().getClientName())) {
                                    selectMoveItems.add(item);
                                }
                            }

                            selectClientUserInfoItem = new ClientUserInfoItem();
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .show();
        } else {
            new MaterialDialog.Builder(mContext)
                    .title(R.string.select_client)
                    .content(R.string.no_list)
                    .show();
        }


    }

    public void userListView() {
        ArrayList<String> clientUserName = new ArrayList();

        // One name per user with no merging, so the dialog index which points at the same entry of
        // clientUserInfoItems.
        for (ClientUserInfoItem item : clientUserInfoItems) {
            clientUserName.add(item.getClientUserName());
        }

        new MaterialDialog.Builder(getContext())
                .title(R.string.select_client_user)
                .items(clientUserName)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        ALog.e(tag, "select ::::: " + which + ", name :::: " + text);

                        selectClientUserInfoItem = clientUserInfoItems.get(which);
                    }
                })
                .show();
    }

    @Subscribe
    public void notiEvent(MoveEvent moveEvent) {
        // Flag 1 reloads the move list exactly as a tap on the list button would, including hiding
        // that button; other flags are ignored.
        if (moveEvent.getFlag() == 1)
            listBtnClick();
    }

}
