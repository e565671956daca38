/*
 * Lists M3UItem entries, each row showing the item's name and URL in item_playlist. The adapter
 * starts with an empty list and shows nothing until update hands it a list, after which every row
 * is redrawn.
 */
package com.calsato.hattrick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.R;
import com.calsato.hattrick.model.M3UItem;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ItemHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first update.
     */
    private List<M3UItem> mItem = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public PlaylistAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_playlist, parent, false);
        return new ItemHolder(view);

    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        M3UItem item = mItem.get(position);

        // A null entry skips update, leaving the row's text views with whatever they last showed.
        if (item != null) {
            holder.update(item);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItem.size();
    }

    /**
     * Keeps the given list itself as the data source. It must be non-null because getItemCount
     * calls size on it, and notifyDataSetChanged rebinds all rows.
     */
    public void update(List<M3UItem> mItem) {
        this.mItem = mItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every row, so onCreateViewHolder ignores viewType.
        return 0;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView mTxtName;
        @BindView(R.id.txt_url)
        TextView mTxtUrl;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void update(M3UItem item) {
            mTxtName.setText(item.getItemName());
            mTxtUrl.setText(item.getItemUrl());
        }
    }

}
