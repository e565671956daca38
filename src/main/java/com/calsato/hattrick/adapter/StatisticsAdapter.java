/*
 * Displays a list of Statistics entries as rows showing a home value, a stat type and an away
 * value, all using one layout. onCreateViewHolder inflates raw_statistics, and onBindViewHolder
 * copies the entry at the given position into the holder's three text views, which ButterKnife
 * binds.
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
import com.calsato.hattrick.model.matche.Statistics;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.StatisticsHolder> {

    private static final String TAG = StatisticsAdapter.class.getSimpleName();
    private Context sContext;
    private List<Statistics> listStatistics;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, and the inflater is built once from the context for all rows.
     */
    public StatisticsAdapter(Context sContext, List<Statistics> listStatistics) {
        this.sContext = sContext;
        this.listStatistics = listStatistics;
        inflater = LayoutInflater.from(sContext);
    }

    @Override
    public StatisticsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticsHolder(inflater.inflate(R.layout.raw_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(StatisticsHolder holder, int position) {
        // RecyclerView passes positions from 0 to getItemCount() - 1, so this lookup stays in
        // range as long as the list isn't changed without notifying the adapter.
        Statistics statistics = listStatistics.get(position);

        holder.tvHome.setText(statistics.getHome());
        holder.tvAway.setText(statistics.getAway());
        holder.tvType.setText(statistics.getType());
    }

    @Override
    public int getItemCount() {
        return listStatistics.size();
    }

    static class StatisticsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_statistics_home)
        TextView tvHome;

        @BindView(R.id.tv_statistics_away)
        TextView tvAway;

        @BindView(R.id.tv_statistics_type)
        TextView tvType;

        public StatisticsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
