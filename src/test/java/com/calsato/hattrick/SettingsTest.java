/*
 * Drives the settings destination of HomeActivity: dark mode, language, the version and about
 * dialog, clearing favourites, and the outgoing links. Each test starts HomeActivity against the
 * local API server, switches the bottom navigation to settings and waits for its views. Changes
 * that restart the screen are checked by taking the intent the activity started and building a
 * fresh HomeActivity from it. Clicks go through tap or confirm, which idle the main looper so that
 * dialogs and posted work run before the asserts.
 */
package com.calsato.hattrick;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.favoriteDB.DatabaseSource;
import com.calsato.hattrick.favoriteDB.Favorite;
import com.calsato.hattrick.favoriteDB.FavoriteDAO;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The settings destination of HomeActivity. */
public class SettingsTest extends AppTestBase {

    /**
     * Starts the API server only if this test has not already started one, then builds a fully
     * set-up HomeActivity.
     */
    private HomeActivity start(Intent intent) throws Exception {
        if (server == null) startServer();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Selecting nav_settings switches the destination; its views appear later, so the test waits
     * for the dark-mode switch.
     */
    private static HomeActivity settings(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.btn_navigation_view)).setSelectedItemId(R.id.nav_settings);
        waitUntil(() -> home.findViewById(R.id.switch_dark_mode) != null);
        return home;
    }

    /**
     * Checks that the started intent targets HomeActivity and builds a new instance from it, as
     * the system would on a restart.
     */
    private HomeActivity restarted(HomeActivity home) throws Exception {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return start(next);
    }

    /**
     * Idling after the click runs posted work, such as showing a dialog, before the caller looks
     * for it.
     */
    private static void tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Assumes the window background is a plain colour; any other drawable makes the cast throw.
     */
    private static int windowBackground(Activity activity) {
        return ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
    }

    private static String navTitle(HomeActivity home, int item) {
        return ((BottomNavigationView) home.findViewById(R.id.btn_navigation_view)).getMenu().findItem(item).getTitle().toString();
    }

    /**
     * Presses the positive button of the newest dialog, so the caller must have opened the
     * confirmation just before.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void darkModeIsSavedAndSurvivesRestart() throws Exception {
        // The switch saves the night state at once, but only the restarted activity shows the
        // night background and a checked switch.
        HomeActivity home = settings(start(null));
        assertEquals(context.getColor(R.color.colorWhite), windowBackground(home));
        ((Switch) home.findViewById(R.id.switch_dark_mode)).performClick();
        assertTrue(new SaveSettings(context).getNightModeState());
        HomeActivity dark = restarted(home);
        assertEquals(context.getColor(R.color.colorBackgroundNight), windowBackground(dark));
        assertTrue(((Switch) settings(dark).findViewById(R.id.switch_dark_mode)).isChecked());
    }

    @Test
    public void firstStartIsEnglishAndArabicChoiceRestartsInArabic() throws Exception {
        HomeActivity home = settings(start(null));
        assertEquals("English", new SaveSettings(context).getLanguageState());
        assertEquals("English", ((TextView) home.findViewById(R.id.txt_language)).getText().toString());
        assertEquals("Leagues", navTitle(home, R.id.nav_leagues));

        tap(home, R.id.card_language);
        // Choosing Arabic opens a second dialog whose positive button reads "Change".
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_arabic).performClick();
        AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change", confirmation.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm();
        // The language is saved after a delay: after 900 ms it is still English, and 200 ms later
        // it is the Arabic string, so the save falls between 900 and 1100 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("English", new SaveSettings(context).getLanguageState());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(context.getString(R.string.arabic), new SaveSettings(context).getLanguageState());

        HomeActivity arabic = restarted(home);
        // The restarted activity picks up the saved language, so its bottom navigation titles come
        // out in Arabic.
        assertEquals(asList("الدوريات", "المفضلة", "الإعدادات"),
                asList(navTitle(arabic, R.id.nav_leagues), navTitle(arabic, R.id.nav_favorite), navTitle(arabic, R.id.nav_settings)));
    }

    /**
     * Recreating the screen inside the save delay is expected to drop the change: 1100 ms later,
     * past the usual save time, the language is still English and no restart has been started.
     */
    @Test
    public void languageConfirmedJustBeforeTheScreenIsRecreatedChangesNothing() throws Exception {
        startServer();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = settings(controller.get());
        tap(home, R.id.card_language);
        ShadowDialog.getLatestDialog().findViewById(R.id.radio_arabic).performClick();
        confirm();
        controller.recreate();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("English", new SaveSettings(context).getLanguageState());
        // home is the old instance, and its shadow records no restart intent.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void showsVersionAndAboutDialog() throws Exception {
        HomeActivity home = settings(start(null));
        // Only the suffix is checked, so any label text before the version number passes.
        assertTrue(((TextView) home.findViewById(R.id.txt_app_version)).getText().toString().endsWith("1.9"));
        tap(home, R.id.constraint_about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertNotNull(about.findViewById(R.id.constraint_website));
        about.findViewById(R.id.btn_ok).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void clearFavouritesEmptiesDatabaseThenToasts() throws Exception {
        // A favourite is stored before the activity starts, and the test blocks until it is
        // written, so the clear has something to delete.
        FavoriteDAO dao = DatabaseSource.getInstance(context).favoriteDAO();
        Favorite favorite = new Favorite();
        favorite.setLeagueId("148");
        favorite.setLeagueName("Premier League");
        dao.addToFavorite(favorite).blockingAwait();
        HomeActivity home = settings(start(null));
        tap(home, R.id.constraint_favorite);
        confirm();
        // No toast appears at the moment of the confirm; the success text shows up only after the
        // clear finishes, which the wait covers.
        assertNull(ShadowToast.getTextOfLatestToast());
        waitUntil(() -> context.getString(R.string.clear_favorite_success).equals(ShadowToast.getTextOfLatestToast()));
        // blockingFirst waits for the first list the query emits, which must now be empty.
        assertTrue(dao.getAllLeagues().subscribeOn(Schedulers.io()).blockingFirst().isEmpty());
    }

    @Test
    public void linksStartTheirIntents() throws Exception {
        HomeActivity home = settings(start(null));
        String store = "https://play.google.com/store/apps/details?id=com.calsato.hattrick";
        // Views and urls are matched by index: the first four open their URL with ACTION_VIEW, and
        // the fifth, share, has no URL and sends text with ACTION_SEND.
        int[] views = {R.id.card_rate_app, R.id.card_more_app, R.id.constraint_instagram, R.id.constraint_facebook, R.id.card_share_app};
        String[] urls = {store, "https://play.google.com/store/apps/dev?id=0000000000000000000",
                "http://instagram.com/example.app", "https://www.facebook.com/Example-Page-100000000000000"};
        for (int i = 0; i < views.length; i++) {
            tap(home, views[i]);
            Intent intent = shadowOf(home).getNextStartedActivity();
            if (i < urls.length) {
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                assertEquals(urls[i], intent.getDataString());
            } else {
                assertEquals(Intent.ACTION_SEND, intent.getAction());
                assertEquals("Hattrick \n" + store, intent.getStringExtra(Intent.EXTRA_TEXT));
            }
        }
        // Each tap started exactly one activity, so none is left over.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
