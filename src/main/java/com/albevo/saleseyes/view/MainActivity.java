/*
 * Main screen with tabbed pages. onCreate binds the views, records the display density and links
 * the TabLayout and ViewPager through MainFragmentAdapter. It then opens the page named by the
 * "page" intent extra and, for some pages, posts a follow-up event on the bus after a short delay.
 * Barcode scan results that reach onActivityResult are re-posted as InventoryResultEvent for bus
 * subscribers. Back press uses a two-step exit: a first press arms a flag that a Timer clears
 * after 2.5 seconds, and a second press inside that window finishes the activity.
 */
package com.albevo.saleseyes.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.adapter.MainFragmentAdapter;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseActivity;
import com.albevo.saleseyes.event.DeliveryEvent;
import com.albevo.saleseyes.event.InventoryResultEvent;
import com.albevo.saleseyes.event.MoveEvent;
import com.albevo.saleseyes.event.PickupEvent;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.util.BusProvider;

import java.util.Timer;
import java.util.TimerTask;

// 메인화면
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    public CoordinatorLayout mainLayout;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    MainFragmentAdapter mainFragmentAdapter;

    public RequestManager mGlideRequestManager;
    private final String tag = MainActivity.class.getSimpleName();
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();
    private boolean app_finish = false;
    private Timer timer;

    /**
     * Stays 0 until onCreate reads the display metrics; it is the dp-to-pixel scale, e.g. 2.0
     * means one dp is two pixels.
     */
    public float density = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ALog.e(tag, "onCreate ::::: ");
        ButterKnife.bind(this);
        mGlideRequestManager = Glide.with(this);


        // Width and height are only logged; density is the only metric kept.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ALog.e(tag, "displayMetrics.density : " + displayMetrics.density);
        density = displayMetrics.density;

        ALog.e(tag, "deviceWidth : " + width + ", deviceHeight : " + height);

        viewPager();

        checkIntent();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results carrying the scanner library's request code are forwarded; any other
        // request code reaches just the superclass.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            BusProvider.getInstance().post(new InventoryResultEvent(requestCode, resultCode, data));
        }
    }

    @Override
    public void onBackPressed() {

        // Example: a press at 0 s arms app_finish; another press before 2.5 s exits, and a later
        // one shows the snackbar again.
        if (!app_finish) {
            Snackbar.make(mainLayout, R.string.app_close_msg, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.app_close, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            System.gc();
                            finish();
                        }
                    }).show();
            app_finish = true;
            finishTimeCheck();
        } else {
            timer.cancel();
            System.gc();
            finish();
            super.onBackPressed();
        }
    }

    private void finishTimeCheck() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                app_finish = false;
            }
        };

        timer = new Timer();
        timer.schedule(timerTask, 2500);
    }

    private void viewPager() {

        mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(mainFragmentAdapter);
        // Two-way sync: the page listener moves the tab indicator on swipes, setupWithViewPager
        // creates the tabs from the adapter, and the tab listener below moves the pager when a tab
        // is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            // 탭 선택시
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    // 인텐트의 page 값에 해당하는 탭으로 페이지 이동
    private void checkIntent() {

        try {

            // The default of 4 matches no case, so a missing extra goes to the default branch and
            // opens page 0 without posting any event.
            int intentIndex = getIntent().getIntExtra("page", 4);

            switch (intentIndex) {
                case 0:
                    viewPager.setCurrentItem(0);
                    // The event is posted 500 ms after the page switch rather than at once, so it
                    // comes after the page change; DeliveryEvent, MoveEvent and PickupEvent all
                    // carry the value 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BusProvider.getInstance().post(new DeliveryEvent(1));
                        }
                    }, 500);

                    break;

                case 1:
                    viewPager.setCurrentItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BusProvider.getInstance().post(new MoveEvent(1));
                        }
                    }, 500);


                    break;

                case 2:
                    viewPager.setCurrentItem(2);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BusProvider.getInstance().post(new PickupEvent(1));
                        }
                    }, 500);

                    break;

                // Page 3 is selected with no follow-up event.
                case 3:
                    viewPager.setCurrentItem(3);
                    break;

                // Any other value, such as 4 or -1, also lands on page 0, but unlike case 0 it
                // posts no DeliveryEvent.
                default:
                    viewPager.setCurrentItem(0);
                    break;
            }
        } catch (Exception e){
            // Any exception here is only logged, so the pager keeps whatever page it already had.
            ALog.e(tag, e.getMessage());
        }

    }

}
