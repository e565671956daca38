/*
 * Shows a list of channels as rows with a name and a check icon, and lets the user pick one of
 * them. Binding a row fills in the name, shows the check only on the chosen channel, and installs
 * a click listener on the holder. A tap clears the icon held in lastCheck, marks the tapped row
 * and stores its channel, which getChannel then hands to the caller. The chosen channel and
 * lastCheck are the state that binding and clicks share.
 */
package com.calsato.hattrick.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.R;
import com.calsato.hattrick.callback.IRecyclerClickItemListener;
import com.calsato.hattrick.model.Channel;

import java.util.List;

public class ChannelsAdapter extends RecyclerView.Adapter<ChannelsAdapter.ChannelsHolder> {
    private Context context;
    private List<Channel> channels;
    private LayoutInflater inflater;
    /**
     * Channel picked by the last tap, or null until a row is tapped; onBindViewHolder compares
     * list items against it by reference.
     */
    private Channel channel;
    /**
     * Check icon of the row showing the chosen channel, kept so the next tap can clear it and only
     * one mark shows at a time.
     */
    private ImageView lastCheck;

    public ChannelsAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ChannelsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.raw_channel, parent, false);
        return new ChannelsHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelsHolder holder, int position) {
        holder.channelName.setText(channels.get(position).getName());
        // A recycled row shows the mark only when it now holds the chosen channel.
        if (channels.get(position) == channel) {
            holder.check.setImageResource(R.drawable.ic_check);
            lastCheck = holder.check;
        } else {
            holder.check.setImageResource(0);
        }
        holder.setItemClickListener((view, adapterPosition) -> {
            // A tap on a row that is being removed or not yet laid out has no position and changes
            // nothing.
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            if (lastCheck != null) {
                lastCheck.setImageResource(0);
            }
            holder.check.setImageResource(R.drawable.ic_check);
            lastCheck = holder.check;
            // The channel is read at the click-time position, so a row that moved since it was
            // bound still selects the channel it now shows.
            channel = channels.get(adapterPosition);
        });
    }

    public Channel getChannel() {
        return channel;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    static class ChannelsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_channel_name)
        TextView channelName;
        @BindView(R.id.iv_check)
        ImageView check;

        private IRecyclerClickItemListener itemClickListener;

        public ChannelsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setItemClickListener(IRecyclerClickItemListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // setItemClickListener must have run before the first click; onBindViewHolder sets a
            // listener on every bind.
            itemClickListener.onItemClickListener(view, getAdapterPosition());
        }
    }
}
