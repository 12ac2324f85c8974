/*
 * A linear layout manager whose smoothScrollToPosition animates at a pace tied to screen density.
 * It builds a LinearSmoothScroller, points it at the requested position and hands it to
 * startSmoothScroll.
 */
package com.albevo.saleseyes.listener;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class RecyclerViewLayoutManager extends LinearLayoutManager {

    private Context mContext;
    /**
     * Milliseconds spent per inch of travel. Divided by densityDpi, it gives milliseconds per
     * pixel.
     */
    private static final float MILLISECONDS_PER_INCH = 50f;

    public RecyclerViewLayoutManager(Context context) {
        super(context);
        mContext = context;
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the enclosing manager, so the scroller follows its
                // orientation and layout direction.
                return RecyclerViewLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // For example, at 480 dpi this gives 50 / 480 ≈ 0.104 ms per pixel, so a 960-pixel
                // scroll takes about 100 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
