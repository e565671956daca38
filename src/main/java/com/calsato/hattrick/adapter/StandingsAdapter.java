/*
 * Shows a list of Standings rows in a RecyclerView, choosing between two row layouts for each
 * item. getItemViewType picks the layout key from whether the item's league round is empty, and
 * onCreateViewHolder inflates the layout mapped to that key. onBindViewHolder derives the type
 * again to choose which binding method copies the item's fields into the holder's views. Both
 * layouts share one holder class, so each must carry every view id that holder binds, and team
 * badges are loaded into the row image through Picasso.
 */
package com.calsato.hattrick.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.R;
import com.calsato.hattrick.model.Standings;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.TableHolder> {

    private static final String TAG = StandingsAdapter.class.getName();

    private Context mContext;
    private List<Standings> mListStandings;
    private LayoutInflater inflater;

    private static final int VIEW_LEAGUE = 1;
    private static final int VIEW_CHAMPIONS = 2;
    private static final int CUSTOM_VIEW_TYPE = -1;

    /**
     * Maps each view type to its row layout; the keys must match the values getItemViewType
     * returns, since onCreateViewHolder inflates whatever this table holds for the type.
     */
    private SparseIntArray containersLayoutRes= new SparseIntArray() {
        {
            put(VIEW_LEAGUE, R.layout.raw_table);
            put(VIEW_CHAMPIONS, R.layout.raw_champions);
        }
    };

    /**
     * The list is kept by reference, and the inflater is built once from the context and reused
     * for every row.
     */
    public StandingsAdapter(Context context, List<Standings> listStandings) {
        mContext = context;
        mListStandings = listStandings;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position)  {
        int viewType;

        Standings standings = getItem(position);
        // TextUtils.isEmpty treats null and "" alike, so an item whose round is null or "" gets
        // VIEW_LEAGUE (1), while one with any round text gets VIEW_CHAMPIONS (2), whose layout
        // also shows the round.
        if (TextUtils.isEmpty(standings.getLeague_round())) {
            viewType = VIEW_LEAGUE;
        } else {
            viewType = VIEW_CHAMPIONS;
        }

        return viewType;
    }

    /**
     * Returns null past the end of the list; with getItemCount() of 5, position 4 is the last item
     * and position 5 yields null.
     */
    private Standings getItem(int position) {
        if (position <= getItemCount() - 1)
            return mListStandings.get(position);
        else
            return null;
    }

    @Override
    public StandingsAdapter.TableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, so RecyclerView adds the row itself while the
        // parent's layout params still apply.
        View view = inflater.inflate(containersLayoutRes.get(viewType),parent,false);
        return new StandingsAdapter.TableHolder(view);
    }

    @Override
    public void onBindViewHolder(StandingsAdapter.TableHolder holder, int position) {
        Standings standings = getItem(position);
        // The type comes from the same item and rule as getItemViewType, so the chosen binding
        // matches the layout inflated for this row.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_LEAGUE:
                onBindViewLeague(holder, standings);
                break;

            case VIEW_CHAMPIONS:
                onBindViewChampions(holder, standings);
                break;

            default:
                Log.d(TAG, "onBindViewHolder: ");
                break;
        }

    }

    private void onBindViewLeague(TableHolder holder, Standings standings) {
        holder.txtNumber.setText(standings.getOverall_league_position());
        holder.mTxtTeamName.setText(standings.getTeam_name());
        holder.mTxtMatchesPlayed.setText(String.valueOf(standings.getOverall_league_payed()));
        holder.mTxtPts.setText(String.valueOf(standings.getOverall_league_PTS()));
        holder.mTxtGa.setText(String.valueOf(standings.getOverall_league_GA()));
        holder.mTxtW.setText(standings.getOverall_league_W());
        holder.mTxtD.setText(standings.getOverall_league_D());
        holder.mTxtL.setText(standings.getOverall_league_L());
        // Picasso loads the badge asynchronously; when a recycled ImageView gets a new request,
        // Picasso cancels the earlier one on that view.
        Picasso.get().load(standings.getTeam_badge()).into(holder.mImageTeam);
    }

    /**
     * Binds the same fields as the league binding plus mTxtRound, filled with the item's round
     * text.
     */
    private void onBindViewChampions(TableHolder holder, Standings standings) {
        holder.mTxtRound.setText(standings.getLeague_round());
        holder.txtNumber.setText(standings.getOverall_league_position());
        holder.mTxtTeamName.setText(standings.getTeam_name());
        holder.mTxtMatchesPlayed.setText(String.valueOf(standings.getOverall_league_payed()));
        holder.mTxtPts.setText(String.valueOf(standings.getOverall_league_PTS()));
        holder.mTxtGa.setText(String.valueOf(standings.getOverall_league_GA()));
        holder.mTxtW.setText(standings.getOverall_league_W());
        holder.mTxtD.setText(standings.getOverall_league_D());
        holder.mTxtL.setText(standings.getOverall_league_L());
        Picasso.get().load(standings.getTeam_badge()).into(holder.mImageTeam);
    }

    @Override
    public int getItemCount() {
        return mListStandings.size();
    }

    /**
     * A single holder class serves both layouts; ButterKnife.bind fills its annotated fields
     * through the matching _ViewBinding class, whose required lookups need every listed id,
     * txt_round included, in both raw_table and raw_champions.
     */
    class TableHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_number_table)
        TextView txtNumber;

        @BindView(R.id.txt_team_name)
        TextView mTxtTeamName;

        @BindView(R.id.txt_matches_played)
        TextView mTxtMatchesPlayed;

        @BindView(R.id.txt_pts_count)
        TextView mTxtPts;

        @BindView(R.id.txt_gd)
        TextView mTxtGa;

        @BindView(R.id.tv_l)
        TextView mTxtL;

        @BindView(R.id.tv_d)
        TextView mTxtD;

        @BindView(R.id.tv_w)
        TextView mTxtW;

        @BindView(R.id.img_team_table)
        ImageView mImageTeam;

        @BindView(R.id.txt_round)
        TextView mTxtRound;

        public TableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
