package com.calsato.hattrick;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;

import androidx.navigation.Navigation;

import com.calsato.hattrick.common.Common;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.service.NotificationBroadcast;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.syd.oden.circleprogressdialog.view.RotateLoading;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Start, Home and the notification. */
public class AppStartTest extends AppTestBase {

    @Test
    public void splashSavesFirestoreKeyThenOpensHome() throws Exception {
        JsonObject doc = new JsonObject();
        doc.add("ApiKey", json("ApiKey", "firestore-key"));
        firestore.add("ApiKey", doc);
        // startServer writes the Firestore JSON to its file at this moment, so the data must be
        // filled in before this call.
        startServer();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading spinner is already running when setup() returns, before any delay has
        // passed.
        assertTrue(((RotateLoading) splash.findViewById(R.id.progress_loading)).isStart());
        List<Boolean> homeStartedAtSave = new ArrayList<>();
        // On each write to the apikey preferences, records whether Home had already been started,
        // which checks that the key is saved before Home opens.
        SharedPreferences.OnSharedPreferenceChangeListener onSave =
                (prefs, key) -> homeStartedAtSave.add(shadowOf(splash).peekNextStartedActivity() != null);
        context.getSharedPreferences("apikey", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(onSave);

        // Advances the main looper's clock 3 s so that delayed work the splash posts can run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Keeps idling until Home has been started and the key has been saved, for at most 10 s.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null && !homeStartedAtSave.isEmpty());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("firestore-key", new SaveSettings(context).getApiKey());
        // Exactly one save happened, and Home had not yet been started at that moment.
        assertEquals(asList(false), homeStartedAtSave);
    }

    @Test
    public void homeHasBottomBarAndLiveActionOpensLive() throws Exception {
        startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.getSupportActionBar().isShowing());
        Menu bar = ((BottomNavigationView) home.findViewById(R.id.btn_navigation_view)).getMenu();
        String[] titles = {"Today", "Leagues", "Favourites", "Settings"};
        // Checks the four titles in menu order, so reordering the menu fails here.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], bar.getItem(i).getTitle().toString());

        shadowOf(home).clickMenuItem(R.id.action_live);
        // Lets the navigation posted by the click run before the destination is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(R.id.nav_live, Navigation.findNavController(home, R.id.nav_fragments).getCurrentDestination().getId());
    }

    @Test
    public void broadcastPostsNotificationOpeningHome() {
        // The channel is created first so the receiver can post on it and its id can be checked
        // below.
        Common.createNotificationChannel(context);
        new NotificationBroadcast().onReceive(context, new Intent());
        Notification n = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(Common.KEY_NOTIFICATION_ID);
        assertNotNull(n);
        assertEquals("HATTRICKAPP", n.getChannelId());
        assertEquals(context.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        // The shadow exposes the Intent stored in the PendingIntent, which must open HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
