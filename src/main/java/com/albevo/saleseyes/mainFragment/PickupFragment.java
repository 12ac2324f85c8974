/*
 * Runs a pickup screen in four steps: a button requests the recall list, the user picks one client
 * from the distinct client names, then picks a person in charge for that client, and finally
 * confirms to submit a recall check for every recall of that client. Requests go out through
 * DeliveryListManager and ClientManager, whose handlers are given this fragment. pickupListView
 * and userListView are public and build their picker dialogs from productRecallItems and
 * clientUserInfoItems, which nothing in this class fills. selectRecallItems and
 * selectClientUserInfoItem hold the current choice; picking a client resets the person, and
 * submitting resets the person and hides the header and bottom bar.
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
import com.albevo.saleseyes.adapter.PickupListAdapter;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseFragment;
import com.albevo.saleseyes.event.PickupEvent;
import com.albevo.saleseyes.handler.ClientUserListHandler;
import com.albevo.saleseyes.handler.PickupListHandler;
import com.albevo.saleseyes.item.ClientInfoItem;
import com.albevo.saleseyes.item.ClientUserInfoItem;
import com.albevo.saleseyes.item.ProductRecallItem;
import com.albevo.saleseyes.item.RecallCheckItem;
import com.albevo.saleseyes.listener.RecyclerViewLayoutManager;
import com.albevo.saleseyes.network.ClientManager;
import com.albevo.saleseyes.network.Const;
import com.albevo.saleseyes.network.DeliveryListManager;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.CalcUtil;
import com.albevo.saleseyes.util.RecyclerViewPositionHelper;
import com.albevo.saleseyes.view.MapViewActivity;

import java.util.ArrayList;

public class PickupFragment extends BaseFragment {
	private final String tag = PickupFragment.class.getSimpleName();

	public SalesEyesApplication myApp = SalesEyesApplication.getInstance();

	@BindView(R.id.main_layout)
	public RelativeLayout mainLayout;
	@BindView(R.id.pickup_list_btn)
	public ImageButton pickupListBtn;
	@BindView(R.id.client_name_layout)
	ScalableLayout clientNameLayout;
	@BindView(R.id.client_name_txt)
	TextView clientNameTxt;
	@BindView(R.id.recy_view)
	RecyclerView recyclerView;
	@BindView(R.id.bottom_layout)
	ScalableLayout bottomLayout;
	@BindView(R.id.client_user_btn)
	public ImageButton clientUserBtn;
	@BindView(R.id.delivery_submit_btn)
	ImageButton deliverySubmitBtn;

	private Context mContext;

	private int visibleThreshold = 3;
	int firstVisibleItem, visibleItemCount, totalItemCount;

	public RequestManager mGlideRequestManager;

	public boolean isLoading = false;

	RecyclerViewLayoutManager linearLayoutManager;
	RecyclerViewPositionHelper mRecyclerViewHelper;
	public PickupListAdapter adapter;

	/**
	 * Reused query object for every selectRecall request; listBtnClick re-stamps the current user
	 * on it before each send.
	 */
	public ProductRecallItem productRecallItem = new ProductRecallItem();

	/**
	 * Full recall list that pickupListView groups by client name; nothing in this class adds to
	 * it.
	 */
	public ArrayList<ProductRecallItem> productRecallItems = new ArrayList<>();
	/**
	 * Recalls of the chosen client only; clientNameClick and selectClientUserClick read its first
	 * entry, and submitClick sends all of it.
	 */
	public ArrayList<ProductRecallItem> selectRecallItems = new ArrayList<>();
	public ArrayList<ClientUserInfoItem> clientUserInfoItems = new ArrayList<>();

	/**
	 * Person in charge chosen in userListView; submitClick refuses to send until it carries a
	 * non-empty id.
	 */
	public ClientUserInfoItem selectClientUserInfoItem = new ClientUserInfoItem();
	public ArrayList<RecallCheckItem> recallCheckItems = new ArrayList<>();

	public Snackbar snackbar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set here so it is ready before onCreateView runs initRecyclerView, which needs a context
		// for the layout manager.
		mContext = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_pickup_fragment, container, false);
		// Binding must happen before initRecyclerView, because recyclerView is only assigned by
		// the bind call.
		ButterKnife.bind(this, view);
		ALog.e(tag, "onCreateView ::::: ");

		initRecyclerView();
		return view;
	}

	public static PickupFragment getInstance() {
		PickupFragment pickupFragment = new PickupFragment();
		// Gives the fragment an empty argument bundle, so getArguments never returns null for it.
		pickupFragment.setArguments(new Bundle());
		return pickupFragment;
	}

	private void initRecyclerView() {
		linearLayoutManager = new RecyclerViewLayoutManager(mContext);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		linearLayoutManager.scrollToPosition(0);
		linearLayoutManager.supportsPredictiveItemAnimations();
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setHasFixedSize(true);

		// The adapter receives the fragment itself, so changing selectRecallItems must be followed
		// by a notify call for the list to be redrawn.
		adapter = new PickupListAdapter(this, mGlideRequestManager);
		recyclerView.setAdapter(adapter);

		((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
	}

	/**
	 * Also called from notiEvent, so a flag-1 PickupEvent reloads the list the same way a tap
	 * does.
	 */
	@OnClick(R.id.pickup_list_btn)
	void listBtnClick() {
		// Hides the list button while the request is out; nothing in this class makes it visible
		// again.
		pickupListBtn.setVisibility(View.INVISIBLE);

		productRecallItem.setUserInfo(myApp.getUserInfoItem());

		DeliveryListManager manager = new DeliveryListManager(productRecallItem, Const.DELIVERY_TYPE.selectRecall.getType(), new PickupListHandler(this));
		manager.start();
	}

	/**
	 * Collects the distinct client names in first-seen order and shows them as a picker. For each
	 * recall, count grows only when the name differs from the last name added, and it counts the
	 * existing names that differ; the name is added when every existing name differs or the list
	 * is still empty. Example: recalls for A, B, A, C give [A], then B differs from 1 of 1 and is
	 * added, A matches one entry (count 1 of 2) and is skipped, C differs from 2 of 2 and is
	 * added, so the result is [A, B, C].
	 */
	public void pickupListView() {
		String name = "";
		ArrayList<String> nameList = new ArrayList<>();
		for(ProductRecallItem productRecallItem : productRecallItems) {
			int count = 0;
			for(int i=0; i<nameList.size(); i++) {
				if(!name.equals(productRecallItem.getProductForward().getClientInfo().getClientName())) {
					if(nameList.get(i).equals(productRecallItem.getProductForward().getClientInfo().getClientName())) {

					}
					else {
						count = count +1;
					}
				}
			}

			if(count == nameList.size() || nameList.size() == 0) {
				name = productRecallItem.getProductForward().getClientInfo().getClientName();
				nameList.add(name);
			}
		}

		new MaterialDialog.Builder(mContext)
				.title(R.string.select_client)
				.items(nameList)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
						ALog.e(tag, "select ::::: " + position + ", name :::: " + text);

						// Rebuilds the selection from scratch, so only recalls whose client name
						// equals the tapped text remain.
						selectRecallItems.clear();
						for(ProductRecallItem productRecallItem : productRecallItems) {
							if(text.equals(productRecallItem.getProductForward().getClientInfo().getClientName())) {
								selectRecallItems.add(productRecallItem);
							}
						}

						if(selectRecallItems.size() > 0) {
							// The header shows the first matching recall's client name and its
							// reformatted phone, since every entry in selectRecallItems has that
							// same client name.
							String phoneTxt = CalcUtil.changePhoneNumberStyle(selectRecallItems.get(0).getProductForward().getClientInfo().getClientPhone());
							clientNameTxt.setText(String.format("%s %s", selectRecallItems.get(0).getProductForward().getClientInfo().getClientName(), phoneTxt));
							clientNameLayout.setVisibility(View.VISIBLE);
							bottomLayout.setVisibility(View.VISIBLE);

							// Drops any person chosen for a previous client, so submitClick blocks
							// until a person is picked for this one.
							selectClientUserInfoItem = new ClientUserInfoItem();
						}
						else {
							// With no match, the header and bottom bar are hidden, so the client
							// and submit buttons cannot be reached.
							clientNameLayout.setVisibility(View.INVISIBLE);
							bottomLayout.setVisibility(View.GONE);
						}
						adapter.notifyDataSetChanged();
					}
				})
				.show();
	}

	@OnClick(R.id.client_name_txt)
	void clientNameClick() {
		PermissionListener permissionListener = new PermissionListener() {
			@Override
			public void onPermissionGranted() {
				Intent intent = new Intent(mContext, MapViewActivity.class);
				intent.putExtra("storeName", selectRecallItems.get(0).getProductForward().getClientInfo().getClientName());
				// The address passed on is the base address and the detail joined by one space.
				intent.putExtra("storeAddress", selectRecallItems.get(0).getProductForward().getClientInfo().getClientAddress() + " " + selectRecallItems.get(0).getProductForward().getClientInfo().getClientAddressDetail());
				startActivity(intent);
			}
			@Override
			public void onPermissionDenied(ArrayList<String> deniedPermissions) {
				Snackbar.make(mainLayout, R.string.no_permission, Snackbar.LENGTH_SHORT).show();
			}
		};

		TedPermission tedPermission = new TedPermission(mContext);
		tedPermission.setPermissionListener(permissionListener)
				.setRationaleMessage(R.string.map_permission)
				.setDeniedMessage(R.string.permission_work)
				.setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
				.setGotoSettingButton(true)
				.setDeniedCloseButtonText(R.string.later)
				.check();
	}

	@OnClick(R.id.client_user_btn)
	void selectClientUserClick() {
		// Does nothing until a client with at least one recall has been chosen.
		if(selectRecallItems.size() > 0) {
			clientUserBtn.setVisibility(View.INVISIBLE);
			ClientInfoItem info = selectRecallItems.get(0).getProductForward().getClientInfo();
			// Requests the client's users of the pickup type; ClientUserListHandler receives this
			// fragment.
			ClientManager manager = new ClientManager(info, Const.CLIENT_TYPE.pickup.getType(), new ClientUserListHandler(this));
			manager.start();
		}
	}

	public void userListView() {
		// The names keep the order of clientUserInfoItems, so the dialog position can index
		// straight back into that list.
		ArrayList<String> nameList = new ArrayList<>();
		for(ClientUserInfoItem clientUserInfoItem : clientUserInfoItems) {
			nameList.add(clientUserInfoItem.getClientUserName());
		}

		new MaterialDialog.Builder(mContext)
				.title(R.string.select_client_user)
				.items(nameList)
				.itemsCallback(new MaterialDialog.ListCallback() {
					@Override
					public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
						ALog.e(tag, "select ::::: " + position + ", name :::: " + text);
						selectClientUserInfoItem = clientUserInfoItems.get(position);
					}
				})
				.show();
	}

	@OnClick(R.id.delivery_submit_btn)
	void submitClick() {
		// A null or empty id means no person has been picked since the last reset, and the user
		// gets a snackbar instead.
		if (selectClientUserInfoItem.getClientUserId() != null && !selectClientUserInfoItem.getClientUserId().equals("")) {
			new MaterialDialog.Builder(getActivity())
					.title(R.string.submit)
					.content(getString(R.string.person_in_charge) + selectClientUserInfoItem.getClientUserName() +
							getString(R.string.submit_delivery))
					.negativeText(R.string.no)
					.positiveText(R.string.yes)
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							// Cleared first so recall checks from an earlier submission are not
							// sent again.
							recallCheckItems.clear();
							for(ProductRecallItem productRecallItem : selectRecallItems) {
								// Builds one check per selected recall, each pointing at the same
								// person in charge.
								RecallCheckItem item = new RecallCheckItem();
								item.setRecallSeq(productRecallItem.getRecallSeq());
								item.setClientUserInfo(selectClientUserInfoItem);
								item.setProductRecall(productRecallItem);
								recallCheckItems.add(item);
							}

							DeliveryListManager manager = new DeliveryListManager(recallCheckItems, Const.DELIVERY_TYPE.insertRecallCheck.getType(), new PickupListHandler(PickupFragment.this));
							manager.start();

							// Resets the screen right after starting the request, without waiting
							// for its outcome, so the next submit needs a fresh client and person.
							selectClientUserInfoItem = new ClientUserInfoItem();
							clientNameLayout.setVisibility(View.INVISIBLE);
							bottomLayout.setVisibility(View.GONE);
						}
					})
					.show();
		}
		else {
			Snackbar.make(mainLayout, R.string.no_client_user, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Subscribe
	public void notiEvent(PickupEvent pickupEvent) {
		// Only flag 1 triggers a reload; any other flag is ignored.
		if(pickupEvent.getFlag() == 1) {
			listBtnClick();
		}
	}
}
