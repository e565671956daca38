/*
 * Checks the home screen's pager of matches by day: page 0 lists yesterday's matches, page 1
 * today's and page 2 tomorrow's. Page 2 reuses the yesterday layout ids. Network tests add events
 * to the shared data and start HomeActivity against the local API server, through startOnToday or
 * startFailingServer. Loading is asynchronous, so these tests poll with waitUntil until adapters
 * or panels appear. recycledRowDropsLiveScoreColour binds both list adapters directly, without an
 * activity.
 */
package com.calsato.hattrick;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsato.hattrick.adapter.MatcheAdapter;
import com.calsato.hattrick.adapter.MatchesTodayAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.matche.Matche;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The today destination's yesterday / today / tomorrow tabs, and the list screens' panels. */
public class MatchesByDayTest extends AppTestBase {

    /**
     * Set by startOnToday and by the server-error test; later steps read it for other pages and
     * for the intent the activity started.
     */
    private HomeActivity home;

    /**
     * With serverUp false the server is started and then stopped at once, so the activity's
     * requests fail to connect; the view returned is pager page 1, the today tab.
     */
    private View startOnToday(boolean serverUp) throws Exception {
        startServer();
        if (!serverUp) server.stop();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return page(home, R.id.view_pager, 1);
    }

    @Test
    public void eachTabListsItsDayAndRowsOpenMatchAndLeague() throws Exception {
        // The assertions below expect one match per tab: the -1 match on yesterday, the 0 match on
        // today and the 1 match on tomorrow.
        data.getAsJsonArray("events").add(match("148", "Arsenal", "Chelsea", -1, "Finished", "0", "2", "1"));
        data.getAsJsonArray("events").add(match("148", "Leeds", "Everton", 0, "", "0", "", ""));
        data.getAsJsonArray("events").add(match("148", "Fulham", "Burnley", 1, "", "0", "", ""));
        RecyclerView today = startOnToday(true).findViewById(R.id.recycler_matches);
        RecyclerView yesterday = page(home, R.id.view_pager, 0).findViewById(R.id.recycler_matches_yesterday);
        // Tomorrow's page reuses the yesterday layout, hence the same recycler id.
        RecyclerView tomorrow = page(home, R.id.view_pager, 2).findViewById(R.id.recycler_matches_yesterday);
        // Each tab loads on its own, so the test waits until all three recyclers have an adapter.
        waitUntil(() -> today.getAdapter() != null && yesterday.getAdapter() != null && tomorrow.getAdapter() != null);

        // A match with empty scores shows "- : -", and the row also names its league, here "League
        // 148".
        assertTrue(rowTexts(today).containsAll(asList("Leeds", "- : -", "Everton", "League 148")));
        assertTrue(rowTexts(yesterday).containsAll(asList("Arsenal", "2 : 1", "Chelsea")));
        assertTrue(rowTexts(tomorrow).containsAll(asList("Fulham", "Burnley")));
        // Only Leeds v Everton falls on today, so the today list holds exactly one row.
        assertEquals(1, today.getAdapter().getItemCount());

        // A row tap starts MatcheActivity and leaves the row's match in Common.currentMatches; the
        // league strip inside the row instead opens LeagueActivity with Common.currentLeagues set.
        today.getChildAt(0).performClick();
        assertEquals(MatcheActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Leeds", Common.currentMatches.getMatch_hometeam_name());
        today.getChildAt(0).findViewById(R.id.ll_league).performClick();
        assertEquals(LeagueActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("148", Common.currentLeagues.getLeague_id());

        // a tap on a row whose data changed before layout (no adapter position) opens nothing
        today.getAdapter().notifyDataSetChanged();
        today.getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Binds an in-play match and then a not-started one into the same holder, for both adapters,
     * to check that the red live colour is reset on reuse rather than carried over.
     */
    @Test
    public void recycledRowDropsLiveScoreColour() {
        List<Matche> matches = new ArrayList<>();
        matches.add(new Gson().fromJson(match("148", "Leeds", "Everton", 0, "70", "1", "1", "0"), Matche.class));
        matches.add(new Gson().fromJson(match("148", "Fulham", "Burnley", 0, "", "0", "", ""), Matche.class));
        Context themed = themed();
        for (RecyclerView.Adapter adapter : asList(new MatchesTodayAdapter(themed, matches), new MatcheAdapter(themed, matches))) {
            // One holder is created and then bound twice, at position 0 and then 1, which is how a
            // RecyclerView reuses a row.
            RecyclerView.ViewHolder row = adapter.createViewHolder(recycler(adapter), 0);
            TextView score = row.itemView.findViewById(R.id.txt_score);
            // The colour before any binding is the layout's default, which the second binding must
            // restore.
            int defaultColour = score.getCurrentTextColor();
            adapter.bindViewHolder(row, 0);
            assertEquals(context.getColor(R.color.colorRed), score.getCurrentTextColor());
            adapter.bindViewHolder(row, 1);
            assertEquals("- : -", score.getText().toString());
            assertEquals(defaultColour, score.getCurrentTextColor());
        }
    }

    @Test
    public void apiErrorObjectShowsNoMatchesPanel() throws Exception {
        // No events are added here, so the test expects the no-matches message with the connection
        // hint hidden.
        View today = startOnToday(true);
        waitUntil(() -> today.findViewById(R.id.ll_match_today).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.not_matches), ((TextView) today.findViewById(R.id.text_no_data)).getText().toString());
        assertEquals(View.GONE, today.findViewById(R.id.text_check_internet).getVisibility());
    }

    @Test
    public void connectionFailureShowsConnectionPanel() throws Exception {
        // With the server stopped, the list is hidden and the connection hint shows instead.
        View today = startOnToday(false);
        waitUntil(() -> today.findViewById(R.id.ll_match_today).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.findViewById(R.id.recycler_matches).getVisibility());
        assertEquals(View.VISIBLE, today.findViewById(R.id.text_check_internet).getVisibility());
    }

    @Test
    public void serverErrorShowsConnectionPanelOnEachTab() throws Exception {
        startFailingServer();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Panel ids by page; page 2 reuses the yesterday layout, so its panel is
        // ll_match_yesterday too.
        int[] panels = {R.id.ll_match_yesterday, R.id.ll_match_today, R.id.ll_match_yesterday};
        for (int i = 0; i < 3; i++) {
            View tab = page(home, R.id.view_pager, i);
            int panel = panels[i];
            // panel is copied into a local because the lambda cannot capture the changing loop
            // index.
            waitUntil(() -> tab.findViewById(panel).getVisibility() == View.VISIBLE);
            assertEquals(context.getString(R.string.cannot_load_data), ((TextView) tab.findViewById(R.id.text_no_data)).getText().toString());
            assertEquals(View.VISIBLE, tab.findViewById(R.id.text_check_internet).getVisibility());
        }
    }
}
