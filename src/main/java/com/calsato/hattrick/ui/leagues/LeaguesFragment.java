/*
 * Shows the league list fetched from the remote API next to the user's stored favorites and turns
 * failed or empty loads into an error panel. On creation it applies the saved language, gets both
 * view models, loads favorites at once and starts the first league load three seconds later behind
 * the refresh spinner. Swipe-to-refresh and the try-again button load the leagues again. Removing
 * a favorite deletes it in the database, then updates both adapters and queries the favorites
 * again.
 */
package com.calsato.hattrick.ui.leagues;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.FavoriteLeaguesAdapter;
import com.calsato.hattrick.adapter.LeaguesAdapter;
import com.calsato.hattrick.callback.RemoveFavoriteLitener;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.favoriteDB.DatabaseSource;
import com.calsato.hattrick.favoriteDB.Favorite;
import com.calsato.hattrick.favoriteDB.FavoriteDataSource;
import com.calsato.hattrick.favoriteDB.LocalFavoriteDataSource;
import com.calsato.hattrick.ui.favorite.FavoriteViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LeaguesFragment extends Fragment implements RemoveFavoriteLitener {

    private static final String TAG = LeaguesFragment.class.getSimpleName();
    private LeaguesViewModel leaguesViewModel;
    private FavoriteViewModel favoriteViewModel;

    @BindView(R.id.swipe_leagues)
    SwipeRefreshLayout sRefreshLayout;
    @BindView(R.id.recycler_leagues)
    RecyclerView mRecyclerLeagues;
    @BindView(R.id.recycler_my_favorite)
    RecyclerView mRecyclerFavorite;
    @BindView(R.id.ll_league)
    LinearLayout ll_error;
    @BindView(R.id.img_error)
    ImageView ivError;
    @BindView(R.id.text_no_data)
    TextView tvNoData;
    @BindView(R.id.text_check_internet)
    TextView tvCheckInternet;

    private FavoriteDataSource favoriteDataSource;
    private LeaguesAdapter leaguesAdapter;
    private FavoriteLeaguesAdapter favoriteAdapter;

    private SaveSettings mSaveSettings;

    /**
     * Shows the spinner at once and runs the load 3000 ms later on the layout's message queue;
     * nothing cancels the delayed call, so each tap queues its own load.
     */
    @OnClick(R.id.btn_try_again)
    void onClickLoadLeagues() {
        sRefreshLayout.setRefreshing(true);
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadLeagues();
        }, 3000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mSaveSettings = new SaveSettings(getActivity());

        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(getActivity(), "en");
        } else {
            Common.setLanguage(getActivity(), "ar");
        }

        leaguesViewModel = new ViewModelProvider(this).get(LeaguesViewModel.class);
        // Both view models are scoped to this fragment, but FavoriteViewModel keeps its data in
        // static fields, so this screen shares its favorites list and error LiveData with the
        // favorites screen.
        favoriteViewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);

        View root = inflater.inflate(R.layout.fragment_leagues, container, false);
        ButterKnife.bind(this, root);
        // initUI must follow bind, which fills the view fields, and precede loadFavorites, which
        // needs the data source that initFavoriteDB sets.
        initUI();

        loadFavorites();

        sRefreshLayout.setRefreshing(true);

        // The first league request waits three seconds while the spinner is already showing.
        sRefreshLayout.postDelayed(() -> {
            sRefreshLayout.setRefreshing(true);
            loadLeagues();
        }, 3000);

        // A swipe fetches again right away, without the three-second delay used by the first load
        // and the button.
        sRefreshLayout.setOnRefreshListener(() -> {
            sRefreshLayout.setRefreshing(true);
            loadLeagues();
        });

        leaguesViewModel.getMutableMessageError().observe(getViewLifecycleOwner(), s -> {
            // The "timeout" text and any unmatched message get the same treatment: league list
            // hidden, connection image and retry hint shown.
            if ("timeout".equals(s)) {
                sRefreshLayout.setRefreshing(false);
                mRecyclerLeagues.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
            } else if ("Expected BEGIN_ARRAY but was BEGIN_OBJECT at line 1 column 2 path $".equals(s)) {
                sRefreshLayout.setRefreshing(false);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_baseline_error_24);
                tvNoData.setText(getString(R.string.not_matches));
                tvCheckInternet.setVisibility(View.GONE);
            } else {
                sRefreshLayout.setRefreshing(false);
                mRecyclerLeagues.setVisibility(View.GONE);
                ll_error.setVisibility(View.VISIBLE);
                ivError.setImageResource(R.drawable.ic_wifi);
                tvNoData.setText(getString(R.string.cannot_load_data));
                tvCheckInternet.setText(getString(R.string.check_connection));
                tvCheckInternet.setVisibility(View.VISIBLE);
            }
        });

        return root;
    }

    private void loadLeagues() {
        try {
            // The API key is read from SaveSettings on every load, so a changed key takes effect
            // on the next refresh.
            leaguesViewModel.getListMutableLeagues(mSaveSettings.getApiKey()).observe(getViewLifecycleOwner(), leagues -> {
                Log.d(TAG, "loadLeagues1: " + new Gson().toJson(leagues));
                // A non-empty list replaces the adapter, shows the list and hides the error panel;
                // an empty list shows the no-matches panel but leaves the old adapter and the
                // list's visibility as they were.
                if (leagues.size() > 0) {
                    Log.d(TAG, "loadLeagues2: " + new Gson().toJson(leagues));
                    mRecyclerLeagues.setVisibility(View.VISIBLE);
                    leaguesAdapter = new LeaguesAdapter(getActivity(), leagues);
                    mRecyclerLeagues.setAdapter(leaguesAdapter);
                    sRefreshLayout.setRefreshing(false);
                    ll_error.setVisibility(View.GONE);
                } else {
                    sRefreshLayout.setRefreshing(false);
                    ll_error.setVisibility(View.VISIBLE);
                    ivError.setImageResource(R.drawable.ic_baseline_error_24);
                    tvNoData.setText(getString(R.string.not_matches));
                    tvCheckInternet.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "loadLeagues: " + e.getMessage());
        }

    }

    private void loadFavorites() {
        // The adapter is replaced only for a non-empty list, so after the last favorite is deleted
        // the emptied adapter from onRemoveFavorite stays on screen.
        favoriteViewModel.getListMutableLiveData().observe(getViewLifecycleOwner(), favorites -> {
            if (favorites.size() > 0) {
                // Passing this as the RemoveFavoriteLitener makes the adapter's remove action call
                // onRemoveFavorite with the item and its position.
                favoriteAdapter = new FavoriteLeaguesAdapter(getActivity(), favorites, this);
                mRecyclerFavorite.setAdapter(favoriteAdapter);
            }
        });
    }


    private void initUI() {
        // The error panel starts hidden and only appears after a failed or empty load.
        ll_error.setVisibility(View.GONE);

        favoriteViewModel.initFavoriteDB(getActivity());
        // This second data source, over the same DAO, serves the deletes in onRemoveFavorite; the
        // view model offers no delete.
        favoriteDataSource = new LocalFavoriteDataSource(DatabaseSource.getInstance(getActivity()).favoriteDAO());

        mRecyclerLeagues.setHasFixedSize(true);
        mRecyclerLeagues.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerFavorite.setHasFixedSize(true);
        mRecyclerFavorite.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onDestroy() {
        leaguesViewModel.onDestroy();
        favoriteViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRemoveFavorite(Favorite favorite, int position) {
        // The delete runs on the io scheduler and reports on the main thread; the Disposable from
        // onSubscribe is kept in no bag, so the call runs to completion even after the fragment is
        // destroyed.
        favoriteDataSource.deleteItemFromFavorite(favorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // position must still match the adapter's data; the item is removed before
                        // notifyDataSetChanged so the redraw sees the shorter list.
                        favoriteAdapter.removeItem(position);
                        favoriteAdapter.notifyDataSetChanged();
                        // leagues may not have been loaded yet
                        if (leaguesAdapter != null) {
                            leaguesAdapter.notifyDataSetChanged();
                        }
                        // Queries the database again so the favorites list reflects the deletion.
                        loadFavorites();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
