// Stand-in of the app's backend (a game's server, which is not rebuilt here). See README.
// It serves the ServerAPI endpoints that the app calls on 127.0.0.1, from data.json beside it and
// in-memory state, so that what the app sends changes what it gets back, and a placeholder PNG for
// each /img/ path that its data names.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Each request passes through handle, which parses the query and JSON body and, holding the
 * instance lock that data() and user(login) also take, logs the request and hands it to the update
 * file, the image maker or route, whose method-and-path key picks one handler. Handlers refuse by
 * throwing a Reply with a status and an errors array, and any other runtime exception becomes a
 * 500 reply of the same shape. Login and signup put a random token into sessions, and handlers
 * that look up the caller need it as api_token or answer 401. The file goes out in 16 KiB pieces,
 * 25 ms apart.
 */
public class StandInServer {

    public static final String API_PATH = "/api/v1";
    public static final String DATA_FILE = "stubs/server/data.json";
    private static final int NEWS_PAGE = 10;
    private static final String FILE_TYPE = "application/vnd.android.package-archive";
    private static final int FILE_PIECE = 16 * 1024;
    private static final long FILE_PIECE_MILLIS = 25;

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Every register_push body, in arrival order. */
    public final List<JsonObject> pushRegistrations = new ArrayList<>();
    /** Every email that a password recovery was sent to. */
    public final List<String> recoveryEmails = new ArrayList<>();
    /** Every request as "METHOD /path", in arrival order. */
    public final List<String> requests = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(new File(DATA_FILE).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The endpoint the app's endpoint setting takes. */
    public String endpoint() {
        return url() + API_PATH;
    }

    /** The live state, seeded from data.json: a test may read or change it. */
    public synchronized JsonObject data() {
        return data;
    }

    public synchronized JsonObject user(String login) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (login.equalsIgnoreCase(str(u, "login")) || login.equalsIgnoreCase(str(u, "email")))
                return u;
        }
        return null;
    }

    // ---- HTTP ----

    private static class Reply extends RuntimeException {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Reply error(int status, String field, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("type", status == 401 ? "authentication" : "validation");
        if (field != null)
            e.addProperty("field", field);
        e.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new Reply(status, body);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] in = readAll(ex.getRequestBody());
        JsonObject body = in.length == 0 ? new JsonObject() : new JsonParser().parse(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            requests.add(method + " " + path);
            try {
                if (path.startsWith("/files/")) {
                    out = updateFile(path);
                    type = FILE_TYPE;
                } else if (path.startsWith("/img/")) {
                    out = image(path);
                    type = "image/png";
                } else if (path.startsWith(API_PATH + "/")) {
                    out = new Gson().toJson(route(method, path.substring(API_PATH.length()), query, body)).getBytes(StandardCharsets.UTF_8);
                } else {
                    throw error(404, null, "Not found: " + path);
                }
            } catch (Reply r) {
                status = r.status;
                out = new Gson().toJson(r.body).getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                status = 500;
                out = new Gson().toJson(error(500, null, String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            // A file goes out in pieces, as over a slow network, so its download shows progress
            // and can be stopped halfway.
            int piece = type.equals(FILE_TYPE) ? FILE_PIECE : Math.max(out.length, 1);
            for (int i = 0; i < out.length; i += piece) {
                os.write(out, i, Math.min(piece, out.length - i));
                if (i + piece < out.length) {
                    os.flush();
                    pause(FILE_PIECE_MILLIS);
                }
            }
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; )
            buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0)
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The newer version's file: its size is what the download shows progress of. */
    private byte[] updateFile(String path) {
        if (!path.equals(str(data.getAsJsonObject("app_version"), "download_url")))
            throw error(404, null, "Not found: " + path);
        byte[] file = new byte[256 * 1024];
        for (int i = 0; i < file.length; i++)
            file[i] = (byte) i;
        return file;
    }

    /** A placeholder for each image that the data names: one square of a colour of its own. */
    private byte[] image(String path) throws IOException {
        if (!data.toString().contains("\"" + path + "\""))
            throw error(404, null, "Not found: " + path);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- API ----

    private JsonElement route(String method, String path, Map<String, String> q, JsonObject body) {
        String[] p = path.substring(1).split("/");
        String key = method + " " + (p[0].equals("games") && p.length > 1 && !p[1].equals("favorite") ? "games/{id}" + (p.length > 2 ? "/" + p[2] : "") : path.substring(1));
        if (p[0].equals("app_version") && p.length == 2)
            key = method + " app_version/{refcode}";
        switch (key) {
            case "GET app_version/{refcode}": return data.get("app_version");
            case "POST register_push": pushRegistrations.add(body); return new JsonObject();
            case "POST signup": return signup(body);
            case "POST login": return login(body);
            case "POST request_password_reset": return recover(body);
            case "GET games": return obj("games", data.get("games"));
            case "GET games/{id}": return obj("game", game(p[1]));
            case "GET games/{id}/demo": game(p[1]); return obj("url", new JsonPrimitive("https://casino.example/games/" + p[1] + "/demo"));
            case "GET games/{id}/play": return obj("url", new JsonPrimitive("https://casino.example/games/" + game(p[1]).get("id") + "/play?session=" + token(q)));
            case "POST games/{id}/favorite_add": return favorite(q, p[1], true);
            case "POST games/{id}/favorite_remove": return favorite(q, p[1], false);
            case "GET games/favorite": return favorites(q);
            case "GET cashier": token(q); return cashier();
            case "GET profile": return profile(user(q));
            case "POST profile": return postProfile(user(q), body);
            case "POST change_password": return changePassword(user(q), body);
            case "GET pages": return obj("pages", data.get("pages"));
            case "GET support_chat": return obj("html", data.get("support_chat"));
            case "GET tourneys": return obj("tourney", tourney(q));
            case "POST request_email_confirmation": return requestEmailConfirmation(user(q));
            case "POST request_phone_confirmation": return requestPhoneConfirmation(user(q), body);
            case "POST confirm_phone": return confirmPhone(user(q), body);
            case "GET news": return news(q);
            case "GET points_exchange/rate": user(q); return obj("rate", data.get("points_rate"));
            case "POST points_exchange/exchange": return exchange(user(q), body);
            case "GET signup_bonuses": return obj("signup_bonuses", data.get("signup_bonuses"));
            case "GET signup_bonuses/activation_status": return obj("bonus", bonus(str(user(q), "bonus")));
            case "POST signup_bonuses/activate": return activateBonus(user(q));
            case "GET offers": return obj("offers", data.get("offers"));
            default: throw error(404, null, "Not found: " + method + " " + path);
        }
    }

    private static JsonObject obj(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String token(Map<String, String> q) {
        String token = q.get("api_token");
        if (token == null || !sessions.containsKey(token))
            throw error(401, null, "Please sign in");
        return token;
    }

    private JsonObject user(Map<String, String> q) {
        return sessions.get(token(q));
    }

    private JsonObject game(String id) {
        for (JsonElement e : data.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id))
                return e.getAsJsonObject();
        }
        throw error(404, null, "No game " + id);
    }

    private JsonObject bonus(String id) {
        for (JsonElement e : data.getAsJsonArray("signup_bonuses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id))
                return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("profile", profile(user));
        return o;
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject p = new JsonObject();
        for (String name : new String[]{"id", "nickname", "currency", "email", "email_confirmed", "phone", "phone_confirmed",
                "birthdate", "male", "login", "registered_at", "receive_emails", "balance", "points", "status_id"})
            p.add(name, u.has(name) ? u.get(name) : JsonNull.INSTANCE);
        return p;
    }

    private JsonElement login(JsonObject b) {
        if (empty(str(b, "login")))
            throw error(422, "login", "Enter your login");
        JsonObject u = user(str(b, "login"));
        if (u == null)
            throw error(422, "login", "No user with this login");
        if (!str(u, "password").equals(str(b, "password")))
            throw error(422, "password", "Wrong password");
        JsonObject o = session(u);
        o.add("games", data.get("games"));
        return o;
    }

    private JsonElement signup(JsonObject b) {
        String email = str(b, "email");
        if (empty(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw error(422, "email", "Enter a valid email");
        if (user(email) != null)
            throw error(422, "email", "This email is already registered");
        if (empty(str(b, "password")) || str(b, "password").length() < 6)
            throw error(422, "password", "The password needs at least 6 characters");
        if (b.has("rule_confirmed") && !b.get("rule_confirmed").getAsBoolean())
            throw error(422, "rule_confirmed", "Please accept the rules");
        JsonArray users = data.getAsJsonArray("users");
        JsonObject u = new JsonObject();
        u.addProperty("id", 1001 + users.size());
        u.addProperty("login", str(b, "login") == null ? email : str(b, "login"));
        u.addProperty("email", email);
        u.addProperty("password", str(b, "password"));
        u.addProperty("nickname", "");
        u.addProperty("currency", "RUB");
        u.addProperty("email_confirmed", false);
        u.addProperty("phone", "");
        u.addProperty("phone_confirmed", false);
        u.addProperty("male", true);
        u.addProperty("registered_at", "2026-12-16T12:00:00+0000");
        u.addProperty("receive_emails", b.has("receive_emails") && b.get("receive_emails").getAsBoolean());
        u.addProperty("balance", 0);
        u.addProperty("points", 0);
        u.addProperty("status_id", 1);
        u.add("favorites", new JsonArray());
        u.add("bonus", b.get("bonus"));
        users.add(u);
        return session(u);
    }

    private JsonElement recover(JsonObject b) {
        String email = str(b, "email");
        if (empty(email) || user(email) == null)
            throw error(422, "email", "No user with this email");
        recoveryEmails.add(email);
        return new JsonObject();
    }

    private JsonElement favorite(Map<String, String> q, String id, boolean add) {
        JsonArray favorites = user(q).getAsJsonArray("favorites");
        JsonPrimitive gameId = new JsonPrimitive(game(id).get("id").getAsInt());
        favorites.remove(gameId);
        if (add)
            favorites.add(gameId);
        return new JsonObject();
    }

    private JsonElement favorites(Map<String, String> q) {
        JsonArray games = new JsonArray();
        for (JsonElement id : user(q).getAsJsonArray("favorites"))
            games.add(game(id.getAsString()));
        return obj("games", games);
    }

    private JsonElement cashier() {
        JsonObject o = obj("url", data.get("cashier_url"));
        o.add("currencies", data.get("currencies"));
        return o;
    }

    private JsonElement postProfile(JsonObject u, JsonObject b) {
        if (b.has("nickname"))
            u.add("nickname", b.get("nickname"));
        if (!u.get("email_confirmed").getAsBoolean() && !empty(str(b, "email")))
            u.add("email", b.get("email"));
        if (!u.get("phone_confirmed").getAsBoolean() && b.has("phone"))
            u.add("phone", b.get("phone"));
        int y = b.has("birthdate_y") ? b.get("birthdate_y").getAsInt() : 0;
        if (y != 0)
            u.addProperty("birthdate", String.format("%04d-%02d-%02d", y, b.get("birthdate_m").getAsInt(), b.get("birthdate_d").getAsInt()));
        if (b.has("gender"))
            u.addProperty("male", "male".equals(str(b, "gender")));
        if (b.has("receive_emails"))
            u.add("receive_emails", b.get("receive_emails"));
        return profile(u);
    }

    private JsonElement changePassword(JsonObject u, JsonObject b) {
        if (!str(u, "password").equals(str(b, "current_password")))
            throw error(422, "current_password", "The current password is wrong");
        if (empty(str(b, "password")) || str(b, "password").length() < 6)
            throw error(422, "password", "The password needs at least 6 characters");
        if (!str(b, "password").equals(str(b, "password_confirmation")))
            throw error(422, "password_confirmation", "The passwords differ");
        u.add("password", b.get("password"));
        return profile(u);
    }

    private JsonElement tourney(Map<String, String> q) {
        JsonObject t = new JsonParser().parse(data.getAsJsonObject("tourney").toString()).getAsJsonObject();
        JsonArray leaders = t.remove("leaders").getAsJsonArray();
        JsonObject me = q.get("api_token") == null ? null : sessions.get(q.get("api_token"));
        int position = 0;
        for (int i = 0; i < leaders.size(); i++) {
            if (me != null && leaders.get(i).getAsJsonObject().get("id").getAsInt() == me.get("id").getAsInt())
                position = i + 1;
        }
        JsonObject status = new JsonObject();
        status.addProperty("user_position", position);
        status.add("leaders", leaders);
        t.add("status_info", status);
        return t;
    }

    private JsonElement requestEmailConfirmation(JsonObject u) {
        if (empty(str(u, "email")))
            throw error(422, "email", "Enter your email first");
        u.addProperty("email_confirmation_requested", true);
        return new JsonObject();
    }

    private JsonElement requestPhoneConfirmation(JsonObject u, JsonObject b) {
        if (empty(str(b, "phone")))
            throw error(422, "phone", "Enter your phone number");
        u.add("phone", b.get("phone"));
        u.addProperty("phone_confirmation_requested", true);
        return new JsonObject();
    }

    private JsonElement confirmPhone(JsonObject u, JsonObject b) {
        if (!u.has("phone_confirmation_requested"))
            throw error(422, "confirmation_code", "Request a code first");
        if (!str(data, "phone_confirmation_code").equals(str(b, "code")))
            throw error(422, "confirmation_code", "Wrong code");
        u.addProperty("phone_confirmed", true);
        return new JsonObject();
    }

    private JsonElement news(Map<String, String> q) {
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        int count = data.get("news_count").getAsInt();
        JsonArray news = new JsonArray();
        for (int n = (page - 1) * NEWS_PAGE + 1; n <= Math.min(count, page * NEWS_PAGE); n++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", n);
            item.addProperty("title", "News " + n);
            item.addProperty("created_at", String.format("2026-11-%02dT10:00:00+0000", 1 + (count - n) % 28));
            item.addProperty("icon", "/img/news/" + n + ".png");
            // Longer than a row of the list shows, so that the list offers to read it whole.
            item.addProperty("content", "<p><b>News " + n + "</b></p><p>What happened at the club, part " + n + ".</p>"
                    + "<p>The story goes on with what the crew saw, heard and won that week.</p>".repeat(8)
                    + "<p>The end of news " + n + ".</p>");
            news.add(item);
        }
        return obj("news", news);
    }

    private JsonElement exchange(JsonObject u, JsonObject b) {
        int points = b.has("points") ? b.get("points").getAsInt() : 0;
        JsonObject o = new JsonObject();
        boolean exchanged = points > 0 && points <= u.get("points").getAsFloat();
        if (exchanged) {
            float amount = points * data.get("points_rate").getAsFloat();
            u.addProperty("points", u.get("points").getAsFloat() - points);
            u.addProperty("balance", u.get("balance").getAsFloat() + amount);
            o.addProperty("amount", amount);
            o.addProperty("points", points);
        } else {
            o.addProperty("amount", 0);
            o.addProperty("points", 0);
        }
        o.addProperty("exchanged", exchanged);
        o.addProperty("total_points", u.get("points").getAsFloat());
        o.addProperty("total_balance", u.get("balance").getAsFloat());
        return o;
    }

    private JsonElement activateBonus(JsonObject u) {
        String status;
        String message = null;
        if (bonus(str(u, "bonus")) == null) {
            throw error(422, null, "No bonus to activate");
        } else if (!u.get("email_confirmed").getAsBoolean()) {
            status = "confirm_email";
        } else if (!u.get("phone_confirmed").getAsBoolean()) {
            status = "confirm_phone";
        } else if (u.get("balance").getAsFloat() <= 0) {
            status = "make_deposit";
        } else {
            status = "bonus_activated";
            message = bonus(str(u, "bonus")).get("description").getAsString();
            u.addProperty("bonus_activated", true);
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }
}
