// Stand-in for the engagement SDK's marketing back end (the service can't be had): a small HTTP
// server on this machine's loopback address serving the endpoints the SDK's Retrofit interfaces
// declare (sessions, users, events, privacy, inbox and threads, location data and events, push
// preferences, telemetry log upload). Its state is kept in memory for the run and its answers are
// computed from the requests and from what a test seeds (feed items, thread messages, geofences,
// beacons, in-app notifications). A token a test marks gets 410 "Application Unavailable".
package marketing;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class MarketingServer {

    private static final Gson GSON = new Gson();
    private static final String V2 = "/api/mobile/v2/", V4 = "/api/mobile/v4/";

    /** What the service knows of one user (keyed by alias, or by device guid while anonymous). */
    public static final class User {
        public final String key;
        public final JsonObject fields = new JsonObject();
        public final Map<String, String> attributes = new LinkedHashMap<>();
        public final List<String> events = new ArrayList<>();
        public final List<JsonObject> actions = new ArrayList<>();
        public int sessions;
        public boolean sessionOpen, loggedOut, optedOutOfPush, locationTracking = true;
        public String privacy = "subscribe";
        User(String key) { this.key = key; }
    }

    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> received = new LinkedHashMap<>();
    private final List<JsonObject> feed = new ArrayList<>();
    private final Map<String, List<JsonObject>> messages = new LinkedHashMap<>();
    private final List<JsonObject> geofences = new ArrayList<>(), beacons = new ArrayList<>();
    private final List<JsonObject> sessionInApps = new ArrayList<>();
    private final Map<String, JsonObject> eventInApps = new LinkedHashMap<>();
    private final Set<String> unavailableTokens = new HashSet<>();
    private final List<String> tokens = new ArrayList<>();

    private MarketingServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static MarketingServer start(int port) {
        try {
            MarketingServer s = new MarketingServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).baseUrl());
    }

    /** Scheme, host and port, no trailing slash (the form the SDK's server-url setting takes). */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() { server.stop(0); }

    // ---- seeding ----

    /** An inbox item as the service sends it (its "guid" and "type": "card" or "talk"); newest first. */
    public synchronized void addFeedItem(String json) { feed.add(0, obj(json)); }

    /** A message of a thread (talk guid or campaign guid), as get_messages answers it. */
    public synchronized void addThreadMessage(String threadGuid, String json) {
        messages.computeIfAbsent(threadGuid, k -> new ArrayList<>()).add(obj(json));
    }

    public synchronized void addGeofence(String json) { geofences.add(obj(json)); }

    public synchronized void addBeacon(String json) { beacons.add(obj(json)); }

    /** An in-app notification handed out with the next session start. */
    public synchronized void addSessionInApp(String json) { sessionInApps.add(obj(json)); }

    /** An in-app notification answered whenever the named event arrives. */
    public synchronized void setEventInApp(String eventName, String json) { eventInApps.put(eventName, obj(json)); }

    /** From now on requests authorized with this token get 410 "Application Unavailable". */
    public synchronized void markUnavailable(String token) { unavailableTokens.add(token); }

    // ---- inspection ----

    /** The user known under this alias (or device guid while anonymous), or null. */
    public synchronized User user(String key) { return users.get(key); }

    /** The bodies (a GET's query as an object) of the requests that reached this path, oldest first. */
    public synchronized List<JsonObject> requests(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    /** The access tokens requests carried, in the order they were first seen. */
    public synchronized List<String> tokens() { return new ArrayList<>(tokens); }

    /** The telemetry log batches uploaded (POST log/v1). */
    public List<JsonObject> telemetry() { return requests("/log/v1"); }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String answer;
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject body = "GET".equals(ex.getRequestMethod())
                    ? query(ex.getRequestURI().getRawQuery())
                    : obj(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth == null ? null : auth.replaceFirst("^Token token=", "");
                if (token != null && !tokens.contains(token)) tokens.add(token);
                if (path.startsWith("/api/") && token == null) {
                    status = 401;
                    answer = "Unauthorized";
                } else if (token != null && unavailableTokens.contains(token)) {
                    status = 410;
                    answer = "Application Unavailable";
                } else {
                    received.computeIfAbsent(path, k -> new ArrayList<>()).add(body);
                    JsonElement out = route(ex.getRequestMethod() + " " + path, body);
                    if (out == null) {
                        status = 404;
                        answer = "{\"error\":\"no such endpoint\"}";
                    } else {
                        answer = GSON.toJson(out);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = "{\"error\":" + GSON.toJson(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer.startsWith("{") || answer.startsWith("[")
                ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JsonElement route(String call, JsonObject b) {
        switch (call) {
            case "POST " + V4 + "sessions/start": {
                User u = user(b);
                u.sessions++;
                u.sessionOpen = true;
                u.loggedOut = false;
                if (b.has("device")) u.fields.add("device", b.get("device"));
                JsonObject o = new JsonObject();
                o.addProperty("opted_out_of_push", u.optedOutOfPush);
                o.addProperty("location_tracking_enabled", u.locationTracking);
                o.addProperty("user_avatar_url", "");
                o.add("geofences", array(geofences));
                o.add("beacons", array(beacons));
                if (!sessionInApps.isEmpty()) o.add("in_app_notification", sessionInApps.remove(0));
                return o;
            }
            case "POST " + V4 + "sessions/end":
                update(user(b), b).sessionOpen = false;
                return new JsonObject();
            case "POST " + V4 + "users/update":
                update(user(b), b);
                return new JsonObject();
            case "GET " + V4 + "localizations/data": {
                user(b);
                JsonObject o = new JsonObject();
                o.add("geofences", array(geofences));
                o.add("beacons", array(beacons));
                return o;
            }
            case "POST " + V2 + "general/logout":
                user(b).loggedOut = true;
                return new JsonObject();
            case "PUT " + V2 + "general/set_alias": {
                // The anonymous user of this device becomes the alias's user.
                User anon = users.remove(str(b, "guid"));
                User u = user(b);
                if (anon != null && u.sessions == 0) { u.sessions = anon.sessions; u.sessionOpen = anon.sessionOpen; }
                return new JsonObject();
            }
            case "PUT " + V2 + "general/privacy":
                user(b).privacy = str(b, "type");
                return new JsonObject();
            case "PUT " + V2 + "general/update_push_preferences":
                user(b).optedOutOfPush = b.getAsJsonObject("push_preferences").get("opt_out").getAsBoolean();
                return new JsonObject();
            case "PUT " + V2 + "general/update_location_tracking":
                user(b).locationTracking = b.get("location_tracking_enabled").getAsBoolean();
                return new JsonObject();
            case "POST " + V2 + "general/send_in_app_events": {
                User u = user(b);
                JsonObject answer = new JsonObject();
                for (JsonElement e : b.getAsJsonArray("in_app_events")) {
                    String name = str(e.getAsJsonObject(), "name");
                    u.events.add(name);
                    if (eventInApps.containsKey(name)) answer = eventInApps.get(name);
                }
                return answer;
            }
            case "POST " + V2 + "general/send_geofence_event":
            case "POST " + V2 + "general/send_beacon_event":
                user(b);
                return new JsonObject();
            case "GET " + V2 + "messages/get_inbox": {
                user(b);
                int page = Integer.parseInt(b.has("page") ? str(b, "page") : "1");
                int perPage = Integer.parseInt(b.has("per_page") ? str(b, "per_page") : "10");
                List<JsonObject> live = new ArrayList<>();
                int unread = 0;
                for (JsonObject item : feed) {
                    if (item.has("user_archived") && item.get("user_archived").getAsBoolean()) continue;
                    live.add(item);
                    if (item.has("user_messages_unread")) unread += item.get("user_messages_unread").getAsInt();
                }
                // per_page 0 asks for every item at once.
                int from = perPage == 0 ? 0 : Math.max(0, page - 1) * perPage;
                int to = perPage == 0 ? live.size() : Math.min(live.size(), from + perPage);
                JsonObject o = new JsonObject();
                o.addProperty("total_unread", unread);
                o.add("categories", new JsonArray());
                o.add("inbox_items", array(from < to ? live.subList(from, to) : List.of()));
                return o;
            }
            case "GET " + V2 + "messages/get_inbox_item": {
                JsonObject item = item(str(b, "item[guid]"));
                if (item == null) throw new IllegalArgumentException("no inbox item " + str(b, "item[guid]"));
                return item;
            }
            case "PUT " + V2 + "general/archive":
                for (String key : new String[]{"talks_guids", "campaigns_guids"}) {
                    if (!b.has(key)) continue;
                    for (JsonElement g : b.getAsJsonArray(key)) {
                        JsonObject item = item(g.getAsString());
                        if (item != null) item.addProperty("user_archived", true);
                    }
                }
                return new JsonObject();
            case "GET " + V2 + "messages/get_messages": {
                String thread = b.has("talk_guid") ? str(b, "talk_guid") : str(b, "campaign_guid");
                JsonObject item = item(thread);
                if (item != null) item.addProperty("user_messages_unread", 0);
                JsonObject o = new JsonObject();
                o.add("messages", array(messages.getOrDefault(thread, List.of())));
                o.addProperty("subject", item != null && item.has("subject") ? str(item, "subject") : "");
                o.addProperty("talk_guid", thread);
                o.addProperty("user_messages_unread", 0);
                return o;
            }
            case "POST " + V2 + "messages/create_message": {
                String thread = b.has("talk_guid") && !b.get("talk_guid").isJsonNull()
                        ? str(b, "talk_guid") : str(b, "campaign_guid");
                JsonObject m = message(b, str(b, "content"));
                messages.computeIfAbsent(thread, k -> new ArrayList<>()).add(m);
                JsonObject item = item(thread);
                if (item != null) {
                    item.addProperty("last_interaction_at", m.get("created_at").getAsLong());
                    item.addProperty("last_sender", "user");
                }
                return m;
            }
            case "POST " + V2 + "messages/create_talk": {
                JsonObject talk = b.getAsJsonObject("talk");
                String guid = UUID.randomUUID().toString();
                long now = System.currentTimeMillis() / 1000;
                String content = str(talk.getAsJsonObject("message_attributes"), "content");
                JsonObject m = message(b, content);
                messages.computeIfAbsent(guid, k -> new ArrayList<>()).add(m);
                JsonObject t = new JsonObject();
                t.addProperty("guid", guid);
                t.addProperty("category", str(talk, "category"));
                t.addProperty("subject", str(talk, "subject"));
                t.addProperty("created_at", now);
                t.addProperty("hidden", false);
                t.addProperty("user_archived", false);
                t.addProperty("user_messages_unread", 0);
                t.addProperty("last_message", content);
                t.addProperty("last_message_at", now);
                t.addProperty("last_message_id", str(m, "id"));
                t.addProperty("last_message_sender", "user");
                t.addProperty("both_replied", false);
                JsonObject item = t.deepCopy();
                item.addProperty("type", "talk");
                item.addProperty("last_interaction_at", now);
                feed.add(0, item);
                return t;
            }
            case "POST /log/v1":
                return new JsonObject();
            default:
                return null;
        }
    }

    private User user(JsonObject b) {
        String alias = str(b, "alias");
        String key = alias == null || alias.isEmpty() ? str(b, "guid") : alias;
        if (key == null) throw new IllegalArgumentException("no guid or alias");
        return users.computeIfAbsent(key, User::new);
    }

    /** Applies a users/update or sessions/end body: user fields, custom tags and user actions. */
    private User update(User u, JsonObject b) {
        if (b.has("user") && b.get("user").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("user").entrySet()) {
                if (!e.getValue().isJsonNull()) u.fields.add(e.getKey(), e.getValue());
            }
        }
        if (b.has("custom_tags")) {
            for (JsonElement e : b.getAsJsonArray("custom_tags")) {
                JsonObject t = e.getAsJsonObject();
                String key = str(t, "key"), value = str(t, "value"), action = str(t, "action");
                if ("increment".equals(action) || "decrement".equals(action)) {
                    long n = Long.parseLong(u.attributes.getOrDefault(key, "0")) + Long.parseLong(value)
                            * ("increment".equals(action) ? 1 : -1);
                    u.attributes.put(key, Long.toString(n));
                } else {
                    u.attributes.put(key, value);
                }
            }
        }
        if (b.has("user_actions")) {
            for (JsonElement e : b.getAsJsonArray("user_actions")) u.actions.add(e.getAsJsonObject());
        }
        return u;
    }

    private JsonObject message(JsonObject b, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", UUID.randomUUID().toString());
        m.addProperty("content", content);
        m.addProperty("created_at", System.currentTimeMillis() / 1000);
        m.addProperty("sender", "user");
        JsonObject user = new JsonObject();
        String alias = str(b, "alias");
        user.addProperty("name", alias == null ? "" : alias);
        m.add("user", user);
        return m;
    }

    private JsonObject item(String guid) {
        for (JsonObject item : feed) {
            if (guid != null && (guid.equals(str(item, "guid")) || guid.equals(str(item, "campaign_guid")))) return item;
        }
        return null;
    }

    private static JsonObject obj(String json) {
        if (json == null || json.isBlank()) return new JsonObject();
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(i -> a.add(i.deepCopy()));
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject query(String raw) {
        JsonObject o = new JsonObject();
        if (raw == null) return o;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            o.addProperty(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return o;
    }
}
