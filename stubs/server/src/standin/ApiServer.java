/*
 * Stand-in for the REST server that the app calls, which can't be had here: a small working
 * replacement on the JDK's own HTTP server. It serves the API (/api/v2/...), the feed (/feed), the
 * hosts that the code names (api.example/mobile/commands, satellite-*.example/mobile/...) and the
 * plainest working form of the web pages under /appviews. Its state lives in memory, starts from
 * stubs/server/seed.json, and every answer comes from that state and the requests it gets.
 * Start it from the README; tests start it in-process with ApiServer.shared().
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ApiServer implements HttpHandler {

    static final Gson GSON = new Gson();
    static final Set<String> DO_CHANNELS = Set.of("1108205771", "1685819366", "832369883");
    private static final String TLS_HANDLER = "standin.tlsHandler";
    private static ApiServer shared;

    final JsonObject seed;
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    final List<JsonObject> sharedRecipes = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final List<JsonObject> outgoingDeviceEvents = new ArrayList<>();
    final List<JsonObject> outgoingMessages = new ArrayList<>();
    final List<JsonObject> received = new ArrayList<>();
    final List<JsonObject> metrics = new ArrayList<>();
    final List<String> mails = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    int nextId = 10000;
    final List<HttpServer> servers = new ArrayList<>();

    static class User {
        String id, login, email, password, smsCode;
        JsonObject twoFactor;
        final Set<String> activated = new HashSet<>(), favorites = new HashSet<>(), devices = new HashSet<>();
        final List<JsonObject> recipes = new ArrayList<>(), feed = new ArrayList<>(), presses = new ArrayList<>();
    }

    static class Req {
        String method, path, base, body, token;
        Map<String, List<String>> query = new HashMap<>();
        Matcher match;
        User user;
        JsonObject json;

        String q(String key) {
            List<String> values = query.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        int q(String key, int def) {
            String value = q(key);
            return value == null || value.isEmpty() ? def : (int) Double.parseDouble(value);
        }

        String p(int group) {
            return match.group(group);
        }

        String b(String key) {
            JsonElement value = json == null ? null : json.get(key);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    record Res(int status, String type, byte[] body) {
    }

    record Route(String method, Pattern path, boolean auth, Function<Req, Res> handler) {
    }

    public ApiServer(File seedFile) throws Exception {
        seed = JsonParser.parseString(Files.readString(seedFile.toPath())).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("channels")) {
            channels.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(str(o, "login"), str(o, "email"), str(o, "password"));
            u.id = str(o, "id");
            u.twoFactor = o.getAsJsonObject("two_factor");
        }
        for (JsonElement e : seed.getAsJsonArray("shared_recipes")) {
            JsonObject r = e.getAsJsonObject();
            describe(r);
            r.addProperty("username", userById(str(r, "user_id")).login);
            r.addProperty("updated_at", str(r, "created_at"));
            r.addProperty("is_tombstoned", false);
            r.addProperty("is_featured", bool(r, "is_featured"));
            r.add("_adds", new JsonArray());
            sharedRecipes.add(r);
        }
        routes();
    }

    /**
     * The instance that tests share. Each class loader (plain JUnit, each Robolectric sandbox) has its own, and the one
     * TLS port for the fixed hosts (when the run names a key store, standin.keystore) serves the one last asked for.
     */
    public static synchronized ApiServer shared() throws Exception {
        if (shared == null) {
            shared = new ApiServer(new File(System.getProperty("standin.seed", "stubs/server/seed.json")));
            shared.listen(0);
        }
        String keystore = System.getProperty("standin.keystore");
        if (keystore != null && System.getProperties().put(TLS_HANDLER, shared) == null) {
            shared.listenTls(Integer.getInteger("standin.tlsPort", 443), new File(keystore), "standin".toCharArray());
        }
        return shared;
    }

    /** Usage: ApiServer [port] — plain HTTP on 127.0.0.1:port, and HTTPS on 443 when the key store exists. */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(new File(System.getProperty("standin.seed", "stubs/server/seed.json")));
        int port = server.listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in on http://127.0.0.1:" + port);
        File keystore = new File(System.getProperty("standin.keystore", "target/standin/standin.p12"));
        if (keystore.exists()) {
            int tls = server.listenTls(Integer.getInteger("standin.tlsPort", 443), keystore, "standin".toCharArray());
            System.out.println("and on https://127.0.0.1:" + tls + " for the fixed hosts (stubs/server/hosts)");
        }
    }

    public int listen(int port) throws Exception {
        return start(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), this);
    }

    public int listenTls(int port, File keystore, char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        System.getProperties().putIfAbsent(TLS_HANDLER, this);
        return start(server, exchange -> ((HttpHandler) System.getProperties().get(TLS_HANDLER)).handle(exchange));
    }

    private int start(HttpServer server, HttpHandler handler) {
        server.createContext("/", handler);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        servers.add(server);
        return server.getAddress().getPort();
    }

    public int port() {
        return servers.get(0).getAddress().getPort();
    }

    public void stop() {
        servers.forEach(s -> s.stop(0));
    }

    /** The code the server last texted to an account with two-factor on (what the phone would get). */
    public synchronized String lastSmsCode(String email) {
        return userByEmail(email).smsCode;
    }

    public synchronized List<JsonObject> presses(String email) {
        return new ArrayList<>(userByEmail(email).presses);
    }

    /** The events posted to /metrics so far, in the order they came. */
    public synchronized List<JsonObject> metrics() {
        return new ArrayList<>(metrics);
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // users (sign-in calls carry the client's id and secret instead of a token)
        post("/users/token", false, this::signIn);
        post("/users", false, this::signUp);
        post("/users/validate", false, r -> {
            JsonObject errors = validate(r);
            return errors.size() > 0 ? json(422, errors) : empty(200);
        });
        route("PUT", "/users/send_reset_password_email", false, this::resetPassword);
        get("/users", true, r -> json(200, userJson(r.user)));
        post("/users/log_out", true, r -> {
            tokens.remove(r.token);
            return empty(200);
        });
        // channels, collections, features, metrics, devices
        get("/channels", true, r -> json(200, listOf(channels.values().stream().map(c -> channelJson(c, r)))));
        get("/channels/popular", true, r -> json(200, popularChannels()));
        get("/features/browse", true, this::collections);
        post("/metrics", false, r -> {
            if (!clientKnown(r)) {
                return error(401, "client_id", "is not a known client");
            }
            r.json.getAsJsonArray("events").forEach(e -> metrics.add(e.getAsJsonObject()));
            return empty(201);
        });
        post("/devices", true, r -> {
            r.user.devices.add(r.b("device_token") + "/" + r.b("mobile_app_id"));
            return empty(201);
        });
        route("DELETE", "/devices", true, r -> r.user.devices.remove(r.q("device_token") + "/" + r.q("mobile_app_id"))
                ? empty(200) : error(404, "device_token", "is not registered"));
        post("/devices/features", true, r -> {
            JsonObject values = new JsonObject();
            JsonObject known = seed.getAsJsonObject("features");
            r.json.getAsJsonArray("names").forEach(n -> {
                if (known.has(n.getAsString())) {
                    values.add(n.getAsString(), known.get(n.getAsString()));
                }
            });
            return json(200, values);
        });
        // personal recipes
        get("/personal_recipes", true, r -> json(200, listOf(live(r.user)
                .filter(p -> r.q("trigger_channel_id") == null || r.q("trigger_channel_id").equals(str(p, "trigger_channel_id")))
                .map(ApiServer::pub))));
        post("/personal_recipes/sort", true, this::sort);
        post("/personal_recipes/check/([^/]+)", true, this::check);
        get("/personal_recipes/([^/]+)", true, r -> {
            JsonObject recipe = personal(r.user, r.p(1));
            return recipe == null ? error(404, "id", "not found") : json(200, pub(recipe));
        });
        route("PUT", "/personal_recipes/([^/]+)", true, this::update);
        // shared recipes
        get("/shared_recipes", true, this::sharedList);
        get("/shared_recipes/favorite", true, r -> json(200, listOf(sharedRecipes.stream()
                .filter(s -> r.user.favorites.contains(str(s, "id"))).map(s -> sharedJson(s, r)))));
        get("/shared_recipes/mine", true, r -> json(200, listOf(liveShared()
                .filter(s -> r.user.id.equals(str(s, "user_id"))).map(s -> sharedJson(s, r)))));
        get("/shared_recipes/suggestions", true, r -> {
            return json(200, obj("suggestions", popularChannels().stream().limit(5)
                    .map(id -> str(channels.get(id), "name")).collect(Collectors.toList())));
        });
        get("/shared_recipes/(recommended|recommended_banner)", true, this::recommended);
        get("/shared_recipes/([^/]+)", true, r -> {
            JsonObject recipe = shared(r.p(1));
            return recipe == null ? error(404, "id", "not found") : json(200, sharedJson(recipe, r));
        });
        // the feed
        get("/feed", true, this::feed);
        // the hosts that the code names: commands, device events, messages, regions
        post("/mobile/commands", true, this::command);
        post("/mobile/device_events", true, r -> {
            received.add(r.json);
            fire(r.user, r.b("channel_id"), r.b("event_type"), null, r.json);
            return empty(201);
        });
        get("/mobile/device_events/outgoing.json", true, r -> outgoing(r, outgoingDeviceEvents, "device_events", "device_event"));
        get("/mobile/mobile_messages/outgoing.json", true, r -> outgoing(r, outgoingMessages, "mobile_messages", "mobile_message"));
        post("/mobile/region_events", true, r -> {
            for (JsonElement e : r.json.getAsJsonArray("data")) {
                JsonObject event = e.getAsJsonObject();
                received.add(event);
                fire(r.user, str(event, "channel_id"), str(event, "event_type"), str(event, "region_id"), event);
            }
            return empty(201);
        });
        get("/icons/([0-9]+)\\.png", false, this::icon);
        // web pages
        Pages pages = new Pages(this);
        get("/appviews/channels", true, pages::channels);
        route("(GET|POST)", "/appviews/channels/([^/]+)/activate", true, pages::activate);
        get("/appviews/profile", true, r -> pages.profile(r, r.user));
        get("/appviews/other_user_profile/([^/]+)", true, r -> pages.profile(r, userById(r.p(1))));
        route("(GET|POST)", "/appviews/shared_recipes/([^/]+)", true, pages::sharedRecipe);
        post("/appviews/shared_recipes/([^/]+)/favorite", true, pages::favorite);
        route("(GET|POST)", "/appviews/personal_recipes/([^/]+)/edit", true, pages::edit);
        post("/appviews/personal_recipes/([^/]+)/delete", true, pages::delete);
        route("(GET|POST)", "/appviews/personal_recipes/([^/]+)/share", true, pages::share);
        get("/appviews/prc/select_trigger", true, pages::selectTrigger);
        get("/appviews/prc/select_action", true, pages::selectAction);
        route("(GET|POST)", "/appviews/prc/action_fields", true, pages::actionFields);
    }

    private void get(String path, boolean auth, Function<Req, Res> handler) {
        route("GET", path, auth, handler);
    }

    private void post(String path, boolean auth, Function<Req, Res> handler) {
        route("POST", path, auth, handler);
    }

    private void route(String method, String path, boolean auth, Function<Req, Res> handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    @Override
    public void handle(HttpExchange exchange) {
        Res res;
        try {
            Req req = new Req();
            req.method = exchange.getRequestMethod();
            req.path = exchange.getRequestURI().getPath().replaceFirst("^/api/v2(?=/)", "");
            req.base = (exchange instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://")
                    + exchange.getRequestHeaders().getFirst("Host");
            String query = exchange.getRequestURI().getRawQuery();
            req.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                query = query == null ? req.body : query + "&" + req.body;
            }
            parseQuery(query, req.query);
            if (req.body.trim().startsWith("{")) {
                req.json = JsonParser.parseString(req.body).getAsJsonObject();
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : req.q("access_token");
            synchronized (this) {
                req.token = token != null ? token : req.b("access_token");
                req.user = tokens.get(req.token);
                res = dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = error(400, "base", String.valueOf(e));
        }
        try {
            if (res.type != null) {
                exchange.getResponseHeaders().set("Content-Type", res.type);
            }
            exchange.sendResponseHeaders(res.status, res.body == null ? -1 : res.body.length);
            if (res.body != null) {
                exchange.getResponseBody().write(res.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        exchange.close();
    }

    private Res dispatch(Req req) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path.matcher(req.path);
            if (m.matches()) {
                pathKnown = true;
                if (req.method.matches(route.method)) {
                    if (route.auth && req.user == null) {
                        return error(401, "access_token", "is missing or no longer valid");
                    }
                    req.match = m;
                    return route.handler.apply(req);
                }
            }
        }
        return pathKnown ? error(405, "base", req.method + " not allowed") : error(404, "base", req.path + " not found");
    }

    // ---------------------------------------------------------------- users

    private Res signIn(Req r) {
        if (!clientKnown(r)) {
            return error(401, "client_id", "is not a known client");
        }
        if (r.b("access_token") != null) {
            User user = tokens.get(r.b("access_token"));
            return user == null ? error(401, "access_token", "is not valid") : json(200, issueToken(user));
        }
        String login = r.b("email");
        User user = users.stream().filter(u -> u.email.equalsIgnoreCase(String.valueOf(login)) || u.login.equals(login))
                .findFirst().orElse(null);
        if (user == null) {
            return error(401, "login", "No account with that email or username");
        }
        if (!user.password.equals(r.b("password"))) {
            return error(401, "password", "The password is not correct");
        }
        if (user.twoFactor != null) {
            String code = r.b("tfa_code");
            boolean sms = user.twoFactor.get("sms").getAsBoolean();
            JsonArray backup = user.twoFactor.getAsJsonArray("backup_codes");
            if (code != null && code.equals(user.smsCode)) {
                user.smsCode = null;
            } else if (code == null || !backup.remove(new com.google.gson.JsonPrimitive(code))) {
                if (sms && code == null) {
                    user.smsCode = String.format("%06d", random.nextInt(1000000));
                    System.out.println("SMS to " + user.email + ": sign-in code " + user.smsCode);
                }
                return json(406, obj("sms_enabled", sms));
            }
        }
        return json(200, issueToken(user));
    }

    private Res signUp(Req r) {
        JsonObject errors = validate(r);
        if (r.q("generate_username") == null || r.q("generate_username").equals("0")) {
            errors.add("login", GSON.toJsonTree(List.of("can't be blank")));
        }
        if (errors.size() > 0) {
            return json(422, errors);
        }
        String login = r.b("email").substring(0, r.b("email").indexOf('@')).replaceAll("[^A-Za-z0-9_]", "");
        String unique = login;
        for (int n = 2; userByLogin(unique) != null; n++) {
            unique = login + n;
        }
        return json(201, issueToken(addUser(unique, r.b("email"), r.b("password"))));
    }

    private JsonObject validate(Req r) {
        JsonObject errors = new JsonObject();
        if (!clientKnown(r)) {
            errors.add("client_id", GSON.toJsonTree(List.of("is not a known client")));
        }
        String email = r.b("email");
        String password = r.b("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add("email", GSON.toJsonTree(List.of("is not a valid email address")));
        } else if (userByEmail(email) != null) {
            errors.add("email", GSON.toJsonTree(List.of("is already taken")));
        }
        if (password == null || password.length() < 6) {
            errors.add("password", GSON.toJsonTree(List.of("is too short (at least 6 characters)")));
        }
        return errors;
    }

    private Res resetPassword(Req r) {
        User user = r.b("email") == null ? null : userByEmail(r.b("email"));
        if (!clientKnown(r) || user == null) {
            return error(404, "email", "No account with that email");
        }
        mails.add("To: " + user.email + "\nReset your password: /users/password/edit?reset_token=" + Long.toHexString(random.nextLong()));
        return json(200, "We sent password reset instructions to " + user.email);
    }

    private boolean clientKnown(Req r) {
        for (JsonElement c : seed.getAsJsonArray("clients")) {
            if (str(c.getAsJsonObject(), "id").equals(r.b("client_id")) && str(c.getAsJsonObject(), "secret").equals(r.b("client_secret"))) {
                return true;
            }
        }
        return false;
    }

    private User addUser(String login, String email, String password) {
        User user = new User();
        user.id = String.valueOf(nextId++);
        user.login = login;
        user.email = email;
        user.password = password;
        users.add(user);
        return user;
    }

    private JsonObject issueToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user);
        return obj("token", token, "access_token", token);
    }

    static JsonObject userJson(User user) {
        return obj("id", user.id, "login", user.login, "email", user.email, "is_admin", false);
    }

    User userById(String id) {
        return users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    User userByEmail(String email) {
        return users.stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    User userByLogin(String login) {
        return users.stream().filter(u -> u.login.equalsIgnoreCase(login)).findFirst().orElse(null);
    }

    // ---------------------------------------------------------------- channels and collections

    JsonObject channelJson(JsonObject channel, Req r) {
        JsonObject c = pub(channel);
        String id = str(channel, "id");
        for (String size : new String[] {"", "lrg_"}) {
            c.addProperty(size + "image_url", r.base + "/icons/" + id + ".png");
            c.addProperty(size + "variant_image_url", r.base + "/icons/" + id + ".png");
        }
        c.addProperty("activated", activated(r.user, id));
        c.addProperty("trigger_count", channel.getAsJsonArray("triggers").size());
        c.addProperty("action_count", channel.getAsJsonArray("actions").size());
        c.addProperty("is_hidden", false);
        c.addProperty("created_at", "2026-01-01T00:00:00Z");
        c.addProperty("updated_at", "2026-01-01T00:00:00Z");
        return c;
    }

    boolean activated(User user, String channelId) {
        JsonObject channel = channels.get(channelId);
        return channel != null && (channel.has("always_active") || user.activated.contains(channelId));
    }

    private List<String> popularChannels() {
        Map<String, Integer> uses = new HashMap<>();
        for (JsonObject s : sharedRecipes) {
            uses.merge(str(s, "trigger_channel_id"), num(s, "used"), Integer::sum);
            uses.merge(str(s, "action_channel_id"), num(s, "used"), Integer::sum);
        }
        return uses.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    private Res collections(Req r) {
        JsonArray features = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("collections")) {
            JsonObject feature = pub(e.getAsJsonObject());
            feature.remove("shared_recipe_ids");
            feature.add("shared_recipes", listOf(e.getAsJsonObject().getAsJsonArray("shared_recipe_ids").asList().stream()
                    .map(id -> shared(id.getAsString())).filter(s -> s != null && !bool(s, "is_tombstoned"))
                    .map(s -> sharedJson(s, r))));
            features.add(feature);
        }
        return json(200, obj("features", features));
    }

    private Res icon(Req r) {
        JsonObject channel = channels.get(r.p(1));
        if (channel == null) {
            return error(404, "id", "not found");
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.decode(str(channel, "brand_color")));
        g.fillRect(0, 0, 96, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Res(200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- personal recipes

    Stream<JsonObject> live(User user) {
        return user.recipes.stream().filter(p -> !bool(p, "is_tombstoned"))
                .sorted(Comparator.comparingInt(p -> num(p, "sort")));
    }

    JsonObject personal(User user, String id) {
        return user.recipes.stream().filter(p -> str(p, "id").equals(id) && !bool(p, "is_tombstoned")).findFirst().orElse(null);
    }

    /** Adds a recipe to the user's own from a shared one or from the parts a page chose. */
    JsonObject addRecipe(User user, JsonObject from, String name) {
        JsonObject p = obj("id", String.valueOf(nextId++), "name", name != null && !name.isEmpty() ? name : str(from, "name"),
                "enabled", true, "push_enabled", true, "is_tombstoned", false, "username", user.login, "triggered_count", 0,
                "sort", (int) live(user).count(), "created_at", now(), "updated_at", now());
        for (String key : new String[] {"trigger_channel_id", "trigger_id", "action_channel_id", "action_id"}) {
            p.addProperty(key, str(from, key));
        }
        describe(p);
        p.add("trigger_fields", from.has("trigger_fields") ? from.get("trigger_fields").deepCopy() : null);
        p.add("action_fields", from.has("action_fields") ? from.get("action_fields").deepCopy() : new JsonObject());
        if (from.has("_adds")) {
            p.addProperty("shared_recipe_id", str(from, "id"));
            p.addProperty("shared_recipe_name", str(from, "name"));
            from.addProperty("used", num(from, "used") + 1);
            from.getAsJsonArray("_adds").add(System.currentTimeMillis());
        }
        user.recipes.add(p);
        feed(user, "system", p, "created", "You added " + str(p, "name"));
        return p;
    }

    private Res update(Req r) {
        JsonObject p = personal(r.user, r.p(1));
        if (p == null) {
            return error(404, "id", "not found");
        }
        for (String key : new String[] {"enabled", "push_enabled", "is_tombstoned"}) {
            if (r.b(key) != null) {
                if (!r.b(key).matches("true|false")) {
                    return error(422, key, "must be true or false");
                }
                boolean value = Boolean.parseBoolean(r.b(key));
                if (!key.equals("push_enabled") && value != bool(p, key)) {
                    feed(r.user, "system", p, key.equals("is_tombstoned") ? "deleted" : value ? "turned_on" : "turned_off",
                            str(p, "name") + (key.equals("is_tombstoned") ? " was deleted" : value ? " was turned on" : " was turned off"));
                }
                p.addProperty(key, value);
            }
        }
        p.addProperty("updated_at", now());
        return empty(200);
    }

    private Res check(Req r) {
        JsonObject p = personal(r.user, r.p(1));
        if (p == null) {
            return error(404, "id", "not found");
        }
        for (String key : new String[] {"trigger_channel_id", "action_channel_id"}) {
            if (!activated(r.user, str(p, key))) {
                return json(200, obj("notice", "Connect the " + str(channels.get(str(p, key)), "name") + " channel so this recipe can run."));
            }
        }
        if (!bool(p, "enabled")) {
            return json(200, obj("notice", "This recipe is turned off."));
        }
        return empty(200);
    }

    private Res sort(Req r) {
        List<String> ids = new ArrayList<>();
        r.json.getAsJsonArray("recipe_ids").forEach(id -> ids.add(id.getAsString()));
        for (String id : ids) {
            if (personal(r.user, id) == null) {
                return error(422, "recipe_ids", id + " is not one of your recipes");
            }
        }
        List<JsonObject> rest = live(r.user).filter(p -> !ids.contains(str(p, "id"))).collect(Collectors.toList());
        for (String id : ids) {
            personal(r.user, id).addProperty("sort", ids.indexOf(id));
        }
        for (JsonObject p : rest) {
            p.addProperty("sort", ids.size() + rest.indexOf(p));
        }
        return empty(200);
    }

    // ---------------------------------------------------------------- shared recipes

    JsonObject shared(String id) {
        return sharedRecipes.stream().filter(s -> str(s, "id").equals(id)).findFirst().orElse(null);
    }

    Stream<JsonObject> liveShared() {
        return sharedRecipes.stream().filter(s -> !bool(s, "is_tombstoned"));
    }

    JsonObject sharedJson(JsonObject s, Req r) {
        JsonObject out = pub(s);
        out.addProperty("favorited_by_current_user", r.user.favorites.contains(str(s, "id")));
        out.addProperty("featured", bool(s, "is_featured"));
        return out;
    }

    private Res sharedList(Req r) {
        Stream<JsonObject> list = liveShared()
                .filter(s -> r.q("user_id") == null || r.q("user_id").equals(str(s, "user_id")))
                .filter(s -> r.q("trigger_channel_id") == null || r.q("trigger_channel_id").equals(str(s, "trigger_channel_id")))
                .filter(s -> r.q("action_channel_id") == null || r.q("action_channel_id").equals(str(s, "action_channel_id")))
                .filter(s -> r.q("channel_id") == null || r.q("channel_id").equals(str(s, "trigger_channel_id"))
                        || r.q("channel_id").equals(str(s, "action_channel_id")))
                .filter(s -> r.q("q") == null || Arrays.stream(r.q("q").toLowerCase().split("\\s+")).allMatch(word ->
                        (str(s, "name") + " " + str(s, "directions") + " " + str(s, "trigger_verbiage") + " "
                                + str(s, "action_verbiage")).toLowerCase().contains(word)));
        Comparator<JsonObject> byUse = Comparator.comparingInt((JsonObject s) -> num(s, "used")).reversed();
        String sort = r.q("sort") == null ? "new" : r.q("sort");
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        switch (sort) {
            case "featured" -> list = list.filter(s -> bool(s, "is_featured")).sorted(byUse);
            case "hot" -> list = list.sorted(Comparator.comparingLong((JsonObject s) -> s.getAsJsonArray("_adds").asList().stream()
                    .filter(t -> t.getAsLong() > weekAgo).count()).reversed().thenComparing(byUse));
            case "popular" -> list = list.sorted(byUse);
            case "new" -> list = list.sorted(Comparator.comparing((JsonObject s) -> str(s, "created_at")).reversed());
            case "do" -> list = list.filter(s -> DO_CHANNELS.contains(str(s, "trigger_channel_id"))).sorted(byUse);
            case "recommended" -> list = list.filter(s -> notAdded(r.user, s)).sorted(byUse);
            default -> {
                return error(422, "sort", sort + " is not a sort order");
            }
        }
        return json(200, listOf(list.skip(r.q("offset", 0)).limit(r.q("limit", 20)).map(s -> sharedJson(s, r))));
    }

    private Res recommended(Req r) {
        List<String> actions = r.query.getOrDefault("action_channel_ids[]", List.of());
        return json(200, listOf(liveShared().filter(s -> notAdded(r.user, s))
                .filter(s -> r.q("trigger_channel_id") == null || r.q("trigger_channel_id").equals(str(s, "trigger_channel_id")))
                .filter(s -> actions.isEmpty() || actions.contains(str(s, "action_channel_id")))
                .sorted(Comparator.comparingInt((JsonObject s) -> num(s, "used")).reversed())
                .skip(r.q("offset", 0)).limit(r.q("limit", 30)).map(s -> sharedJson(s, r))));
    }

    boolean notAdded(User user, JsonObject s) {
        return live(user).noneMatch(p -> str(s, "id").equals(str(p, "shared_recipe_id")));
    }

    /** Publishes one of the user's recipes as a shared recipe. */
    JsonObject publish(User user, JsonObject p, String name, String directions) {
        JsonObject s = obj("id", String.valueOf(nextId++), "name", name, "directions", directions, "user_id", user.id,
                "username", user.login, "is_featured", false, "is_tombstoned", false, "used", 0, "favorited", 0,
                "created_at", now(), "updated_at", now(), "_adds", new JsonArray());
        for (String key : new String[] {"trigger_channel_id", "trigger_id", "action_channel_id", "action_id"}) {
            s.addProperty(key, str(p, key));
        }
        describe(s);
        s.add("trigger_fields", p.get("trigger_fields"));
        s.add("action_fields", p.get("action_fields"));
        sharedRecipes.add(s);
        feed(user, "system", p, "published", "You published " + name);
        return s;
    }

    // ---------------------------------------------------------------- running recipes

    private Res command(Req r) {
        JsonObject p = personal(r.user, r.b("statement_id"));
        if (p == null) {
            return error(404, "statement_id", "is not one of your recipes");
        }
        if (!str(p, "trigger_channel_id").equals(r.b("channel_id"))) {
            return error(422, "channel_id", "is not the trigger channel of this recipe");
        }
        if (!bool(p, "enabled")) {
            return error(422, "statement_id", "is turned off");
        }
        JsonObject press = r.json.deepCopy();
        press.remove("access_token");
        r.user.presses.add(press);
        run(r.user, p, r.json);
        return json(201, pub(p));
    }

    /** Runs each enabled recipe of the user whose trigger the event names (and whose area is the event's). */
    private void fire(User user, String channelId, String eventType, String regionId, JsonObject event) {
        if (user == null || eventType == null) {
            return;
        }
        for (JsonObject p : live(user).collect(Collectors.toList())) {
            JsonObject trigger = part(str(p, "trigger_channel_id"), "triggers", str(p, "trigger_id"));
            boolean fires = bool(p, "enabled") && trigger != null && trigger.has("event")
                    && (channelId == null || channelId.equals(str(p, "trigger_channel_id")))
                    && Arrays.asList(str(trigger, "event").split(" ")).contains(eventType);
            if (fires && regionId != null) {
                JsonElement fields = p.get("trigger_fields");
                fires = fields != null && fields.isJsonObject() && regionId.equals(str(fields.getAsJsonObject().getAsJsonObject("region"), "id"));
            }
            if (fires) {
                run(user, p, event);
            }
        }
    }

    /** Counts the run and does the action: what the phone must do is queued for its outgoing feeds. */
    private void run(User user, JsonObject p, JsonObject event) {
        p.addProperty("triggered_count", num(p, "triggered_count") + 1);
        p.addProperty("last_triggered_at", now());
        JsonObject fields = p.getAsJsonObject("action_fields").deepCopy();
        String text = event.has("text") ? event.get("text").getAsString() : "";
        for (String key : fields.keySet()) {
            if (fields.get(key).isJsonPrimitive() && fields.getAsJsonPrimitive(key).isString()) {
                fields.addProperty(key, fields.get(key).getAsString().replace("{{text}}", text));
            }
        }
        JsonObject action = part(str(p, "action_channel_id"), "actions", str(p, "action_id"));
        String outgoing = action == null || !action.has("outgoing") ? null : str(action, "outgoing");
        if (outgoing != null) {
            JsonObject item = obj("id", String.valueOf(nextId++), "user_id", user.id, "channel_id", str(p, "action_channel_id"),
                    "direction", "outgoing", "occurred_at", now(), "created_at", now(), "updated_at", now(), "_ms", System.currentTimeMillis());
            if (outgoing.equals("sms")) {
                item.addProperty("message_type", "sms");
                item.addProperty("text", str(fields, "text"));
                item.addProperty("to_number", str(fields, "phone_number"));
                outgoingMessages.add(item);
            } else {
                item.addProperty("event_type", outgoing);
                item.add("event_data", fields);
                outgoingDeviceEvents.add(item);
            }
        }
        feed(user, "success", p, null, "Ran " + str(p, "name"));
    }

    private Res outgoing(Req r, List<JsonObject> queue, String listKey, String itemKey) {
        long idAfter = r.q("id_after") == null ? Long.MIN_VALUE : Long.parseLong(r.q("id_after"));
        long createAfter = r.q("create_after") == null ? Long.MIN_VALUE : Long.parseLong(r.q("create_after"));
        JsonArray items = new JsonArray();
        for (JsonObject item : queue) {
            if (r.user.id.equals(str(item, "user_id")) && Long.parseLong(str(item, "id")) > idAfter
                    && item.get("_ms").getAsLong() > createAfter) {
                items.add(obj(itemKey, pub(item)));
            }
        }
        return json(200, obj(listKey, items));
    }

    // ---------------------------------------------------------------- feed

    private void feed(User user, String type, JsonObject p, String icon, String text) {
        JsonObject common = obj("channel_ids", List.of(Long.parseLong(str(p, "trigger_channel_id")), Long.parseLong(str(p, "action_channel_id"))),
                "header_text", str(p, "name"), "content_text", text, "content_icon", icon,
                "feed_category", type.equals("success") ? "recipe_run" : "recipe_change", "personal_recipe_id", Long.parseLong(str(p, "id")));
        user.feed.add(0, obj("id", String.valueOf(nextId++), "item_type", type, "common", common, "created_at", now(), "updated_at", now()));
    }

    private Res feed(Req r) {
        Stream<JsonObject> items = r.user.feed.stream();
        if (r.q("after_id") != null) {
            items = items.filter(i -> Long.parseLong(str(i, "id")) > Long.parseLong(r.q("after_id")));
        } else if (r.q("before_id") != null) {
            items = items.filter(i -> Long.parseLong(str(i, "id")) < Long.parseLong(r.q("before_id")));
        } else {
            items = items.skip(r.q("offset", 0));
        }
        return json(200, obj("totals", String.valueOf(r.user.feed.size()), "items", listOf(items.limit(r.q("limit", 20)))));
    }

    // ---------------------------------------------------------------- helpers

    /** Fills the words the app shows for a recipe's trigger and action from the channels. */
    void describe(JsonObject r) {
        JsonObject trigger = part(str(r, "trigger_channel_id"), "triggers", str(r, "trigger_id"));
        JsonObject action = part(str(r, "action_channel_id"), "actions", str(r, "action_id"));
        r.addProperty("trigger_verbiage", trigger == null ? null : str(trigger, "name"));
        r.addProperty("action_verbiage", action == null ? null : str(action, "name"));
    }

    JsonObject part(String channelId, String kind, String id) {
        JsonObject channel = channels.get(channelId);
        if (channel != null) {
            for (JsonElement e : channel.getAsJsonArray(kind)) {
                if (str(e.getAsJsonObject(), "id").equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A copy without the server's own bookkeeping (keys starting with '_'). */
    static JsonObject pub(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.keySet().removeIf(k -> k.startsWith("_"));
        return copy;
    }

    static JsonArray listOf(Stream<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** A JSON object of the given keys and values. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static void parseQuery(String query, Map<String, List<String>> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    static Res json(int status, Object body) {
        return new Res(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer to a call whose result the app ignores: an empty object (the app reads every body). */
    static Res empty(int status) {
        return json(status, new JsonObject());
    }

    static Res html(String body) {
        return new Res(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** An error body in the app's validation shape: {"field": ["message"]}. */
    static Res error(int status, String field, String message) {
        return json(status, obj(field, List.of(message)));
    }
}
