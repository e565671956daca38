/*
 * Shows the stored favorites in a two-column grid. When the view is created it applies the saved
 * language, gets a FavoriteViewModel, binds the views and points the view model at the local
 * database through initUI. It then observes the error LiveData, which only logs, and the list
 * LiveData. Each emission with at least one item replaces the adapter, while an empty list only
 * logs, leaving any earlier adapter on screen. onDestroy clears the view model's subscriptions.
 */
package com.calsato.hattrick.ui.favorite;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calsato.hattrick.R;
import com.calsato.hattrick.adapter.FavoriteAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;

public class FavoriteFragment extends Fragment {

    private static final String TAG = FavoriteFragment.class.getSimpleName();

    private FavoriteViewModel favoriteViewModel;

    @BindView(R.id.rv_favorite)
    RecyclerView sRecyclerFav;

    private static FavoriteFragment instance;
    private SaveSettings mSaveSettings;

    public FavoriteFragment() {
    }

    public static FavoriteFragment getInstance() {
        return instance == null ? new FavoriteFragment() : instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mSaveSettings = new SaveSettings(getActivity());

        // Any saved language value other than the English string resource selects Arabic.
        if (mSaveSettings.getLanguageState().equals(getString(R.string.english))) {
            Common.setLanguage(getActivity(), "en");
        } else {
            Common.setLanguage(getActivity(), "ar");
        }

        favoriteViewModel =
                new ViewModelProvider(this).get(FavoriteViewModel.class);
        View root = inflater.inflate(R.layout.fragment_favorite, container, false);
        ButterKnife.bind(this, root);

        // initUI must run after ButterKnife.bind, because it configures sRecyclerFav, and before
        // getListMutableLiveData, which reads the data source and disposable bag that
        // initFavoriteDB sets.
        initUI();

        try {
            favoriteViewModel.getErrorMessage().observe(getViewLifecycleOwner(), s -> Log.e(TAG, "onCreateView: " + s));
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: " + e.getMessage());
        }

        favoriteViewModel.getListMutableLiveData().observe(getViewLifecycleOwner(), favorites -> {
            if (favorites.size() > 0) {
                // A fresh adapter is built for every non-empty emission instead of updating the
                // current one.
                FavoriteAdapter favoriteAdapter = new FavoriteAdapter(getActivity(), favorites);
                sRecyclerFav.setAdapter(favoriteAdapter);
            } else {
                Log.d(TAG, "onCreateView: Favorite empty");
            }
        });

        return root;
    }

    private void initUI() {
        favoriteViewModel.initFavoriteDB(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        sRecyclerFav.setHasFixedSize(true);
        sRecyclerFav.setLayoutManager(gridLayoutManager);
    }


    @Override
    public void onDestroy() {
        // FavoriteViewModel keeps its disposable bag static, so this clear also cancels loads that
        // another screen using the same view model has started.
        favoriteViewModel.onDestroy();
        super.onDestroy();
    }
}
