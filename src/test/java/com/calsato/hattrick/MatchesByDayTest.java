package com.calsato.hattrick;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsato.hattrick.common.Common;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 3: the today destination's yesterday / today / tomorrow tabs, and the list screens' panels. */
public class MatchesByDayTest extends AppTestBase {

    private HomeActivity home;

    private View startOnToday(boolean serverUp) throws Exception {
        startServer();
        if (!serverUp) server.stop();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return page(home, R.id.view_pager, 1);
    }

    @Test
    public void eachTabListsItsDayAndRowsOpenMatchAndLeague() throws Exception {
        data.getAsJsonArray("events").add(match("148", "Arsenal", "Chelsea", -1, "Finished", "0", "2", "1"));
        data.getAsJsonArray("events").add(match("148", "Leeds", "Everton", 0, "", "0", "", ""));
        data.getAsJsonArray("events").add(match("148", "Fulham", "Burnley", 1, "", "0", "", ""));
        RecyclerView today = startOnToday(true).findViewById(R.id.recycler_matches);
        RecyclerView yesterday = page(home, R.id.view_pager, 0).findViewById(R.id.recycler_matches_yesterday);
        RecyclerView tomorrow = page(home, R.id.view_pager, 2).findViewById(R.id.recycler_matches_yesterday);
        waitUntil(() -> today.getAdapter() != null && yesterday.getAdapter() != null && tomorrow.getAdapter() != null);

        assertTrue(rowTexts(today).containsAll(asList("Leeds", "- : -", "Everton", "League 148")));
        assertTrue(rowTexts(yesterday).containsAll(asList("Arsenal", "2 : 1", "Chelsea")));
        assertTrue(rowTexts(tomorrow).containsAll(asList("Fulham", "Burnley")));
        assertEquals(1, today.getAdapter().getItemCount());

        today.getChildAt(0).performClick();
        assertEquals(MatcheActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Leeds", Common.currentMatches.getMatch_hometeam_name());
        today.getChildAt(0).findViewById(R.id.ll_league).performClick();
        assertEquals(LeagueActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("148", Common.currentLeagues.getLeague_id());
    }

    @Test
    public void apiErrorObjectShowsNoMatchesPanel() throws Exception {
        View today = startOnToday(true);
        waitUntil(() -> today.findViewById(R.id.ll_match_today).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.not_matches), ((TextView) today.findViewById(R.id.text_no_data)).getText().toString());
        assertEquals(View.GONE, today.findViewById(R.id.text_check_internet).getVisibility());
    }

    @Test
    public void connectionFailureShowsConnectionPanel() throws Exception {
        View today = startOnToday(false);
        waitUntil(() -> today.findViewById(R.id.ll_match_today).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.findViewById(R.id.recycler_matches).getVisibility());
        assertEquals(View.VISIBLE, today.findViewById(R.id.text_check_internet).getVisibility());
    }
}
