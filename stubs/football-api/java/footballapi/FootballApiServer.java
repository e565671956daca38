// Stand-in for the football REST API that the app reaches through Common.BASE_URL and
// api/IFootballAPI: a small HTTP server on 127.0.0.1 that answers the actions and query
// parameters IFootballAPI declares from a JSON data file (see stubs/football-api/sample-data.json).
package footballapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FootballApiServer {

    private final HttpServer server;
    private final JsonObject data;

    private FootballApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port (see getPort). */
    public static FootballApiServer start(int port, File dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        // Unlike a live feed, the data is read only once, and relative match_date offsets become
        // dates from the server's clock at startup, so a "-1" match keeps the same date while the
        // server runs.
        resolveDates(data.getAsJsonArray("events"));
        // Binds to loopback only, so unlike a public service it answers only requests from the
        // same machine.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final FootballApiServer api = new FootballApiServer(server, data);
        server.createContext("/", api::handle);
        server.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** args: port (0 for a free one), data file path. */
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: FootballApiServer <port> <data file>");
            System.exit(2);
        }
        FootballApiServer api = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("football API stand-in on http://127.0.0.1:" + api.getPort() + "/");
    }

    /** Turns match_date offsets such as "+1", "-1", "0" into yyyy-MM-dd dates. */
    private static void resolveDates(JsonArray events) {
        if (events == null) return;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        for (JsonElement e : events) {
            JsonObject event = e.getAsJsonObject();
            String date = str(event, "match_date");
            if (date != null && date.matches("[+-]?\\d{1,3}")) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, Integer.parseInt(date.replace("+", "")));
                event.addProperty("match_date", format.format(calendar.getTime()));
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String body = answer(q).toString();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(Map<String, String> q) {
        String key = str(data, "apiKey");
        if (key == null || !key.equals(q.get("APIkey"))) {
            return error("Authentification failed!");
        }
        String action = q.get("action");
        JsonArray found;
        if ("get_countries".equals(action)) {
            found = filter(data.getAsJsonArray("countries"), null, null);
        } else if ("get_leagues".equals(action)) {
            found = filter(data.getAsJsonArray("leagues"), "country_id", q.get("country_id"));
        } else if ("get_events".equals(action)) {
            String from = q.get("from");
            String to = q.get("to");
            if (from == null || to == null) return error("from and to are required");
            found = new JsonArray();
            for (JsonElement e : filter(data.getAsJsonArray("events"), "league_id", q.get("league_id"))) {
                String date = str(e.getAsJsonObject(), "match_date");
                boolean live = "1".equals(str(e.getAsJsonObject(), "match_live"));
                if (date != null && date.compareTo(from) >= 0 && date.compareTo(to) <= 0
                        && (!"1".equals(q.get("match_live")) || live)) {
                    found.add(e);
                }
            }
        } else if ("get_topscorers".equals(action)) {
            JsonObject scorers = data.getAsJsonObject("topscorers");
            String leagueId = q.get("league_id");
            found = scorers == null || leagueId == null || !scorers.has(leagueId)
                    ? new JsonArray() : scorers.getAsJsonArray(leagueId);
        } else if ("get_standings".equals(action)) {
            found = q.get("league_id") == null ? new JsonArray()
                    : filter(data.getAsJsonArray("standings"), "league_id", q.get("league_id"));
        } else if ("get_teams".equals(action)) {
            found = filter(data.getAsJsonArray("teams"), "league_id", q.get("league_id"));
            found = filter(found, "team_key", q.get("team_id"));
            found = filter(found, "team_key", q.get("team_key"));
        } else {
            return error("Unknown action");
        }
        return found.size() == 0 ? error("No results found (please check your plan)!") : found;
    }

    /** The records whose key equals value; all of them when value is null. */
    private static JsonArray filter(JsonArray records, String key, String value) {
        JsonArray out = new JsonArray();
        if (records == null) return out;
        for (JsonElement e : records) {
            if (value == null || value.equals(str(e.getAsJsonObject(), key))) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", 404);
        error.addProperty("message", message);
        return error;
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"),
                        URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }
}
