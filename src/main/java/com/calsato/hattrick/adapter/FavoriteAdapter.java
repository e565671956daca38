/*
 * Lists saved favorites; each row shows the league name, the league logo and a player image loaded
 * with Picasso. A tap on a row copies the favorite's country and league fields into a new Leagues
 * object, stores it in Common.currentLeagues and starts LeagueActivity, which is how the chosen
 * league reaches that screen. The adapter keeps the caller's list object rather than a copy.
 */
package com.calsato.hattrick.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.LeagueActivity;
import com.calsato.hattrick.R;
import com.calsato.hattrick.callback.IRecyclerClickItemListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.favoriteDB.Favorite;
import com.calsato.hattrick.model.Leagues;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder> {
    private Context sContext;
    private List<Favorite> listFavorite;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    LayoutInflater inflater;


    public FavoriteAdapter(Context sContext, List<Favorite> listFavorite) {
        this.sContext = sContext;
        this.listFavorite = listFavorite;
        this.inflater = LayoutInflater.from(sContext);
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteHolder(inflater.inflate(R.layout.raw_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {

        holder.tvLeageName.setText(listFavorite.get(position).getLeagueName());
        // Picasso loads both images in the background into the row's views, and the image
        // addresses come straight from the stored favorite.
        Picasso.get().load(listFavorite.get(position).getLeagueLogo()).into(holder.ivLeageLogo);
        Picasso.get().load(listFavorite.get(position).getPlayerImage()).into(holder.ivPlayer);

        holder.setItemClickListener((view, adapterPosition) -> {
            // Taps on a row without a current position, such as one being removed, are ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return;

            // Rebuilds a Leagues from the favorite's stored columns; getLeagueSesson supplies the
            // season.
            Leagues leagues = new Leagues();
            leagues.setCountry_id(listFavorite.get(adapterPosition).getCountryId());
            leagues.setCountry_name(listFavorite.get(adapterPosition).getCountryName());
            leagues.setCountry_logo(listFavorite.get(adapterPosition).getCountryLogo());

            leagues.setLeague_id(listFavorite.get(adapterPosition).getLeagueId());
            leagues.setLeague_name(listFavorite.get(adapterPosition).getLeagueName());
            leagues.setLeague_logo(listFavorite.get(adapterPosition).getLeagueLogo());
            leagues.setLeague_season(listFavorite.get(adapterPosition).getLeagueSesson());

            //Start LeagueActivity
            Intent intent = new Intent(sContext, LeagueActivity.class);
            // The league is passed through this static field, not through the intent, which
            // carries no extras.
            Common.currentLeagues = leagues;
            sContext.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        return listFavorite.size();
    }

    static class FavoriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_league_name)
        TextView tvLeageName;
        @BindView(R.id.img_league_logo)
        CircleImageView ivLeageLogo;
        @BindView(R.id.img_player)
        ImageView ivPlayer;

        private IRecyclerClickItemListener itemClickListener;

        public FavoriteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setItemClickListener(IRecyclerClickItemListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            // Passes the click-time adapter position; the listener set in onBindViewHolder returns
            // early on NO_POSITION.
            itemClickListener.onItemClickListener(view, getAdapterPosition());
        }
    }
}
