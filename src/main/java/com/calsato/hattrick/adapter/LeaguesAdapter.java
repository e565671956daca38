/*
 * Lists leagues as RecyclerView rows that can be opened or marked as favorites. onBindViewHolder
 * fills the logos, names and season, and sets a row-tap listener that stores the tapped league in
 * Common.currentLeagues and starts LeagueActivity. It also looks the league_id up in the local
 * favorites store to choose a filled or empty heart. A heart tap repeats the lookup, deleting the
 * favorite when one is found and inserting one when the lookup fails with an 'empty' message.
 * Store calls run on the io scheduler and report back on the main thread, where the icon changes
 * and FavoriteViewModel.loadFavorites reloads the favorites.
 */
package com.calsato.hattrick.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.LeagueActivity;
import com.calsato.hattrick.R;
import com.calsato.hattrick.callback.IRecyclerClickItemListener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.favoriteDB.DatabaseSource;
import com.calsato.hattrick.favoriteDB.Favorite;
import com.calsato.hattrick.favoriteDB.FavoriteDataSource;
import com.calsato.hattrick.favoriteDB.LocalFavoriteDataSource;
import com.calsato.hattrick.model.Leagues;
import com.calsato.hattrick.ui.favorite.FavoriteViewModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LeaguesAdapter extends RecyclerView.Adapter<LeaguesAdapter.LeaguesHolder> {

    //Initial Values&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    static final String TAG = LeaguesAdapter.class.getSimpleName();
    /**
     * Used to inflate rows, to start LeagueActivity and to open the favorites database.
     */
    private Context sContext;
    private List<Leagues> leaguesList;
    private LayoutInflater inflater;

    /**
     * Collects the disposable of each insert started from a heart tap.
     */
    CompositeDisposable sDisposable;
    /**
     * Favorites store built on the DAO from DatabaseSource; every lookup, insert and delete in
     * this class goes through it, keyed by league.
     */
    FavoriteDataSource favoriteSource;

    /**
     * Created in the constructor; in this class it is only notified, after favorite results.
     */
    FavoriteLeaguesAdapter favoriteAdapter;

    //constructor&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    public LeaguesAdapter(Context sContext, List<Leagues> leaguesList) {
        // The list is kept by reference; getItemCount and each bind read it as it currently
        // stands.
        this.sContext = sContext;
        this.leaguesList = leaguesList;
        favoriteSource = new LocalFavoriteDataSource(DatabaseSource.getInstance(sContext).favoriteDAO());
        sDisposable =new CompositeDisposable();
        favoriteAdapter =new FavoriteLeaguesAdapter();
        // The inflater comes from the constructor's context, so rows are inflated with that
        // context.
        inflater = LayoutInflater.from(sContext);
    }

    //Methodes&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
    @NonNull
    @Override
    public LeaguesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params come from it.
        View view = inflater.inflate(R.layout.raw_leagues, parent, false);
        return new LeaguesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaguesHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder: "+leaguesList.get(position).getLeague_name() +" : "+ leaguesList.get(position).getLeague_logo()
        +" : "+ leaguesList.get(position).getCountry_name()+" : "+ leaguesList.get(position).getLeague_logo());


        // TextUtils.isEmpty treats null as empty, so a missing or blank country logo falls back to
        // the league logo, and with no league logo either to the launcher icon.
        if (!TextUtils.isEmpty(leaguesList.get(position).getCountry_logo()))
            Picasso.get().load(leaguesList.get(position).getCountry_logo()).into(holder.ivCountryLogo);
        else if (!TextUtils.isEmpty(leaguesList.get(position).getLeague_logo()))
            Picasso.get().load(leaguesList.get(position).getLeague_logo()).into(holder.ivCountryLogo);
        else
            holder.ivCountryLogo.setImageResource(R.mipmap.ic_launcher);

        // Unlike the country image above, the league image falls back straight to the launcher
        // icon.
        if (!TextUtils.isEmpty(leaguesList.get(position).getLeague_logo()))
            Picasso.get().load(leaguesList.get(position).getLeague_logo()).into(holder.ivLeagueLogo);
        else
            holder.ivLeagueLogo.setImageResource(R.mipmap.ic_launcher);
        holder.tvCountry.setText(leaguesList.get(position).getCountry_name());
        holder.tvLeague.setText(leaguesList.get(position).getLeague_name());
        // All three texts are set on every bind, so a recycled row never keeps the previous
        // league's text.
        holder.tvLeagueSesson.setText(leaguesList.get(position).getLeague_season());

          //Saveing Current&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
            //League in Common
        holder.setItemClickListener((view, position1) -> {
            // The tapped league reaches LeagueActivity through the static Common.currentLeagues.
            // It has to be set before startActivity. position1 is the holder's adapter position at
            // tap time, not the bound position; NO_POSITION opens nothing.
            if (position1 == RecyclerView.NO_POSITION) return;
            Intent i = new Intent(sContext, LeagueActivity.class);
            Common.currentLeagues = leaguesList.get(position1);
            sContext.startActivity(i);
        });

        //Add-Remove Method&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
        //If item already in DB, show the filled heart (ic_favorite), otherwise the empty heart (ic_favorite_border)

        favoriteSource.checkItemInFavrote(leaguesList.get(position).getLeague_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Favorite>() {
                    // The Disposable is not kept; a row that was rebound before the result arrives
                    // is handled by the position checks in the callbacks below.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The lookup only succeeds when a favorite with this league_id exists. That
                    // case gets the filled heart, unless the row now shows another league.
                    @Override
                    public void onSuccess(Favorite favorite) {
                        // Compares the holder's current adapter position with the position
                        // captured at bind time. For example, a row bound at 3 and rebound at 7
                        // before this lookup ends returns here, leaving the icon to the newer
                        // lookup.
                        if (holder.getAdapterPosition() != position) return;
                        //Heart will be fill when it already existed in DB.
                        holder.ivFavorite.setImageResource(R.drawable.ic_favorite);
                        favoriteAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs before the position check, so favoriteAdapter is notified even when
                        // this row has since moved to another league.
                        favoriteAdapter.notifyDataSetChanged();
                        if (holder.getAdapterPosition() != position) return;
                        // An error whose message contains 'empty' means no favorite has this
                        // league_id, so the heart goes back to the border icon; any other error
                        // leaves the icon as it was.
                        if(e.getMessage().equals("empty") || e.getMessage().contains("empty")){

                            holder.ivFavorite.setImageResource(R.drawable.ic_favorite_border);


                            favoriteAdapter.notifyDataSetChanged();
                        }
                    }
                });
       //if wil click on heart
        holder.ivFavorite.setOnClickListener(v -> {
            // Builds the favorite to add or delete from the entry at the position captured when
            // this listener was set, copying each country and league field.
            Favorite favorite= new Favorite();
            favorite.setCountryId(leaguesList.get(position).getCountry_id());
            favorite.setCountryName(leaguesList.get(position).getCountry_name());
            favorite.setCountryLogo(leaguesList.get(position).getCountry_logo());
            favorite.setLeagueId(leaguesList.get(position).getLeague_id());
            favorite.setLeagueName(leaguesList.get(position).getLeague_name());
            favorite.setLeagueLogo(leaguesList.get(position).getLeague_logo());
            // After the season, the league name picks a player image key from Common: ten exact,
            // case-sensitive names have their own key, and any other name gets the same key as the
            // third name.
            favorite.setLeagueSesson(leaguesList.get(position).getLeague_season());
            //add player image in each league if u want
            if(leaguesList.get(position).getLeague_name().equals("LaLiga") )
                favorite.setPlayerImage(Common.KEY_MESSI_IMAGE);
            else if (leaguesList.get(position).getLeague_name().equals("Serie A"))
                favorite.setPlayerImage(Common.KEY_RONALDO_IMAGE);
            else if (leaguesList.get(position).getLeague_name().equals("Premier League"))
                favorite.setPlayerImage(Common.KEY_SALAH_IMAGE);
            else if (leaguesList.get(position).getLeague_name().equals("Bundesliga"))
                favorite.setPlayerImage(Common.KEY_ASRAF_IMAGE);
            else if (leaguesList.get(position).getLeague_name().equals("Ligue 1"))
                favorite.setPlayerImage(Common.KEY_NYMAR_IMAGE);
            else if (leaguesList.get(position).getLeague_name().equals("Champions League"))
                favorite.setPlayerImage(Common.KEY_CHAMPIONS);
            else if (leaguesList.get(position).getLeague_name().equals("Europa League"))
                favorite.setPlayerImage(Common.KEY_EUROPA);
            else if (leaguesList.get(position).getLeague_name().equals("Jupiler League"))
                favorite.setPlayerImage(Common.KEY_JUPILER);
            else if (leaguesList.get(position).getLeague_name().equals("Super Lig"))
                favorite.setPlayerImage(Common.KEY_SUPER_LIGA);
            else if (leaguesList.get(position).getLeague_name().equals("Primeira Liga"))
                favorite.setPlayerImage(Common.KEY_PRIMIERA_LIGA);
            else
                favorite.setPlayerImage(Common.KEY_SALAH_IMAGE);
            //check aleady favourited item in local DB or not
            favoriteSource.checkItemInFavrote(leaguesList.get(position).getLeague_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<Favorite>() {
                        // The tap repeats the lookup instead of reading the icon, so the action
                        // follows what the store holds: a found favorite is deleted, and an
                        // 'empty' error leads to an insert.
                        @Override
                        public void onSubscribe(Disposable d) {

                        }
                        //check  success don onSuccess (delete item from DB)
                        @Override
                        public void onSuccess(Favorite result) {
                            // The object built above is passed to the delete, not the result from
                            // the lookup, and the Integer the delete emits is not inspected.
                            favoriteSource.deleteItemFromFavorite(favorite)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SingleObserver<Integer>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }
                                        //delete success in onSuccess
                                        @Override
                                        public void onSuccess(Integer integer) {
                                            // after delete success the heart turns back to the empty one
                                            holder.ivFavorite.setImageResource(R.drawable.ic_favorite_border);
                                            // Reloads the favorites through the static
                                            // FavoriteViewModel.loadFavorites once the row is gone
                                            // from the store.
                                            favoriteAdapter.notifyDataSetChanged();
                                            FavoriteViewModel.loadFavorites();
                                        }
                                        //delere fail  in onError
                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed delete leaves the heart icon unchanged.
                                            favoriteAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                        //add to fav
                        @Override
                        public void onError(Throwable e) {
                            // Only an 'empty' message starts the insert; any other lookup error is
                            // logged and the heart stays as it is.
                            if(e.getMessage().contains("empty")){

                                // subscribe takes an Action for success and a Consumer for
                                // failure; a failed insert is only logged and the icon keeps its
                                // previous state.
                                sDisposable.add(favoriteSource.addToFavorite(favorite)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe( () ->{
                                            //added to local DB
                                            holder.ivFavorite.setImageResource(R.drawable.ic_favorite);

                                            favoriteAdapter.notifyDataSetChanged();
                                            FavoriteViewModel.loadFavorites();

                                        } , throwable -> Log.e(TAG, "onAddError: "+ throwable.getMessage())));

                            } else{
                                Log.e(TAG, "onCheckError: " + e.getMessage());
                            }
                        }
                    });
        });
    }
    @Override
    public int getItemCount() {
        return leaguesList.size();
    }


    //Class Holder&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&

    static class LeaguesHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        //Initial Values &&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
        @BindView(R.id.cl_league)
        ConstraintLayout layout;

        @BindView(R.id.iv_country_logo)
        CircleImageView ivCountryLogo;
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.iv_league_logo)
        CircleImageView ivLeagueLogo;
        @BindView(R.id.tv_league)
        TextView tvLeague;
        @BindView(R.id.tv_league_sesson)
        TextView tvLeagueSesson;
        @BindView(R.id.iv_favorite)
        ImageView ivFavorite;
        /**
         * Replaced on every bind; onClick requires it to be set.
         */
        private IRecyclerClickItemListener itemClickListener;

        //inttiation butterknife&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
        public LeaguesHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields, so layout can be used only after this
            // call.
            ButterKnife.bind(this, itemView);
            // Only the ConstraintLayout forwards taps here; the heart gets its own listener in
            // onBindViewHolder.
            layout.setOnClickListener(this);
        }

        public void setItemClickListener(IRecyclerClickItemListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        //Methode OnClick&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&
        @Override
        public void onClick(View v) {
            // The position is read at click time. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while the holder is detached from adapter data; the
            // listener ignores it.
            itemClickListener.onItemClickListener(v, getAdapterPosition());
        }
    }
}
