/*
 * Lists favorite leagues with a name, a logo and a remove icon. Tapping the row rebuilds a Leagues
 * from the favorite, stores it in Common.currentLeagues and opens LeagueActivity. Tapping the
 * remove icon only reports the favorite and its position to the RemoveFavoriteLitener. The row
 * disappears only when the caller then calls removeItem, which deletes the favorite from the list
 * the adapter shares with the caller and notifies the RecyclerView.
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
import com.calsato.hattrick.callback.RemoveFavoriteLitener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.favoriteDB.Favorite;
import com.calsato.hattrick.model.Leagues;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FavoriteLeaguesAdapter extends RecyclerView.Adapter<FavoriteLeaguesAdapter.FavoriteHolder> {
    private Context sContext;
    private List<Favorite> listFavorite;
    private RemoveFavoriteLitener favoriteLitener;
    private LayoutInflater inflater;

    /**
     * Leaves every field null; only the three-argument constructor sets up the list, listener and
     * inflater that the other methods read.
     */
    public FavoriteLeaguesAdapter() {
    }

    public FavoriteLeaguesAdapter(Context sContext, List<Favorite> listFavorite, RemoveFavoriteLitener favoriteLitener) {
        this.sContext = sContext;
        this.listFavorite = listFavorite;
        this.favoriteLitener = favoriteLitener;
        this.inflater = LayoutInflater.from(sContext);
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteHolder(inflater.inflate(R.layout.raw_favorite_leagues, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {

        holder.tvLeageName.setText(listFavorite.get(position).getLeagueName());
        // Only the league logo is loaded, because this row layout has no player image.
        Picasso.get().load(listFavorite.get(position).getLeagueLogo()).into(holder.ivLeageLogo);

        holder.setItemClickListener((view, adapterPosition) -> {
            // Rows without a current position, such as one that is being removed, ignore the tap.
            if (adapterPosition == RecyclerView.NO_POSITION) return;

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
            // The chosen league travels through this static field; the intent itself carries no
            // extras.
            Common.currentLeagues = leagues;
            sContext.startActivity(intent);

        });

        // Passes the holder's current adapter position, not the one captured at bind time; a row
        // that is being removed or not yet laid out (NO_POSITION) removes nothing.
        holder.ivRemoveFavorite.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            // The favorite is read at the same position that is passed, so the listener gets a
            // matching pair; nothing is removed at this point.
            favoriteLitener.onRemoveFavorite(listFavorite.get(adapterPosition), adapterPosition);
        });

    }

    @Override
    public int getItemCount() {
        return listFavorite.size();
    }

    /**
     * Expects a valid index. The list is changed before notifyItemRemoved so getItemCount already
     * agrees with the notice, and later rows move up by one: removing 1 from A, B, C leaves C at
     * position 1.
     */
    public void removeItem(int position) {
        listFavorite.remove(position);
        notifyItemRemoved(position);
    }

    static class FavoriteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_league)
        TextView tvLeageName;
        @BindView(R.id.iv_league_logo)
        CircleImageView ivLeageLogo;
        @BindView(R.id.iv_remove_favorite)
        ImageView ivRemoveFavorite;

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
            // getAdapterPosition may be NO_POSITION here; the row listener returns early in that
            // case.
            itemClickListener.onItemClickListener(view, getAdapterPosition());
        }
    }
}
