/*
 * Stand-in for the app's backend (NOT the real server): a small HTTP server on 127.0.0.1 that serves
 * every call of app.data.network.AuthApiService under /api/, with the app's own JSON keys and real
 * in-memory logic per instance (users, tokens, daily quotas, campaigns, coins, transactions,
 * withdrawals, referral bonuses). Its seed data is stubs/server/seed.json, read from the working
 * directory (the project root) or from the path in -Dstub.seed. The pictures it names are paths
 * under /pictures/, handed out with this server's address in front and served as small PNGs of one
 * solid colour each. Errors are an HTTP
 * status with {"display_message": ["..."]}. Every call but sign-in and config needs the header
 * "Authorization: Token <token>" with a token issued by sign-in.
 *
 * Run on its own: mvn -q compile exec:java -Dexec.mainClass=server.StubServer [-Dstub.port=8080]
 * In tests: StubServer s = StubServer.start(0); s.url(); ... s.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The token type issued by sign-in; the app sends "<token_type> <token>". */
    static final String TOKEN_TYPE = "Token";
    /** How far an action token's time may lie before the serving of the campaign or after now. */
    static final long TOLERANCE_MS = 10_000;
    /** Where the pictures that the seed names are served. */
    static final String PICTURES = "/pictures/";
    /** Key, IV and cipher of the native-lib stand-in (stubs/native), which makes the action token. */
    static final String KEY = "standin-key-0001", IV = "standin-iv-00001", CIPHER = "AES/CBC/PKCS5Padding";
    /** Campaign type -> its YoutubeProfile quota key, transaction category and counter keys. */
    static final Map<String, String[]> TYPES = Map.of(
            "view", new String[]{"daily_rvq", "view", "views", "rem_views"},
            "subscribe", new String[]{"daily_rsq", "subscribe", "subscribes", "rem_subscribes"},
            "like", new String[]{"daily_rlq", "like", "likes", "rem_likes"},
            "comment", new String[]{"daily_rmq", "reward", null, null});

    /** An error answer: the status and the message shown to the user. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class User {
        int id, coins;
        JsonObject profile; // username, name, first_name, last_name, email, picture
        Integer paymentMethod;
        String phone = "", actionEmail;
        Map<String, Integer> quotas = new HashMap<>();
        LocalDate quotaDay;
        Set<Integer> done = new LinkedHashSet<>(), fraud = new LinkedHashSet<>();
        Map<Integer, Long> served = new HashMap<>();
        List<JsonObject> transactions = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, String> constants = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> paymentMethods = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> campaigns = new LinkedHashMap<>();
    private final Map<String, JsonObject> accountsByCode = new HashMap<>();
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private int lastUserId, lastTransactionId, lastWithdrawId;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", this::handle);
        http.createContext(PICTURES, this::picture);
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        seed = JsonParser.parseString(Files.readString(Paths.get(path))).getAsJsonObject();
        pictureAddresses(seed);
        for (JsonElement c : seed.getAsJsonArray("constants")) {
            constants.put(c.getAsJsonObject().get("key").getAsString(), c.getAsJsonObject().get("value").getAsString());
        }
        for (JsonElement m : seed.getAsJsonArray("payment_methods")) {
            paymentMethods.put(m.getAsJsonObject().get("id").getAsInt(), m.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("campaigns")) {
            JsonObject c = e.getAsJsonObject();
            for (String k : new String[]{"views", "subscribes", "likes", "rem_views", "rem_likes", "rem_subscribes"}) {
                if (!c.has(k)) c.addProperty(k, 0);
            }
            if (!c.has("reward")) c.addProperty("reward", baseReward(c.get("type").getAsString()));
            campaigns.put(c.get("id").getAsInt(), c);
        }
        for (JsonElement a : seed.getAsJsonArray("google_accounts")) {
            accountsByCode.put(a.getAsJsonObject().get("auth_code").getAsString(), a.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = createUser(account(s.get("email").getAsString()));
            u.coins = s.has("coins") ? s.get("coins").getAsInt() : 0;
            if (s.has("payment_method")) u.paymentMethod = s.get("payment_method").getAsInt();
            if (s.has("phone_number")) u.phone = s.get("phone_number").getAsString();
            if (s.has("quotas")) s.getAsJsonObject("quotas").entrySet().forEach(q -> u.quotas.put(q.getKey(), q.getValue().getAsInt()));
            if (s.has("done")) s.getAsJsonArray("done").forEach(id -> u.done.add(id.getAsInt()));
            if (s.has("fraud")) s.getAsJsonArray("fraud").forEach(id -> u.fraud.add(id.getAsInt()));
            if (s.has("transactions")) s.getAsJsonArray("transactions").forEach(t -> addTransaction(u,
                    t.getAsJsonObject().get("category").getAsString(), t.getAsJsonObject().get("type").getAsString(),
                    t.getAsJsonObject().get("amount").getAsInt(), null));
            if (s.has("withdrawals")) s.getAsJsonArray("withdrawals").forEach(w -> addWithdrawal(u,
                    w.getAsJsonObject().get("amount").getAsDouble(), w.getAsJsonObject().get("state").getAsString(),
                    System.currentTimeMillis() - w.getAsJsonObject().get("days_ago").getAsLong() * 86_400_000L));
        }
        for (JsonElement p : seed.getAsJsonArray("promotions")) {
            if (!p.getAsJsonObject().has("modified_date")) p.getAsJsonObject().addProperty("modified_date", date(System.currentTimeMillis()));
        }
    }

    /** Starts a server with fresh state from the seed on the given port of 127.0.0.1 (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    /** The API base URL, "http://127.0.0.1:PORT/api/". */
    public String url() {
        return host() + "/api/";
    }

    private String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The Google account email that the user's last valid campaign action was sent with. */
    public String actionEmail(String userEmail) {
        return usersByEmail.get(userEmail).actionEmail;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080));
        System.out.println("Stub server (stand-in for the app's backend) running at " + server.url());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            answer = route(ex);
        } catch (ApiError e) {
            status = e.status;
            answer = error(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = error("Bad request: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private JsonElement route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String call = ex.getRequestMethod() + " " + (path.endsWith("/") ? path : path + "/");
        switch (call) {
            case "POST auth/google/": return signIn(JsonParser.parseString(body(ex)).getAsJsonObject());
            case "GET config/": return obj("constants", constantsJson(), "payment_methods", paymentMethods.values());
        }
        User u = authenticate(ex);
        resetQuotas(u);
        switch (call) {
            case "GET user/": return userJson(u);
            case "PATCH user/": return updateUser(u, JsonParser.parseString(body(ex)).getAsJsonObject());
            case "POST bonus/claim/": return claimBonus(u, multipart(ex));
            case "GET promotions/": return seed.get("promotions");
            case "POST withdraw/": return withdraw(u, multipart(ex));
            case "GET withdraw/": return gson.toJsonTree(reversed(u.withdrawals));
            case "GET dashboard/": return dashboard(u);
            case "GET campaigns/fraud/": return fraudCampaigns(u);
            case "GET campaigns/next/": return nextCampaign(u, query(ex).get("type"));
            case "POST campaigns/action/": return campaignAction(u, multipart(ex));
            case "GET transactions/": return gson.toJsonTree(reversed(u.transactions));
            default: throw new ApiError(404, "Not found: " + call);
        }
    }

    private User authenticate(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) throw new ApiError(401, "Authentication credentials were not provided.");
        User u = header.startsWith(TOKEN_TYPE + " ") ? usersByToken.get(header.substring(TOKEN_TYPE.length() + 1)) : null;
        if (u == null) throw new ApiError(401, "Invalid token.");
        return u;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    /** Reads a multipart/form-data body into its fields (name -> text value). */
    private static Map<String, String> multipart(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.startsWith("multipart/form-data") || !boundary.find()) throw new ApiError(400, "Expected a multipart/form-data body.");
        // ISO-8859-1 keeps every byte as one char, so the split cannot break UTF-8 sequences
        String all = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        for (String part : all.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (name.find()) fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** A picture: a 64 x 64 PNG of one solid colour, the colour's hue taken from the picture's path. */
    private void picture(HttpExchange ex) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((ex.getRequestURI().getPath().hashCode() & 0xFFFF) / 65536f, 0.6f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
        ex.close();
    }

    /** Every picture path in the seed ("/pictures/...") becomes an address on this server. */
    private void pictureAddresses(JsonElement json) {
        if (json.isJsonArray()) json.getAsJsonArray().forEach(this::pictureAddresses);
        if (!json.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonPrimitive() && value.getAsString().startsWith(PICTURES)) {
                field.setValue(new JsonPrimitive(host() + value.getAsString()));
            } else {
                pictureAddresses(value);
            }
        }
    }

    // ---- the API ----

    private JsonElement signIn(JsonObject request) {
        String code = request.has("auth_code") ? request.get("auth_code").getAsString() : "";
        JsonObject account = accountsByCode.get(code);
        // A code that is not in the seed but is an email address stands for a new Google account
        if (account == null && code.matches("[^@\\s]+@[^@\\s]+")) account = account(code);
        if (account == null) throw new ApiError(400, "Google sign-in failed: the auth code is not valid.");
        User u = usersByEmail.get(account.get("email").getAsString());
        boolean created = u == null;
        if (created) {
            u = createUser(account);
            User referrer = request.has("referer") ? usersByEmail.get(request.get("referer").getAsString()) : null;
            if (referrer != null && referrer != u) {
                JsonObject joined = u.profile.deepCopy();
                joined.remove("email");
                joined.addProperty("id", u.id);
                addTransaction(referrer, "refer", "pending", seed.get("refer_bonus").getAsInt(), obj("joined_user", joined));
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        return obj("token", token, "token_type", TOKEN_TYPE, "user_info", userJson(u), "created", created);
    }

    private JsonElement updateUser(User u, JsonObject request) {
        int method = request.get("payment_method").getAsInt();
        if (!paymentMethods.containsKey(method)) throw new ApiError(400, "Unknown payment method.");
        u.paymentMethod = method;
        u.phone = request.has("phone_number") ? request.get("phone_number").getAsString() : "";
        return userJson(u);
    }

    private JsonElement claimBonus(User u, Map<String, String> form) {
        String id = String.valueOf(form.get("transaction"));
        JsonObject t = u.transactions.stream().filter(x -> x.get("id").getAsString().equals(id)
                && x.get("category").getAsString().equals(form.get("category"))).findFirst()
                .orElseThrow(() -> new ApiError(404, "No such bonus."));
        if (!t.get("type").getAsString().equals("pending")) throw new ApiError(400, "This bonus was already claimed.");
        t.addProperty("type", "credit");
        t.addProperty("modified_date", date(System.currentTimeMillis()));
        u.coins += t.get("amount").getAsInt();
        return userJson(u);
    }

    private JsonElement withdraw(User u, Map<String, String> form) {
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(form.get("amount")));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Enter a valid amount.");
        }
        double min = Double.parseDouble(constants.get("MIN_WITHDRAWAL_BALANCE"));
        if (amount < min) throw new ApiError(400, "The minimum withdrawal is " + currencyCode() + " " + constants.get("MIN_WITHDRAWAL_BALANCE") + ".");
        if (amount > cash(u)) throw new ApiError(400, "Insufficient balance.");
        if (u.paymentMethod == null) throw new ApiError(400, "Set a payment method first.");
        u.coins -= (int) Math.round(amount * coinsPerUnit());
        addWithdrawal(u, amount, "pending", System.currentTimeMillis());
        return obj("detail", "Your withdrawal request was received.");
    }

    private JsonElement dashboard(User u) {
        return obj("user_info", userJson(u), "currency_code", currencyCode(), "cash", cash(u),
                "approved_amount", withdrawn(u, "accepted"), "pending_amount", withdrawn(u, "pending"),
                "paid_amount", withdrawn(u, "paid"), "payment_methods", paymentMethods.values(),
                "currencies", List.of(seed.get("currency")));
    }

    /** The channels the user subscribed to through a campaign and then left; each may be done again. */
    private JsonElement fraudCampaigns(User u) {
        JsonArray list = new JsonArray();
        long now = System.currentTimeMillis();
        for (int id : u.fraud) {
            u.served.put(id, now);
            list.add(campaignJson(campaigns.get(id), now));
        }
        return list;
    }

    private JsonElement nextCampaign(User u, String type) {
        type = String.valueOf(type).toLowerCase(Locale.US);
        if (!TYPES.containsKey(type)) throw new ApiError(400, "Unknown campaign type.");
        if (u.quotas.get(type) <= 0) throw new ApiError(403, "You have used up today's " + type + " limit. Come back tomorrow.");
        for (JsonObject c : campaigns.values()) {
            if (c.get("type").getAsString().equals(type) && !u.done.contains(c.get("id").getAsInt()) && open(c)) {
                long now = System.currentTimeMillis();
                u.served.put(c.get("id").getAsInt(), now);
                return campaignJson(c, now);
            }
        }
        throw new ApiError(404, "No " + type + " campaign is left for you right now.");
    }

    private JsonElement campaignAction(User u, Map<String, String> form) {
        int id;
        try {
            id = Integer.parseInt(String.valueOf(form.get("id")));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Unknown campaign.");
        }
        JsonObject c = campaigns.get(id);
        if (c == null) throw new ApiError(404, "Unknown campaign.");
        String type = c.get("type").getAsString();
        if (form.containsKey("type") && !type.equals(form.get("type"))) throw new ApiError(400, "The action type does not match the campaign.");
        checkToken(u, id, form.get("token"));
        u.served.remove(id);
        u.actionEmail = form.get("action_email");
        if (u.fraud.remove(id)) {
            // subscribed again to a channel that was left: it is no longer counted as fraud
            return obj("user_info", userJson(u), "action_state", "resubscribed");
        }
        if (u.done.contains(id)) throw new ApiError(400, "You have already done this campaign.");
        if (u.quotas.get(type) <= 0) throw new ApiError(403, "You have used up today's " + type + " limit. Come back tomorrow.");
        String[] keys = TYPES.get(type);
        if (keys[2] != null) {
            c.addProperty(keys[2], c.get(keys[2]).getAsInt() + 1);
            c.addProperty(keys[3], c.get(keys[3]).getAsInt() - 1);
        }
        int reward = c.get("reward").getAsInt();
        u.quotas.merge(type, -1, Integer::sum);
        u.done.add(id);
        u.coins += reward;
        addTransaction(u, keys[1], "credit", reward, null);
        return obj("user_info", userJson(u), "action_state", "accepted");
    }

    /** The token is Base64(AES/CBC/PKCS5("<campaignId>:<millis>")) made with the native stand-in's key and IV. */
    private static void checkToken(User u, int id, String token) {
        String message;
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            message = new String(cipher.doFinal(Base64.getDecoder().decode(String.valueOf(token).trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(400, "Invalid action token.");
        }
        String[] parts = message.split(":");
        if (parts.length != 2 || !parts[0].equals(String.valueOf(id))) throw new ApiError(400, "The action token does not match the campaign.");
        long time;
        try {
            time = (long) Double.parseDouble(parts[1]);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Invalid action token.");
        }
        Long served = u.served.get(id);
        if (served == null) throw new ApiError(400, "This campaign was not given to you.");
        if (time < served - TOLERANCE_MS || time > System.currentTimeMillis() + TOLERANCE_MS) {
            throw new ApiError(400, "The action token has expired.");
        }
    }

    // ---- state helpers ----

    /** The seeded Google account with this email, or a new one named after the email. */
    private JsonObject account(String email) {
        for (JsonObject a : accountsByCode.values()) {
            if (a.get("email").getAsString().equals(email)) return a;
        }
        String local = email.substring(0, email.indexOf('@'));
        return obj("email", email, "name", local, "first_name", local, "last_name", "", "picture", host() + PICTURES + "users/" + local + ".png");
    }

    private User createUser(JsonObject account) {
        User u = new User();
        u.id = ++lastUserId;
        String email = account.get("email").getAsString();
        u.profile = obj("username", email.substring(0, email.indexOf('@')), "name", account.get("name").getAsString(),
                "first_name", account.get("first_name").getAsString(), "last_name", account.get("last_name").getAsString(),
                "email", email, "picture", account.get("picture").getAsString());
        resetQuotas(u);
        usersByEmail.put(email, u);
        return u;
    }

    /** The daily quotas start again from the seed's limits on each new (UTC) day. */
    private void resetQuotas(User u) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (today.equals(u.quotaDay)) return;
        u.quotaDay = today;
        seed.getAsJsonObject("daily_limits").entrySet().forEach(e -> u.quotas.put(e.getKey(), e.getValue().getAsInt()));
    }

    private void addTransaction(User u, String category, String type, int amount, JsonObject extra) {
        String now = date(System.currentTimeMillis());
        u.transactions.add(obj("id", ++lastTransactionId, "category", category, "type", type, "amount", amount,
                "extra", extra, "created_date", now, "modified_date", now));
    }

    private void addWithdrawal(User u, double amount, String state, long millis) {
        u.withdrawals.add(obj("id", ++lastWithdrawId, "amount", amount, "state", state, "currency", seed.get("currency"),
                "payment_method", paymentMethods.get(u.paymentMethod), "created_date", date(millis)));
    }

    private static boolean open(JsonObject c) {
        String[] keys = TYPES.get(c.get("type").getAsString());
        return keys[3] == null || c.get(keys[3]).getAsInt() > 0;
    }

    private JsonObject campaignJson(JsonObject c, long now) {
        JsonObject json = c.deepCopy();
        json.addProperty("state", open(c) ? "running" : "completed");
        json.addProperty("current_timestamp", now);
        return json;
    }

    private JsonObject userJson(User u) {
        int subscribed = (int) u.done.stream().filter(id -> campaigns.get(id).get("type").getAsString().equals("subscribe")).count();
        double ratio = subscribed == 0 ? 0 : Math.round(u.fraud.size() * 10000.0 / subscribed) / 100.0;
        JsonObject json = obj("id", u.id);
        u.profile.entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        json.add("billing_profile", obj("coins", u.coins, "payment_method", u.paymentMethod == null ? null : paymentMethods.get(u.paymentMethod),
                "phone_number", u.phone, "pending_withdrawal", withdrawn(u, "pending") > 0));
        json.add("youtube_profile", obj("daily_apq", u.quotas.get("autoplay"), "daily_rvq", u.quotas.get("view"),
                "daily_rlq", u.quotas.get("like"), "daily_rsq", u.quotas.get("subscribe"), "daily_rmq", u.quotas.get("comment"),
                "unsubscribe_ratio", ratio, "unsubscribe_count", u.fraud.size()));
        return json;
    }

    private JsonArray constantsJson() {
        JsonArray list = new JsonArray();
        constants.forEach((k, v) -> list.add(obj("key", k, "value", v)));
        return list;
    }

    private int baseReward(String type) {
        return Integer.parseInt(constants.get(type.toUpperCase(Locale.US) + "_BASE_REWARD"));
    }

    private double coinsPerUnit() {
        return seed.get("coins_per_currency_unit").getAsDouble();
    }

    private String currencyCode() {
        return seed.getAsJsonObject("currency").get("code").getAsString();
    }

    private double cash(User u) {
        return u.coins / coinsPerUnit();
    }

    private static double withdrawn(User u, String state) {
        return u.withdrawals.stream().filter(w -> w.get("state").getAsString().equals(state))
                .mapToDouble(w -> w.get("amount").getAsDouble()).sum();
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** Dates as the app parses them: yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ (UTC), six digits of microseconds. */
    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private JsonObject error(String message) {
        return obj("display_message", List.of(message));
    }

    /** A JSON object from key, value pairs (values go through Gson; null values are left out). */
    private JsonObject obj(Object... pairs) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) json.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return json;
    }
}
