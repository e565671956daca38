/*
 * Opens MatcheActivity on the match stored in Common.currentMatches and checks several things: the
 * Details and Statistics pages, the channels and quality choice loaded from the Firestore data,
 * the hand-off to PlayerActivity, and the score line for finished, live and upcoming matches.
 * fillFirestore runs before each test. It puts League 148's stream URLs under MatchesUrl and one
 * Channels document per quality, so the details page has data to load. open replaces the static
 * match and builds a new activity each time, which lets one test open three matches in turn. One
 * test drives ChannelsAdapter alone to check that only the tapped row keeps its mark while views
 * are recycled.
 */
package com.calsato.hattrick;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsato.hattrick.adapter.ChannelsAdapter;
import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.model.Channel;
import com.calsato.hattrick.model.matche.Matche;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The match screen (details, channels, statistics), the player, and the score line rule. */
public class MatchScreenTest extends AppTestBase {

    private MatcheActivity activity;

    /**
     * Arguments come in name and URL pairs. For example, "Low", "Low 1", url, "Low 2", url gives
     * that quality two channels.
     */
    private void channels(String quality, String... namesAndUrls) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < namesAndUrls.length; i += 2) list.add(json("name", namesAndUrls[i], "url", namesAndUrls[i + 1]));
        JsonObject doc = new JsonObject();
        doc.add("Channels", list);
        firestore.getAsJsonObject("Channels").add(quality, doc);
    }

    @Before
    public void fillFirestore() {
        firestore.add("MatchesUrl", new JsonObject());
        firestore.getAsJsonObject("MatchesUrl").add("League 148", json("qlyLow", "http://s/low", "qlyMedium", "http://s/med", "qlyHigh", "http://s/high"));
        firestore.add("Channels", new JsonObject());
        // Qualities are added High, Low, Medium. The spinner must list them in that order after
        // its prompt, and Low's two channels are the ones shown first.
        channels("High", "HD 1", "http://s/h1");
        channels("Low", "Low 1", "http://s/l1", "Low 2", "http://s/l2");
        channels("Medium", "Med 1", "http://s/m1");
    }

    private JsonObject liveMatch() throws Exception {
        startServer();
        JsonObject m = match("148", "Arsenal", "Chelsea", 0, "45", "1", "1", "1");
        // Setting the match date to today makes the details line read "Today, 20:00 PM".
        m.addProperty("match_date", LocalDate.now().toString());
        // Saka scores for the home side and Palmer for the away side, so the two goal rows must be
        // laid out on different sides.
        m.getAsJsonArray("goalscorer").add(json("time", "23", "home_scorer", "Saka", "home_scorer_id", "7", "score", "1 - 0", "away_scorer", "", "away_scorer_id", ""));
        m.getAsJsonArray("goalscorer").add(json("time", "60", "home_scorer", "", "home_scorer_id", "", "score", "1 - 1", "away_scorer", "Palmer", "away_scorer_id", "20"));
        m.getAsJsonArray("statistics").add(json("type", "Shots", "home", "10", "away", "4"));
        m.getAsJsonArray("statistics").add(json("type", "Corners", "home", "5", "away", "2"));
        return m;
    }

    private View open(JsonObject match) {
        // The activity reads its match from this static field when it is built.
        Common.currentMatches = new Gson().fromJson(match, Matche.class);
        activity = Robolectric.buildActivity(MatcheActivity.class).setup().get();
        return page(activity, R.id.view_pager_match, 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private View openLiveWithChannels() throws Exception {
        // Cleared so the wait below only passes once this activity has loaded the stream URLs.
        Common.channel = null;
        View details = open(liveMatch());
        RecyclerView channels = details.findViewById(R.id.rv_match_channel);
        MaterialSpinner spinner = details.findViewById(R.id.spinner_quality);
        // Four spinner items are the prompt plus the three qualities.
        waitUntil(() -> Common.channel != null && channels.getAdapter() != null && spinner.getItems() != null && spinner.getItems().size() == 4);
        return details;
    }

    @Test
    public void detailsShowMatchGoalsQualitiesChannelsAndStatisticsTabShowsRows() throws Exception {
        View details = openLiveWithChannels();
        assertEquals(asList("http://s/low", "http://s/med", "http://s/high"), asList(Common.channel.getQlyLow(), Common.channel.getQlyMedium(), Common.channel.getQlyHigh()));
        TabLayout tabs = activity.findViewById(R.id.tab_layout_match);
        assertEquals(asList("Details", "Statistics"), asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString()));

        assertEquals(asList("Arsenal", "Chelsea", "1 : 1", "Today, 20:00 PM", "Stadium"), asList(text(details, R.id.txt_home_team_matche),
                text(details, R.id.txt_away_team_matche), text(details, R.id.txt_score_matche), text(details, R.id.txt_show_time), text(details, R.id.txt_stadium)));
        assertTrue(shown(details, R.id.txt_live_matche));
        RecyclerView goals = details.findViewById(R.id.rv_highlight);
        assertTrue(shown(details, R.id.rv_highlight));
        assertEquals(asList("Saka", "Min 23 | 1 - 0", "Palmer", "Min 60 | 1 - 1"), rowTexts(goals));
        // Saka's name must start left of a fixed x position and Palmer's must start to the right
        // of it.
        assertTrue(goals.getChildAt(0).findViewById(R.id.tv_player_name).getLeft() < 540);
        assertTrue(goals.getChildAt(1).findViewById(R.id.tv_player_name).getLeft() > 540);

        MaterialSpinner spinner = details.findViewById(R.id.spinner_quality);
        assertEquals(asList("Select quality", "High", "Low", "Medium"), spinner.getItems());
        RecyclerView channels = details.findViewById(R.id.rv_match_channel);
        assertEquals(asList("Low 1", "Low 2"), rowTexts(channels));
        // With Low as the quality in use, only the 512k option is enabled.
        assertTrue(details.findViewById(R.id.radio_512k).isEnabled());
        assertFalse(details.findViewById(R.id.radio_1m).isEnabled() || details.findViewById(R.id.radio_2m).isEnabled());
        assertTrue(shown(details, R.id.btn_watch_now) && shown(details, R.id.card_matche_qulity));
        // Clicking list position 2 must switch the channels to the Medium document's single
        // channel.
        spinner.getListView().performItemClick(null, 2, 2);
        waitUntil(() -> rowTexts(channels).equals(asList("Med 1")));

        assertEquals(asList("10", "Shots", "4", "5", "Corners", "2"), rowTexts(page(activity, R.id.view_pager_match, 1).findViewById(R.id.rv_statistics)));
    }

    @Test
    public void watchNowPlaysPickedChannelAndAsksForAPickWithoutOne() throws Exception {
        View details = openLiveWithChannels();
        // This is pressed before any channel is chosen, so no activity may start, and a prompt
        // text must appear instead.
        details.findViewById(R.id.btn_watch_now).performClick();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Please pick a channel first"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        RecyclerView channels = details.findViewById(R.id.rv_match_channel);
        // The result is unused. The call ensures the channel rows exist before child 1 is clicked.
        rowTexts(channels);
        // Child 1 is Low 2, and its URL is the one expected in the intent extra.
        channels.getChildAt(1).performClick();
        details.findViewById(R.id.btn_watch_now).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://s/l2", intent.getStringExtra("M3UItem"));
        assertEquals("Arsenal", ((Matche) intent.getSerializableExtra("Matche")).getMatch_hometeam_name());

        // The same intent builds PlayerActivity, which must pass that URL on to its VideoView.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video_player);
        assertEquals("http://s/l2", shadowOf(video).getVideoURIString());
    }

    @Test
    public void chosenChannelKeepsTheOnlyMarkWhenRowsAreRecycled() {
        List<Channel> list = new ArrayList<>();
        for (int i = 0; i < 40; i++) list.add(new Channel("C" + i));
        RecyclerView channels = recycler(new ChannelsAdapter(themed(), list));
        // With no item view cache and room for 50 pooled views, rows that scroll off go straight
        // to the pool and are rebound from it. A mark left on a view would therefore reappear on
        // whatever row reuses that view.
        channels.setItemViewCacheSize(0);
        channels.getRecycledViewPool().setMaxRecycledViews(0, 50);
        assertEquals(asList(), markedRows(channels, 0));
        channels.getChildAt(0).performClick();
        assertEquals(asList("C0"), markedRows(channels, 0));
        // At the far end no rebound row may carry C0's mark, and back at the top C0 must still
        // have it.
        assertEquals(asList(), markedRows(channels, 39));
        assertEquals(asList("C0"), markedRows(channels, 0));
    }

    /** Scrolls a short list to position, lays it out and gives the names of the rows showing a mark. */
    private static List<String> markedRows(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list, 400);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row counts as marked when its iv_check holds any drawable.
            if (((ImageView) list.getChildAt(i).findViewById(R.id.iv_check)).getDrawable() != null) marked.add(text(list.getChildAt(i), R.id.tv_channel_name));
        }
        return marked;
    }

    @Test
    public void scoreLineShowsResultLiveScoreOrDashes() throws Exception {
        startServer();
        // A finished match shows its final score with the live label hidden.
        View finished = open(match("148", "Leeds", "Everton", -1, "Finished", "0", "2", "1"));
        assertEquals("2 : 1", text(finished, R.id.txt_score_matche));
        assertFalse(shown(finished, R.id.txt_live_matche));
        // A match in progress shows its current score and the live label.
        View live = open(match("148", "Leeds", "Everton", 0, "70", "1", "0", "3"));
        assertEquals("0 : 3", text(live, R.id.txt_score_matche));
        assertTrue(shown(live, R.id.txt_live_matche));
        // This match has the other day argument and empty scores, so its score line shows dashes
        // and no live label.
        View notStarted = open(match("148", "Leeds", "Everton", 1, "", "0", "", ""));
        assertEquals("- : -", text(notStarted, R.id.txt_score_matche));
        assertFalse(shown(notStarted, R.id.txt_live_matche));
    }
}
