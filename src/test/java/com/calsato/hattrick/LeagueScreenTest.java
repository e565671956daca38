/*
 * Exercises LeagueActivity for the league stored in Common.currentLeagues; its three ViewPager
 * pages are fed by the test server's events, standings, topscorers and teams data. start sets that
 * league to 148 and adds three matches: Leeds v Everton and Fulham v Burnley for league 148 with
 * different day arguments, and Getafe v Elche for league 302. Only after that does it start the
 * server and the activity, so extra data must be added before calling it. Failures come either
 * from startFailingServer or from stopping the running server, and the retry test restarts the
 * server on the same port. The last two tests drive StandingsAdapter and ScorerAdapter directly
 * with rows built by Gson.
 */
package com.calsato.hattrick;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsato.hattrick.adapter.FragmentsAdapter;
import com.calsato.hattrick.adapter.ScorerAdapter;
import com.calsato.hattrick.adapter.StandingsAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.Leagues;
import com.calsato.hattrick.model.Scorers;
import com.calsato.hattrick.model.Standings;
import com.calsato.hattrick.ui.match.MatcheViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import footballapi.FootballApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The league screen: matches, table and scorers tabs; the table's two row layouts and the 20-scorer cap. */
public class LeagueScreenTest extends AppTestBase {

    private LeagueActivity activity;

    private void start() throws Exception {
        // The activity's title and requests depend on this static league, so it is set before the
        // activity is built.
        Common.currentLeagues = new Gson().fromJson(league("148", "Premier League", "England"), Leagues.class);
        data.getAsJsonArray("events").add(match("148", "Leeds", "Everton", 0, "", "0", "", ""));
        data.getAsJsonArray("events").add(match("148", "Fulham", "Burnley", 1, "", "0", "", ""));
        // Getafe v Elche belongs to league 302, so it must never appear on this league's screen.
        data.getAsJsonArray("events").add(match("302", "Getafe", "Elche", 0, "", "0", "", ""));
        startServer();
        activity = Robolectric.buildActivity(LeagueActivity.class).setup().get();
    }

    @Test
    public void tabsListMatchesTableAndScorers() throws Exception {
        data.getAsJsonArray("standings").add(json("league_id", "148", "team_name", "Arsenal", "overall_league_position", "1",
                "overall_league_payed", "10", "overall_league_PTS", "25", "overall_league_W", "8", "overall_league_D", "1", "overall_league_L", "1"));
        JsonArray scorers = new JsonArray();
        scorers.add(json("player_place", "1", "player_name", "Kane", "team_key", "t1", "goals", "12"));
        data.getAsJsonObject("topscorers").add("148", scorers);
        // The scorer's team_key t1 matches this team, and its badge is an android.resource URI, so
        // the scorer row's image can load inside the test.
        data.getAsJsonArray("teams").add(json("league_id", "148", "team_key", "t1", "team_name", "Spurs", "team_badge", "android.resource://com.calsato.hattrick/mipmap/ic_launcher"));
        start();

        assertEquals("Premier League", activity.getSupportActionBar().getTitle().toString());
        SmartTabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < 3; i++) assertEquals(asList("Matches", "Table", "Scorers").get(i), ((TextView) tabs.getTabAt(i)).getText().toString());
        RecyclerView matches = page(activity, R.id.view_pager, 0).findViewById(R.id.recycler_league_matches);
        RecyclerView table = page(activity, R.id.view_pager, 1).findViewById(R.id.recycler_table);
        waitUntil(() -> matches.getAdapter() != null && table.getAdapter() != null);
        List<String> matchRows = rowTexts(matches);
        // Only Leeds v Everton may be listed: Fulham's match has the other day argument and
        // Getafe's is another league.
        assertTrue(matchRows.containsAll(asList("Leeds", "Everton", "1")));
        assertFalse(matchRows.contains("Fulham") || matchRows.contains("Getafe"));
        assertTrue(rowTexts(table).containsAll(asList("1", "Arsenal", "10", "25", "8")));

