package com.albevo.saleseyes.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.albevo.saleseyes.util.BusProvider;

/**
 * Tab fragments receive bus events (list reloads, scan results) from creation to destruction, so an
 * event posted before the fragment resumes still arrives.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onResume, so events reach a paused or stopped
        // fragment; onDestroy unregisters to match.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
