/*
 * Drives HomeActivity's leagues and favourites destinations against the test server and the
 * favourites database, then checks what the rows show and what a tap changes. open resets
 * Common.currentLeagues, starts the server, builds the activity, switches the bottom navigation
 * and waits for that destination's list, so server data and seeded rows must be in place before it
 * runs. Favourites are seeded and read back through the DAO with blocking calls, so the assertions
 * see the stored rows and not only the screen. One test drives FavoriteLeaguesAdapter alone to
 * check the position its remove callback receives.
 */
package com.calsato.hattrick;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.hattrick.adapter.FavoriteLeaguesAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.favoriteDB.DatabaseSource;
import com.calsato.hattrick.favoriteDB.Favorite;
import com.calsato.hattrick.favoriteDB.LocalFavoriteDataSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Leagues (list, heart, remove button) and the favourites grid. */
public class FavoritesTest extends AppTestBase {

    /**
     * Set by open or by the error test; it is the activity whose views and started intents the
     * tests inspect.
     */
    private HomeActivity home;

    private void open(int destination) throws Exception {
        // The field is static. Clearing it first means a league found there later comes from this
        // test's click.
        Common.currentLeagues = null;
        startServer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.btn_navigation_view)).setSelectedItemId(destination);
        // The favourites destination uses rv_favorite and any other uses recycler_leagues. Waiting
        // for that view ensures the layout exists before the test looks up its lists.
        waitUntil(() -> home.findViewById(destination == R.id.nav_favorite ? R.id.rv_favorite : R.id.recycler_leagues) != null);
    }

    private static Favorite favorite(String id, String name) {
        Favorite f = new Favorite();
        f.setLeagueId(id);
        f.setLeagueName(name);
        f.setCountryName("Country " + id);
        f.setLeagueSesson("2020/2021");
        return f;
    }

    private void seed(String id, String name) {
        Favorite f = favorite(id, name);
        // blockingAwait makes the insert finish before the activity opens, so the screen's first
        // read already includes this league.
        new LocalFavoriteDataSource(DatabaseSource.getInstance(context).favoriteDAO()).addToFavorite(f).blockingAwait();
    }

    private List<String> savedNames() {
        // Takes the first emission on the io scheduler, which is a snapshot of the table at that
        // moment.
        return DatabaseSource.getInstance(context).favoriteDAO().getAllLeagues().subscribeOn(Schedulers.io())
                .blockingFirst().stream().map(Favorite::getLeagueName).collect(Collectors.toList());
    }

    /**
     * Returns the resource id that row 0's heart drawable was created from; this is how the tests
     * tell the filled heart from the outlined one.
     */
    private int heart(RecyclerView leagues) {
        ImageView iv = leagues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favorite);
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    private RecyclerView loadedLeagues() throws Exception {
        // The second league has empty logo strings, so its row must still bind and show its texts
        // without any image.
        data.getAsJsonArray("leagues").add(league("148", "Premier League", "England"));
        JsonObject noLogos = league("302", "LaLiga", "Spain");
        noLogos.addProperty("country_logo", "");
        noLogos.addProperty("league_logo", "");
        data.getAsJsonArray("leagues").add(noLogos);
        open(R.id.nav_leagues);
        RecyclerView leagues = home.findViewById(R.id.recycler_leagues);
        // Each league row yields three texts (name, country, season), so six means both rows are
        // bound.
        waitUntil(() -> leagues.getAdapter() != null && rowTexts(leagues).size() >= 6);
        return leagues;
    }

    @Test
    public void leaguesListsLeaguesAndRowOpensLeague() throws Exception {
        RecyclerView leagues = loadedLeagues();
        assertEquals(asList("Premier League", "England", "2020/2021", "LaLiga", "Spain", "2020/2021"), rowTexts(leagues));
        // Child 1 is the LaLiga row. Clicking its cl_league area must start LeagueActivity and
        // store that league in Common.currentLeagues, so the id and name checked next are 302 and
        // LaLiga.
        leagues.getChildAt(1).findViewById(R.id.cl_league).performClick();
        assertEquals(LeagueActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("302", Common.currentLeagues.getLeague_id());
        assertEquals("LaLiga", Common.currentLeagues.getLeague_name());
    }

    @Test
    public void leaguesServerErrorShowsConnectionPanel() throws Exception {
        // The activity is built here by hand because open would start the working server instead
        // of this failing one.
        startFailingServer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.btn_navigation_view)).setSelectedItemId(R.id.nav_leagues);
        // On error the leagues list is hidden and the ll_league panel shows the internet message
        // in its place.
        waitUntil(() -> home.findViewById(R.id.ll_league) != null && home.findViewById(R.id.ll_league).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.recycler_leagues).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.text_check_internet).getVisibility());
    }

    @Test
    public void heartAddsThenRemovesFavourite() throws Exception {
        RecyclerView leagues = loadedLeagues();
        RecyclerView favourites = home.findViewById(R.id.recycler_my_favorite);
        // The first tap on row 0 (Premier League) saves it. The wait covers both the swap to the
        // filled heart and the favourites list getting its adapter.
        leagues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favorite).performClick();
        waitUntil(() -> heart(leagues) == R.drawable.ic_favorite && favourites.getAdapter() != null);
        assertEquals(asList("Premier League"), savedNames());
        assertEquals(asList("Premier League"), rowTexts(favourites));

        // A second tap on the same row deletes the league and puts the outlined heart back, which
        // leaves the table empty.
        leagues.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_favorite).performClick();
        waitUntil(() -> heart(leagues) == R.drawable.ic_favorite_border);
        assertTrue(savedNames().isEmpty());
    }

    @Test
    public void removeButtonRemovesFavourite() throws Exception {
        seed("148", "Premier League");
        seed("302", "LaLiga");
        open(R.id.nav_leagues);
        RecyclerView favourites = home.findViewById(R.id.recycler_my_favorite);
        // Waiting for both rows first means the later drop to one row can only come from the
        // click.
        waitUntil(() -> favourites.getAdapter() != null && rowTexts(favourites).size() == 2);
        // Row 0 holds Premier League, so LaLiga is the league that must remain.
        favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_remove_favorite).performClick();
        waitUntil(() -> savedNames().size() == 1 && rowTexts(favourites).size() == 1);
        assertEquals(asList("LaLiga"), savedNames());
        assertEquals(asList("LaLiga"), rowTexts(favourites));
    }

    @Test
    public void removeAfterAnEarlierRemovalHandsOnTheTappedRow() {
        List<Favorite> shown = new ArrayList<>(asList(favorite("148", "Premier League"), favorite("302", "LaLiga"), favorite("207", "Serie A")));
        List<String> removed = new ArrayList<>();
        FavoriteLeaguesAdapter adapter = new FavoriteLeaguesAdapter(themed(), shown, (favorite, position) -> removed.add(favorite.getLeagueName() + "@" + position));
        RecyclerView list = recycler(adapter);
        // The result is unused. The call is here so that all three rows exist as child views
        // before getChildAt.
        rowTexts(list);
        View lastRow = list.getChildAt(2);
        adapter.removeItem(0);
        lastRow.findViewById(R.id.iv_remove_favorite).performClick();
        // The callback must receive Serie A with its current position, 1, and not the position 2
        // it was bound at.
        assertEquals(asList("Serie A@1"), removed);
    }

    @Test
    public void favouritesGridShowsSavedLeaguesAndOpensLeague() throws Exception {
        seed("207", "Serie A");
        seed("175", "Bundesliga");
        open(R.id.nav_favorite);
        RecyclerView grid = home.findViewById(R.id.rv_favorite);
        // containsAll is used here because the grid's order is only checked through the click
        // further down.
        waitUntil(() -> grid.getAdapter() != null && rowTexts(grid).containsAll(asList("Serie A", "Bundesliga")));
        assertEquals(2, grid.getAdapter().getItemCount());
        // The grid must lay favourites out in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Position 1 is expected to be Bundesliga, the second seeded league, and tapping it must
        // open LeagueActivity with that league.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(LeagueActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bundesliga", Common.currentLeagues.getLeague_name());
        assertEquals("175", Common.currentLeagues.getLeague_id());
    }
}