        // The scorers page is reached by tapping its tab and idling the main looper, because a
        // ViewPager only creates pages next to the current one.
        tabs.getTabAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        RecyclerView scorerList = page(activity, R.id.view_pager, 2).findViewById(R.id.recycler_scorer);
        waitUntil(() -> scorerList.getAdapter() != null);
        assertTrue(rowTexts(scorerList).containsAll(asList("1", "Kane", "12")));
        // The badge is checked in a separate wait because the image is set after the row's texts.
        waitUntil(() -> ((ImageView) scorerList.getChildAt(0).findViewById(R.id.img_team_score)).getDrawable() != null);
    }

    @Test
    public void serverErrorOrFailureWithoutMessageShowsConnectionPanels() throws Exception {
        Common.currentLeagues = new Gson().fromJson(league("148", "Premier League", "England"), Leagues.class);
        startFailingServer();
        activity = Robolectric.buildActivity(LeagueActivity.class).setup().get();
        ((SmartTabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).performClick();
        // Idling lets the scorers page be created, so both failure panels can be checked.
        shadowOf(getMainLooper()).idle();
        View matches = page(activity, R.id.view_pager, 0);
        View scorers = page(activity, R.id.view_pager, 2);
        waitUntil(() -> matches.findViewById(R.id.ll_match).getVisibility() == View.VISIBLE
                && scorers.findViewById(R.id.ll_scorers).getVisibility() == View.VISIBLE);
        for (View tab : asList(matches, scorers)) {
            assertEquals(context.getString(R.string.cannot_load_data), ((TextView) tab.findViewById(R.id.text_no_data)).getText().toString());
        }

        // The panel is hidden by hand, and onLoadMatchesFailed is then called with null. This
        // checks that a failure with no message still shows the panel.
        matches.findViewById(R.id.ll_match).setVisibility(View.GONE);
        Fragment matchesTab = ((FragmentsAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter()).getItem(0);
        new ViewModelProvider(matchesTab).get(MatcheViewModel.class).onLoadMatchesFailed(null);
        assertEquals(View.VISIBLE, matches.findViewById(R.id.ll_match).getVisibility());
    }

    @Test
    public void tableHeaderReturnsWhenRetrySucceeds() throws Exception {
        data.getAsJsonArray("standings").add(json("league_id", "148", "team_name", "Arsenal", "overall_league_position", "1"));
        start();
        // The port is kept so the server can come back at the address the activity already uses.
        int port = server.getPort();
        // Stopping the server right after start makes the table's request fail.
        server.stop();
        View table = page(activity, R.id.view_pager, 1);
        waitUntil(() -> table.findViewById(R.id.ll_standings).getVisibility() == View.VISIBLE);
        // While the error panel shows, the cl_pts header stays hidden.
        assertEquals(View.GONE, table.findViewById(R.id.cl_pts).getVisibility());

        // The server is restarted with the same data, so the retry succeeds, and the header must
        // return along with the rows.
        server = FootballApiServer.start(port, write(data));
        table.findViewById(R.id.btn_try_again).performClick();
        waitUntil(() -> table.findViewById(R.id.recycler_table).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, table.findViewById(R.id.cl_pts).getVisibility());
        assertTrue(rowTexts(table.findViewById(R.id.recycler_table)).contains("Arsenal"));
    }

    @Test
    public void datePickerLoadsPickedDay() throws Exception {
        start();
        RecyclerView matches = page(activity, R.id.view_pager, 0).findViewById(R.id.recycler_league_matches);
        waitUntil(() -> matches.getAdapter() != null);
        // Choosing the date menu item opens a DatePickerDialog, which is then taken as the latest
        // dialog shown.
        shadowOf(activity).clickMenuItem(R.id.action_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Calendar months are zero-based, and DatePickerDialog.updateDate expects the same form,
        // so get(MONTH) is passed through unchanged.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Fulham v Burnley is the match listed for the next day, so seeing it and not Leeds shows
        // the list was reloaded for the picked day.
        waitUntil(() -> matches.getVisibility() == View.VISIBLE && rowTexts(matches).contains("Fulham"));
        assertFalse(rowTexts(matches).contains("Leeds"));
    }

    @Test
    public void roundRowsUseChampionsLayout() {
        List<Standings> standings = new ArrayList<>();
        // One row has a league_round and one has none; for the null round the property is left
        // out, so the field is absent rather than empty.
        for (String round : new String[]{"Group A", null}) {
            JsonObject row = json("team_name", "Team " + round, "overall_league_position", "1");
            if (round != null) row.addProperty("league_round", round);
            standings.add(new Gson().fromJson(row, Standings.class));
        }
        StandingsAdapter adapter = new StandingsAdapter(themed(), standings);
        // Rows with and without a round must get different view types.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        RecyclerView list = recycler(adapter);
        rowTexts(list);
        TextView champions = list.getChildAt(0).findViewById(R.id.txt_round);
        assertEquals(View.VISIBLE, champions.getVisibility());
        assertEquals("Group A", champions.getText().toString());
        // The row without a round still has a txt_round view but keeps it hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.txt_round).getVisibility());
    }

    @Test
    public void scorersCappedAtTwenty() {
        List<Scorers> scorers = new ArrayList<>();
        // This builds 25 scorers named P1 to P25 in place order.
        for (int i = 1; i <= 25; i++) scorers.add(new Gson().fromJson(json("player_place", "" + i, "player_name", "P" + i, "goals", "1"), Scorers.class));
        // No row is clicked here, so the listener does nothing.
        RecyclerView list = recycler(new ScorerAdapter(context, scorers, (team, view) -> { }));
        assertTrue(rowTexts(list).contains("P20"));
        assertFalse(rowTexts(list).contains("P21"));
        // P21 is missing and exactly 20 child views exist, which shows the list stops after the
        // first 20 scorers.
        assertEquals(20, list.getChildCount());
    }
}
