/*
 * Store map screen. onCreate reads the store name and address from the intent and lays the window
 * out behind the system bars. It adds a newly created map view inside the webview container,
 * starts a MapViewManager with the address and a MapViewHandler, and locks the screen to portrait.
 * onStop finishes the activity, so leaving the screen closes it instead of keeping it in the back
 * stack.
 */
package com.albevo.saleseyes.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseActivity;
import com.albevo.saleseyes.handler.MapViewHandler;
import com.albevo.saleseyes.network.MapViewManager;
import com.albevo.saleseyes.util.ALog;

import net.daum.mf.map.api.MapView;

// 맵뷰 로딩 액티비티
public class MapViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webView;

    private String storeAddress;
    public String storeName;
    public RequestManager mGlideRequestManager;
    private final String tag = MapViewActivity.class.getSimpleName();
    private SalesEyesApplication myApp = SalesEyesApplication.getInstance();
    private Context mContext = this;
    public MapView mapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addr_activity);
        ALog.e(tag, "onCreate ::::: ");
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mGlideRequestManager = Glide.with(this);

        storeName = getIntent().getStringExtra("storeName");
        // Either extra is null when the starting intent did not set it, and storeAddress is passed
        // to MapViewManager as it is.
        storeAddress = getIntent().getStringExtra("storeAddress");


        setupWebView();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    @Override
    protected void onStop() {
        finish();
        super.onStop();
    }

    private void setupWebView() {
        //맵 뷰
        mapView = new MapView(this);

        mapView.setDaumMapApiKey("YOUR_DAUM_MAP_API_KEY");

        // WebView is a ViewGroup, so the map is added as its child view.
        webView.addView(mapView);

        // 한 단계 확대 후 다시 축소
        mapView.zoomIn(true);
        mapView.zoomOut(true);

        new MapViewManager(storeAddress, new MapViewHandler(mContext)).start();
    }
}
