/*
 * Supplies the four pages of the main screen's pager and an image-only tab title for each. getItem
 * maps positions 0 to 3 to the instance returned by each page fragment's getInstance. getCount
 * comes from the icon array, so that array and the switch in getItem must be kept the same length
 * and order. The activity passed in gives both the context for loading each icon and the screen
 * density that sets the icon's size.
 */
package com.albevo.saleseyes.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.albevo.saleseyes.R;
import com.albevo.saleseyes.mainFragment.DeliveryFragment;
import com.albevo.saleseyes.mainFragment.InventoryFragment;
import com.albevo.saleseyes.mainFragment.MoveFragment;
import com.albevo.saleseyes.mainFragment.PickupFragment;
import com.albevo.saleseyes.util.ALog;
import com.albevo.saleseyes.view.MainActivity;

public class MainFragmentAdapter extends FragmentPagerAdapter {
    private final String tag = MainFragmentAdapter.class.getSimpleName();

    /**
     * Icon order matches the page order in getItem (delivery, move, pickup, inventory), and the
     * array length is the page count.
     */
    private int[] imageResId = {R.drawable.main_top_delivery_selector, R.drawable.main_top_move_selector, R.drawable.main_top_pickup_selector, R.drawable.main_top_inventory_selector};
    private MainActivity activity;

    public MainFragmentAdapter(FragmentManager fm, MainActivity mainActivity) {
        super(fm);

        ALog.e(tag, "MainFragmentAdapter ::::: " + imageResId.length);

        activity = mainActivity;
    }

    @Override
    public Fragment getItem(int position) {
        ALog.e(tag, "getItem ::::: " + position);

        switch (position) {
            case 0:
                return DeliveryFragment.getInstance();

            case 1:
                return MoveFragment.getInstance();

            case 2:
                return PickupFragment.getInstance();

            case 3:
                return InventoryFragment.getInstance();
        }

        // Any position outside 0 to 3 falls back to the first page.
        return DeliveryFragment.getInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the icon array directly, so a position at or beyond its length
        // throws ArrayIndexOutOfBoundsException.
        Drawable drawable = ContextCompat.getDrawable(activity, imageResId[position]);

        // Below density 3.0 the icon gets a smaller padding. For example, a 48x48 drawable gets
        // bounds of 108x94 here and 138x118 in the else branch.
        if ( activity.density < 3.0f ) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 60, drawable.getIntrinsicHeight() + 46);

        }else {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() + 90, drawable.getIntrinsicHeight() + 70);

        }

        // The one-character string exists only to carry the ImageSpan, so the tab shows the icon
        // in place of text.
        SpannableString sb = new SpannableString(" ");
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        sb.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    @Override
    public int getCount() {
        return imageResId.length;
    }
}
