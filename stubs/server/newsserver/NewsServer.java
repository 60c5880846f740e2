/*
 * NewsServer: the replacement news server that the tests and the start command run in place of the
 * news server the app was made for (plain JDK HTTP server, Gson for JSON). It listens on a free
 * loopback port and answers from a data folder of JSON files that its caller gives, in the shapes
 * the app's parsers read; "{server}" in a data file stands for the server's own address. The app
 * finds it through the default preference "server_url" (app.analytics.ApiEndpoints).
 *
 * Data folder (each file optional; a route whose file is missing answers 404):
 *   config.json           the config (sections, apps, settings...) at the URL list's initUrl
 *   <name>.json           a JSON array of items: articles, minute, mostread, authors, themes,
 *                         galleries, podcasts, episodes, assets, push-articles, subscriptions...
 *   namedays.json, weather.json, minute-filters.json   whole documents
 *   notifications.json    [{"id":..,"message":{"subjectId":..}}] of the followed boards
 *   user.json             {"id":..,"email":..}: the user the OAuth token endpoint signs in
 *   files/...             any file, served as it is (pages, images, audio)
 *
 * Routes (GET unless said; [/f/v]... keeps the items whose field f equals v, or holds v in a list
 * or an object; lists are paged by "page" or "p", "limit" or "perPage" items a page, 20 by default):
 *   /api/urls                       the API URL list, every address on this server
 *   /api/config/{id}                config.json
 *   /api/one/<name>                 <name>.json as it is
 *   /api/items/<name>[/f/v]...      {"items":{"item":[page]}}
 *   /api/data/<name>[/f/v]...       {"data":[page],"hasNextPage":..}
 *   /api/list/<name>[/f/v]...       [all]
 *   /api/item/<name>/<f>/<v>        the first match; /api/single/... the same as {"items":{"item":match}}
 *   /api/grouped/<name>/<f>         {"items":[{"@attributes":{"section":value of f},"item":[...]}...]}
 *   /api/gallery/<name>/<f>/<v>     {"items":[{"item":gallery},{"item":[its "images"]}]}
 *   /api/author/<authors>/<articles>/<id>  the author and the page of articles whose "authors" hold id
 *   /api/search?q=&p=               articles.json items with the keyword in a text field, with resultInfo
 *   /api/minute/v12/40              the minute feed: minute.json as /api/items
 *   POST /api/by-id/<name>/<f>      the items whose f is in the posted JSON array, as /api/items
 *   /api/follows/{user}             GET the follows of the user, POST one; DELETE .../{topic} ends one
 *   /api/notifications/{user}       notifications.json after "sinceId", "perPage" of them
 *   POST /api/device[/{id}[/token]] and POST /oauth2/token: new tokens, signed with a key made at
 *                                   start, so no key of the app verifies them
 *   /oauth2/authorize               redirects to redirect_uri with a code and the state
 *   POST /api/push/.., /api/owl, /api/device/{id}/user/.., /oauth2/revoke: 204
 *   /files/<path>                   a file of the data folder
 * A request whose bearer token this server did not sign, or signed but expired, gets 401.
 */
