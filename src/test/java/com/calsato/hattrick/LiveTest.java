/*
 * Opens HomeActivity, taps the live menu action and waits until the nav host's primary fragment is
 * LiveFragment. It then checks that fragment's list or its empty panel against the test server.
 * openLive always adds Leeds v Everton for league 148 with empty live fields, so every test has a
 * match that must not count as live. serverError selects the failing server and must be set before
 * openLive is called.
 */
package com.calsato.hattrick;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.hattrick.ui.live.LiveFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Live: the live action's screen lists today's live matches, or its no-live panel. */
public class LiveTest extends AppTestBase {

    private boolean serverError;

    private View openLive() throws Exception {
        data.getAsJsonArray("events").add(match("148", "Leeds", "Everton", 0, "", "0", "", ""));
        if (serverError) startFailingServer();
        else startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_live);
        NavHostFragment host = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_fragments);
        // The test waits for LiveFragment to become the primary navigation fragment before reading
        // its view, rather than assuming the menu click has already switched the destination.
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LiveFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    @Test
    public void listsOnlyTodaysLiveMatches() throws Exception {
        // Unlike Leeds v Everton, this match gets values in its minute and score fields, and its
        // row must show the 1 : 0 score and its kick-off time.
        data.getAsJsonArray("events").add(match("148", "Arsenal", "Chelsea", 0, "45", "1", "1", "0"));
        RecyclerView live = openLive().findViewById(R.id.recycler_match_live);
        waitUntil(() -> live.getAdapter() != null);
        List<String> rows = rowTexts(live);
        assertTrue(rows.containsAll(asList("Arsenal", "1 : 0", "Chelsea", "20:00 PM", "League 148")));
        assertFalse(rows.contains("Leeds"));
        // Exactly one item shows that the Leeds match was left out.
        assertEquals(1, live.getAdapter().getItemCount());
    }

    @Test
    public void noLiveMatchShowsPanel() throws Exception {
        View live = openLive();
        // With no live match, the ll_match_live panel shows the not_matches_live text and the list
        // is hidden.
        waitUntil(() -> live.findViewById(R.id.ll_match_live).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.not_matches_live), ((TextView) live.findViewById(R.id.text_no_data)).getText().toString());
        assertEquals(View.GONE, live.findViewById(R.id.recycler_match_live).getVisibility());
    }

    @Test
    public void serverErrorShowsConnectionPanel() throws Exception {
        serverError = true;
        View live = openLive();
        waitUntil(() -> live.findViewById(R.id.ll_match_live).getVisibility() == View.VISIBLE);
        // A server failure shows the same panel, but with the cannot_load_data text.
        assertEquals(context.getString(R.string.cannot_load_data), ((TextView) live.findViewById(R.id.text_no_data)).getText().toString());
    }
}
