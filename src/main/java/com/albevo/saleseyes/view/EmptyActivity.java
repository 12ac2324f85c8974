/*
 * Shows the empty_activity layout and does nothing beyond setup: onCreate inflates the layout,
 * binds main_layout through Butter Knife and creates a Glide request manager tied to this
 * activity.
 */
package com.albevo.saleseyes.view;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.application.SalesEyesApplication;
import com.albevo.saleseyes.base.BaseActivity;
import com.albevo.saleseyes.util.ALog;

public class EmptyActivity extends BaseActivity {

    @BindView(R.id.main_layout)
    public LinearLayout mainLayout;

    public RequestManager mGlideRequestManager;
    private final String tag = EmptyActivity.class.getSimpleName();
    public SalesEyesApplication myApp = SalesEyesApplication.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        ALog.e(tag, "onCreate ::::: ");
        // Must follow setContentView, because the binding looks up main_layout in the inflated
        // view tree and a required view that is absent makes binding fail.
        ButterKnife.bind(this);
        mGlideRequestManager = Glide.with(this);


    }
}
