package com.calsato.hattrick;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calsato.hattrick.adapter.FragmentsAdapter;
import com.calsato.hattrick.common.SaveSettings;
import com.calsato.hattrick.favoriteDB.DatabaseSource;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import footballapi.FootballApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as it is joined: the football API stand-in in-process on 127.0.0.1 with data the
 * test writes (football.api.url points at it) and the Firestore stand-in over a file the test
 * writes (firestore.data).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String KEY = "test-key";
    protected final JsonObject data = new JsonObject();
    protected final JsonObject firestore = new JsonObject();
    protected FootballApiServer server;
    private HttpServer failingServer;
    protected Context context;

    @Before
    public void setUpApp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Robolectric creates content providers only when asked; Picasso needs its provider at once
        Robolectric.setupContentProvider(PicassoProvider.class);
        Field db = DatabaseSource.class.getDeclaredField("instance");
        db.setAccessible(true);
        db.set(null, null);
        // ButterKnife re-enables clicks from a message that Robolectric drops between tests
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        data.addProperty("apiKey", KEY);
        for (String name : new String[]{"leagues", "events", "standings", "teams"}) {
            data.add(name, new JsonArray());
        }
        data.add("topscorers", new JsonObject());
        new SaveSettings(context).saveApiKey(KEY);
    }

    /** Starts the API stand-in over the data written so far and the Firestore file. */
    protected void startServer() throws IOException {
        server = FootballApiServer.start(0, write(data));
        pointAppAt(server.getPort());
    }

    /** Points the app at a server that answers every request with HTTP 500. */
    protected void startFailingServer() throws IOException {
        failingServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failingServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failingServer.start();
        pointAppAt(failingServer.getAddress().getPort());
    }

    /** Sends the app's API requests to port on 127.0.0.1 and its Firestore reads to the file written now. */
    private void pointAppAt(int port) throws IOException {
        System.setProperty("football.api.url", "http://127.0.0.1:" + port + "/");
        System.setProperty("firestore.data", write(firestore).getPath());
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        if (failingServer != null) failingServer.stop(0);
    }

    protected static File write(JsonObject json) throws IOException {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    protected static JsonObject json(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.addProperty(keyValues[i], keyValues[i + 1]);
        return o;
    }

    protected static JsonObject league(String id, String name, String country) {
        return json("league_id", id, "league_name", name, "country_id", "c" + id, "country_name", country,
                "country_logo", "http://127.0.0.1:9/c.png", "league_logo", "http://127.0.0.1:9/l.png",
                "league_season", "2020/2021");
    }

    /** A match; dayOffset is turned into a date by the stand-in, as in its sample data. */
    protected static JsonObject match(String leagueId, String home, String away, int dayOffset,
                                      String status, String live, String homeScore, String awayScore) {
        JsonObject m = json("match_id", home + away, "league_id", leagueId, "league_name", "League " + leagueId,
                "country_name", "Country", "match_date", String.valueOf(dayOffset), "match_status", status,
                "match_time", "20:00", "match_live", live, "match_hometeam_name", home,
                "match_awayteam_name", away, "match_hometeam_score", homeScore,
                "match_awayteam_score", awayScore, "match_stadium", "Stadium", "match_round", "1",
                "team_home_badge", "http://127.0.0.1:9/h.png", "team_away_badge", "http://127.0.0.1:9/a.png",
                "league_logo", "http://127.0.0.1:9/l.png");
        m.add("goalscorer", new JsonArray());
        m.add("statistics", new JsonArray());
        return m;
    }

    /** Lets the main looper and the app's delays run until condition holds (at most 10 s). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts a recycler view's rows show, laid out. */
    protected static List<String> rowTexts(RecyclerView recycler) {
        layOut(recycler, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) collect(recycler.getChildAt(i), texts);
        return texts;
    }

    /** Lays a recycler view out 1080 pixels wide and height high, binding the rows that fit. */
    protected static void layOut(RecyclerView recycler, int height) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, height);
    }

    /** The texts of the visible TextViews under view. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The application context in the app's light theme, as the screens inflate rows. */
    protected Context themed() {
        return new ContextThemeWrapper(context, R.style.AppTheme);
    }

    /** A list of the app's theme showing adapter's rows. */
    protected RecyclerView recycler(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(themed());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    /** The view of a pager's page, as the activity's FragmentsAdapter holds it. */
    protected static View page(Activity activity, int pagerId, int position) {
        ViewPager pager = activity.findViewById(pagerId);
        return ((FragmentsAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
