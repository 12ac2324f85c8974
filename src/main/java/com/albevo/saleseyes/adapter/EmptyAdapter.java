/*
 * A minimal RecyclerView adapter for an EmptyActivity that inflates one empty_item_view row per
 * element of eventItems. The holders have no bound views, and onBindViewHolder only fetches the
 * item, so nothing is written into a row. eventItems is not set by the constructor and must be
 * assigned before RecyclerView asks for the item count.
 */
package com.albevo.saleseyes.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.albevo.saleseyes.R;
import com.albevo.saleseyes.item.EmptyItem;
import com.albevo.saleseyes.view.EmptyActivity;

import java.util.ArrayList;

public class EmptyAdapter extends RecyclerView.Adapter<EmptyAdapter.ViewHolder> {

    private final String tag = EmptyAdapter.class.getSimpleName();
    /**
     * Package-visible and assigned from outside this class. getItemCount and onBindViewHolder both
     * read it directly.
     */
    ArrayList<EmptyItem> eventItems;
    private EmptyActivity emptyActivity;
    private RequestManager requestManager;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Runs ButterKnife binding even though the holder declares no bound fields. The viewType
         * and emptyActivity arguments are accepted but not kept.
         */
        public ViewHolder(View itemView, int viewType, EmptyActivity emptyActivity) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public EmptyAdapter(EmptyActivity emptyActivity, RequestManager requestManager) {
        this.emptyActivity = emptyActivity;
        this.requestManager = requestManager;
    }

    @Override
    public EmptyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.empty_item_view, parent, false);
        ViewHolder vh = new ViewHolder(v, viewType, emptyActivity);
        return vh;
    }

    @Override
    public void onViewRecycled(ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int listPosition) {
        final int position = holder.getAdapterPosition();
        // Uses the holder's adapter position as the index into eventItems.
        EmptyItem item = eventItems.get(position);
        if (item != null) {

        }
    }

    @Override
    public int getItemCount() {
        return eventItems.size();
    }
}