package newsserver;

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
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class NewsServer implements AutoCloseable {

    /** One request as the server saw it: method, path with query, and the first value of each header (any case). */
    public record Seen(String method, String uri, Map<String, String> headers) {}

    private static final int PAGE_SIZE = 20;

    private final Path data;
    private final HttpServer http;
    private final String base;
    private final KeyPair key;
    private final Map<String, Map<String, JsonObject>> follows = new HashMap<>();
    private final List<Seen> seen = Collections.synchronizedList(new ArrayList<>());

    private NewsServer(Path data) throws Exception {
        this.data = data;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        key = generator.generateKeyPair();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "news-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        base = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** Starts a server on a free loopback port that answers from the folder [data]. */
    public static NewsServer start(Path data) throws Exception {
        NewsServer server = new NewsServer(data);
        server.http.start();
        return server;
    }

    /** The address to store under the preference "server_url", e.g. http://127.0.0.1:40123. */
    public String url() {
        return base;
    }

    /** The requests answered so far, oldest first. */
    public List<Seen> requests() {
        synchronized (seen) {
            return new ArrayList<>(seen);
        }
    }

    /** A device token as a past registration would have left it: signed by this server, valid 30 days. */
    public String deviceToken(String muid) {
        return token(muid, null);
    }

    /** An access token as a past sign-in would have left it: signed by this server for the user, valid 30 days. */
    public String userToken(String userId, String email) {
        return token(userId, email);
    }

    @Override
    public void close() {
        http.stop(0);
    }

    /** Runs the server on the data folder args[0] until the process ends. */
    public static void main(String[] args) throws Exception {
        NewsServer server = start(Path.of(args[0]));
        System.out.println("News server at " + server.url() + " (preference server_url) on " + args[0]);
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        seen.add(new Seen(method, uri.toString(), headers));
        try {
            if (!validBearer(exchange.getRequestHeaders().getFirst("Authorization-Device"))
                    || !validBearer(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, 401, "{\"error\":\"invalid_token\"}");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer = route(method, uri, query(uri.getRawQuery()), body);
            if (answer == null) {
                send(exchange, 404, "{\"error\":\"not_found\"}");
            } else if (answer instanceof Integer status) {
                exchange.sendResponseHeaders(status, -1);
            } else if (answer instanceof byte[] bytes) {
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else if (answer instanceof URI location) {
                exchange.getResponseHeaders().add("Location", location.toString());
                exchange.sendResponseHeaders(302, -1);
            } else {
                send(exchange, 200, answer.toString());
            }
        } catch (Exception e) {
            send(exchange, 500, new Gson().toJson(Map.of("error", String.valueOf(e))));
        } finally {
            exchange.close();
        }
    }

    private Object route(String method, URI uri, Map<String, String> q, String body) throws Exception {
        List<String> p = new ArrayList<>();
        for (String s : uri.getRawPath().split("/")) {
            if (!s.isEmpty()) p.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        }
        String first = p.isEmpty() ? "" : p.get(0);
        if (first.equals("files")) {
            Path file = data.resolve("files").resolve(String.join("/", p.subList(1, p.size()))).normalize();
            return file.startsWith(data) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        }
        if (first.equals("oauth2") && p.size() == 2) {
            switch (p.get(1)) {
                case "authorize":
                    return URI.create(q.get("redirect_uri") + "?code=" + UUID.randomUUID()
                            + "&state=" + URLEncoder.encode(q.getOrDefault("state", ""), StandardCharsets.UTF_8));
                case "token":
                    JsonElement user = read("user");
                    if (user == null) return null;
                    JsonObject auth = new JsonObject();
                    auth.addProperty("token_type", "Bearer");
                    auth.addProperty("expires_in", "3600");
                    auth.addProperty("access_token", token(user.getAsJsonObject().get("id").getAsString(),
                            user.getAsJsonObject().get("email").getAsString()));
                    auth.addProperty("refresh_token", UUID.randomUUID().toString());
                    return auth;
                default:
                    return 204;
            }
        }
        if (!first.equals("api") || p.size() < 2) return null;
        String what = p.get(1);
        List<String> rest = p.subList(2, p.size());
        switch (method + " " + what) {
            case "GET urls":
                return urls();
            case "GET config":
                return read("config");
            case "GET one":
                return read(rest.get(0));
            case "GET items":
            case "GET minute":
                JsonArray items = what.equals("minute") ? read("minute") : filtered(rest);
                return items == null ? null : itemsShape(page(items, q));
            case "GET data":
                JsonArray list = filtered(rest);
                if (list == null) return null;
                JsonObject shape = new JsonObject();
                shape.add("data", page(list, q));
                shape.addProperty("hasNextPage", pageNumber(q) * pageSize(q) < list.size());
                return shape;
            case "GET list":
                return filtered(rest);
            case "GET item":
            case "GET single":
                JsonArray found = filtered(rest);
                if (found == null || found.isEmpty()) return null;
                return what.equals("item") ? found.get(0) : itemsShape(found.get(0));
            case "GET grouped":
                return grouped(read(rest.get(0)), rest.get(1));
            case "GET gallery":
                JsonArray galleries = filtered(rest);
                if (galleries == null || galleries.isEmpty()) return null;
                JsonObject gallery = galleries.get(0).getAsJsonObject().deepCopy();
                JsonElement images = gallery.remove("images");
                JsonArray parts = new JsonArray();
                parts.add(itemOf(gallery));
                parts.add(itemOf(images == null ? new JsonArray() : images));
                JsonObject galleryShape = new JsonObject();
                galleryShape.add("items", parts);
                return galleryShape;
            case "GET author":
                return author(rest.get(0), rest.get(1), rest.get(2), q);
            case "GET search":
                return search(q);
            case "POST by-id":
                JsonArray all = read(rest.get(0));
                if (all == null) return null;
                List<String> ids = new ArrayList<>();
                JsonParser.parseString(body).getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
                JsonArray byId = new JsonArray();
                for (JsonElement item : all) {
                    JsonElement value = item.getAsJsonObject().get(rest.get(1));
                    if (value != null && value.isJsonPrimitive() && ids.contains(value.getAsString())) byId.add(item);
                }
                return itemsShape(byId);
            case "GET follows":
            case "POST follows":
            case "DELETE follows":
                return follows(method, rest, body);
            case "GET notifications":
                return notifications(q);
            case "POST device":
                if (rest.contains("user")) return 204;
                JsonObject device = new JsonObject();
                boolean known = !rest.isEmpty() && !rest.get(0).equals("token");
                device.addProperty("token", token(known ? rest.get(0) : UUID.randomUUID().toString(), null));
                return device;
            case "POST push":
            case "POST owl":
                return 204;
            default:
                return null;
        }
    }

    /** The API URL list: the keys the app's ApiUrlData reads, each on a route of this server. */
    private JsonObject urls() {
        String a = base + "/api/";
        String[][] pairs = {
            {"initUrl", "config/{id}"}, {"verifyPurchaseUrl", "purchase/{id}"},
            {"createTokenUrl", "device/{id}/token"}, {"subscriptionsUrl", "list/subscriptions"},
            {"connectDeviceToUserUrl", "device/{id}/user/{centralUserId}"}, {"updateDeviceUrl", "device/{id}"},
            {"createDeviceUrl", "device"}, {"nameDayTodayUrl", "one/namedays"},
            {"weatherPatternUrl", "one/weather?lat={lat}&lng={lng}"},
            {"notificationContentPatternUrl", "single/articles/id/{id}"},
            {"searchPatternUrl", "search?q={keyword}&order={order}&period={period}"},
            {"notificationsSubscriptionsUrl", "follows/{id}"}, {"notificationsUnsubscribeUrl", "follows/{id}/{topic}"},
            {"notificationsUnsubscribeAllUrl", "follows/{id}/{topic}"}, {"notificationsUrl", "notifications/{id}"},
            {"articlesByIdUrl", "by-id/articles/id"}, {"themesUrl", "list/themes"}, {"authorsUrl", "list/authors"},
            {"podcastsUrl", "items/podcasts"}, {"minuteFiltersUrl", "one/minute-filters"},
            {"minuteImportantUrl", "items/minute-important"}, {"minuteImportantRefreshUrl", "items/minute-important"},
            {"mostReadArticlesUrl", "grouped/mostread/section"}, {"latestEpisodesUrl", "items/episodes"},
            {"notificationsRegisterDeviceUrl", "push/{id}"}, {"notificationsSubscriptionsDeviceUrl", "push/{id}/subscriptions"},
            {"pushNotificationsListUrl", "items/push-articles"}, {"owlUrl", "owl"},
            {"anzuPodcastsUrl", "data/podcasts"}, {"anzuLatestEpisodesUrl", "data/episodes"},
            {"anzuPodcastEpisodesPatternUrl", "data/episodes/podcast/{id}"}, {"anzuMediaAssetUrl", "item/assets/id"},
        };
        JsonObject urls = new JsonObject();
        for (String[] pair : pairs) urls.addProperty(pair[0], a + pair[1]);
        urls.addProperty("oAuth2AuthorizeUrl", base + "/oauth2/authorize");
        urls.addProperty("oAuth2AccessTokenUrl", base + "/oauth2/token");
        urls.addProperty("oAuth2RevokeTokenUrl", base + "/oauth2/revoke");
        urls.addProperty("consentShowPatternUrl", base + "/files/consent.html?mid={mid}");
        urls.addProperty("consentRevokePatternUrl", base + "/files/consent.html?revoke=1&mid={mid}");
        urls.addProperty("advertPatternUrl", base + "/files/advert-{ID}.html");
        return urls;
    }

    private JsonObject search(Map<String, String> q) throws IOException {
        JsonArray articles = read("articles");
        if (articles == null) return null;
        String keyword = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        JsonArray hits = new JsonArray();
        for (JsonElement item : articles) {
            for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                JsonElement v = field.getValue();
                if (!keyword.isEmpty() && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()
                        && v.getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                    hits.add(item);
                    break;
                }
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("text", q.getOrDefault("q", ""));
        info.addProperty("resultCount", hits.size());
        info.addProperty("maxPage", (hits.size() + pageSize(q) - 1) / pageSize(q));
        JsonObject result = itemsShape(page(hits, q));
        result.add("resultInfo", info);
        return result;
    }

    private JsonObject author(String authorsName, String articlesName, String id, Map<String, String> q) throws IOException {
        JsonArray authors = filtered(List.of(authorsName, "id", id));
        JsonArray articles = filtered(List.of(articlesName, "authors", id));
        if (authors == null || authors.isEmpty() || articles == null) return null;
        JsonArray page = page(articles, q);
        JsonObject result = itemsShape(page);
        result.add("authorInfo", authors.get(0));
        result.add("author", authors.get(0));
        result.add("data", page);
        result.addProperty("hasNextPage", pageNumber(q) * pageSize(q) < articles.size());
        return result;
    }

    private synchronized Object follows(String method, List<String> rest, String body) throws IOException {
        Map<String, JsonObject> mine = follows.computeIfAbsent(rest.get(0), k -> new LinkedHashMap<>());
        if (method.equals("GET")) {
            JsonArray list = new JsonArray();
            mine.values().forEach(list::add);
            return list;
        }
        if (method.equals("DELETE")) {
            return mine.remove(rest.get(1)) == null ? null : 204;
        }
        JsonObject asked = JsonParser.parseString(body).getAsJsonObject();
        String topicId = asked.get("topic").getAsString();
        JsonObject topic = new JsonObject();
        // A follow id "namespace:name" comes back split, as the app keys its stored follows by both.
        int colon = topicId.indexOf(':');
        topic.addProperty("name", topicId.substring(colon + 1));
        if (colon > 0) topic.addProperty("namespace", topicId.substring(0, colon));
        for (String kind : new String[] {"authors", "themes"}) {
            JsonArray known = filtered(List.of(kind, "followId", topicId));
            if (known != null && !known.isEmpty()) {
                JsonObject k = known.get(0).getAsJsonObject();
                topic.addProperty("type", kind.substring(0, kind.length() - 1));
                if (k.has("name")) topic.add("title", k.get("name"));
                if (k.has("photo")) topic.add("images", oneOf("uri", k.get("photo"), null));
                if (k.has("url")) topic.add("uris", oneOf("value", k.get("url"), "json"));
            }
        }
        JsonObject follow = new JsonObject();
        follow.add("userId", asked.get("userId"));
        follow.add("topic", topic);
        follow.add("destination", asked.get("destination"));
        mine.put(topicId, follow);
        return follow;
    }

    private JsonArray notifications(Map<String, String> q) throws IOException {
        JsonArray all = read("notifications");
        if (all == null) return null;
        int start = 0;
        String since = q.get("sinceId");
        for (int i = 0; since != null && i < all.size(); i++) {
            if (since.equals(all.get(i).getAsJsonObject().get("id").getAsString())) start = i + 1;
        }
        int size = Integer.parseInt(q.getOrDefault("perPage", String.valueOf(PAGE_SIZE)));
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(all.size(), start + size); i++) page.add(all.get(i));
        return page;
    }

    /** The items of the file rest[0] that match each (field, value) pair of the rest of the path. */
    private JsonArray filtered(List<String> rest) throws IOException {
        JsonArray items = read(rest.get(0));
        if (items == null) return null;
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            boolean keep = true;
            for (int i = 1; i + 1 < rest.size(); i += 2) {
                keep &= matches(item.getAsJsonObject().get(rest.get(i)), rest.get(i + 1));
            }
            if (keep) out.add(item);
        }
        return out;
    }

    private static boolean matches(JsonElement value, String wanted) {
        if (value == null || value.isJsonNull()) return false;
        if (value.isJsonPrimitive()) return value.getAsString().equals(wanted);
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) if (matches(e, wanted)) return true;
            return false;
        }
        for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(wanted)) return true;
        }
        return false;
    }

    private static JsonObject grouped(JsonArray items, String field) {
        if (items == null) return null;
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement item : items) {
            JsonElement v = item.getAsJsonObject().get(field);
            groups.computeIfAbsent(v == null ? "" : v.getAsString(), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        groups.forEach((name, group) -> {
            JsonObject attributes = new JsonObject();
            attributes.addProperty("section", name);
            JsonObject entry = new JsonObject();
            entry.add("@attributes", attributes);
            entry.add("item", group);
            list.add(entry);
        });
        JsonObject result = new JsonObject();
        result.add("items", list);
        return result;
    }

    private static JsonArray page(JsonArray items, Map<String, String> q) {
        int size = pageSize(q);
        int from = (pageNumber(q) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) page.add(items.get(i));
        return page;
    }

    private static int pageNumber(Map<String, String> q) {
        return Math.max(1, Integer.parseInt(q.getOrDefault("page", q.getOrDefault("p", "1"))));
    }

    private static int pageSize(Map<String, String> q) {
        return Integer.parseInt(q.getOrDefault("limit", q.getOrDefault("perPage", String.valueOf(PAGE_SIZE))));
    }

    private static JsonObject itemsShape(JsonElement item) {
        JsonObject result = new JsonObject();
        result.add("items", itemOf(item));
        return result;
    }

    private static JsonObject itemOf(JsonElement item) {
        JsonObject holder = new JsonObject();
        holder.add("item", item);
        return holder;
    }

    private static JsonArray oneOf(String key, JsonElement value, String type) {
        JsonObject entry = new JsonObject();
        if (type != null) entry.addProperty("type", type);
        entry.add(key, value);
        JsonArray list = new JsonArray();
        list.add(entry);
        return list;
    }

    /** The file <name>.json of the data folder with "{server}" put in, or null when there is none. */
    @SuppressWarnings("unchecked")
    private <T extends JsonElement> T read(String name) throws IOException {
        Path file = data.resolve(name + ".json").normalize();
        if (!file.startsWith(data) || !Files.isRegularFile(file)) return null;
        return (T) JsonParser.parseString(Files.readString(file).replace("{server}", base));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An ES256 JWT for [subject] (and the "eml" claim when [email] is given), valid 30 days. */
    private String token(String subject, String email) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", subject);
        if (email != null) claims.put("eml", email);
        long now = System.currentTimeMillis() / 1000;
        claims.put("iat", now);
        claims.put("exp", now + 30L * 24 * 3600);
        claims.put("jti", UUID.randomUUID().toString());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"alg\":\"ES256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(new Gson().toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withECDSAinP1363Format");
            signature.initSign(key.getPrivate());
            signature.update(signed.getBytes(StandardCharsets.US_ASCII));
            return signed + "." + b64.encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** No header, or a bearer token that this server signed and that has not expired. */
    private boolean validBearer(String header) {
        if (header == null || !header.startsWith("Bearer ")) return true;
        String[] parts = header.substring("Bearer ".length()).split("\\.");
        if (parts.length != 3) return false;
        try {
            Signature signature = Signature.getInstance("SHA256withECDSAinP1363Format");
            signature.initVerify(key.getPublic());
            signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!signature.verify(Base64.getUrlDecoder().decode(parts[2]))) return false;
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }
}
