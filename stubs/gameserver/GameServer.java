/*
 * Stand-in for the app's game server and its ad server, which cannot be reached from here. It
 * answers the app's requests (sign-up, login, balance, coins, redeem requests, both histories and
 * the interstitial unit id) from what earlier requests stored in memory, in the JSON the app reads.
 * Endpoint paths come from the app itself (AndroidUtils.endpointName on Constant's arrays).
 */
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telsarex.util.AndroidUtils;
import com.telsarex.util.Constant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameServer {

    private static final int PAGE_SIZE = 30;

    /** Gson writes the four plain fields as the reply's "data"; the transient ones stay here. */
    private static class User {
        final String user_id, name, email, phone;
        final transient String password;
        transient BigDecimal balance = BigDecimal.ZERO;
        final transient List<Map<String, String>> transactions = new ArrayList<>();
        final transient List<Map<String, String>> withdraws = new ArrayList<>();

        User(String id, Map<String, String> p) {
            user_id = id;
            name = value(p, "name");
            email = value(p, "email");
            phone = value(p, "phone");
            password = value(p, "password");
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String key;
    private final Gson gson = new Gson();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Set<String> usedTnxIds = new HashSet<>();
    private int nextUserId = 1001;

    public GameServer(int port) throws IOException {
        this(port, System.getProperty("gameserver.key", "YOUR_SIGNATURE_KEY"));
    }

    public GameServer(int port, String key) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain", "Server error");
                } finally {
                    exchange.close();
                }
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized String balanceOf(String userId) {
        User user = usersById.get(userId);
        return user == null ? null : plain(user.balance);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.startsWith("/") ? path.substring(1) : path;
        Map<String, String> p = parseForm(exchange.getRequestURI().getRawQuery());
        if (is(name, Constant.URL_AD)) {
            String unitId = "stand-in-interstitial-" + value(p, "app");
            send(exchange, 200, "text/plain; charset=utf-8",
                    Base64.getEncoder().encodeToString(unitId.getBytes(StandardCharsets.UTF_8)));
            return;
        }
        p.putAll(parseForm(readBody(exchange.getRequestBody())));
        Map<String, Object> reply = is(name, Constant.URL_SIGNUP) ? signup(p)
                : is(name, Constant.URL_LOGIN) ? login(p)
                : is(name, Constant.URL_BALANCE) ? balance(p)
                : is(name, Constant.URL_ADD_COIN) ? addCoin(p)
                : is(name, Constant.URL_MAKE_REQUEST) ? makeRequest(p)
                : is(name, Constant.URL_TRANSACTION_HISTORY) ? history(p, false)
                : is(name, Constant.URL_WITHDRAW_HISTORY) ? history(p, true) : null;
        if (reply == null) {
            send(exchange, 404, "text/plain", "Not found");
        } else {
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply));
        }
    }

    /** The app sends each endpoint as "/" + AndroidUtils.endpointName(array). */
    private static boolean is(String name, byte[] endpoint) {
        return name.equals(AndroidUtils.endpointName(endpoint));
    }

    private synchronized Map<String, Object> signup(Map<String, String> p) {
        String email = value(p, "email").toLowerCase(Locale.ROOT);
        if (usersByEmail.containsKey(email)) {
            return reply("0", "Email is already registered");
        }
        User user = new User(String.valueOf(nextUserId++), p);
        usersById.put(user.user_id, user);
        usersByEmail.put(email, user);
        return reply("Signup successful", "data", user);
    }

    private synchronized Map<String, Object> login(Map<String, String> p) {
        User user = usersByEmail.get(value(p, "email").toLowerCase(Locale.ROOT));
        if (user == null || !user.password.equals(value(p, "password"))) {
            return reply("0", "Invalid email or password");
        }
        return reply("Login successful", "data", user);
    }

    private synchronized Map<String, Object> balance(Map<String, String> p) {
        User user = usersById.get(value(p, "user_id"));
        if (user == null) {
            return reply("0", "User not found");
        }
        return reply("", "balance", plain(user.balance));
    }

    private synchronized Map<String, Object> addCoin(Map<String, String> p) {
        String userId = value(p, "user_id");
        String tnxId = value(p, "tnx_id");
        if (!AndroidUtils.convertPassMd5(userId + "-" + key + "-" + tnxId).equals(value(p, "sig"))) {
            return reply("0", "Invalid signature");
        }
        if (usedTnxIds.contains(tnxId)) {
            return reply("0", "Duplicate transaction");
        }
        User user = usersById.get(userId);
        if (user == null) {
            return reply("0", "User not found");
        }
        BigDecimal amount = decimal(value(p, "amount"));
        if (amount == null) {
            return reply("0", "Invalid amount");
        }
        usedTnxIds.add(tnxId);
        user.balance = user.balance.add(amount);
        user.transactions.add(row("title", value(p, "title"), amount));
        return reply("1", "Coins added");
    }

    private synchronized Map<String, Object> makeRequest(Map<String, String> p) {
        User user = usersById.get(value(p, "user_id"));
        if (user == null) {
            return reply("0", "User not found");
        }
        BigDecimal amount = decimal(value(p, "amount"));
        if (amount == null) {
            return reply("0", "Invalid amount");
        }
        Map<String, String> row = row("number", value(p, "number"), amount);
        row.put("method", value(p, "method"));
        row.put("status", "0");
        user.withdraws.add(row);
        return reply("1", "Request received");
    }

    private synchronized Map<String, Object> history(Map<String, String> p, boolean withdraws) {
        User user = usersById.get(value(p, "user_id"));
        if (user == null) {
            return reply("0", "User not found");
        }
        int page = value(p, "page").matches("\\d{1,6}") ? Integer.parseInt(value(p, "page")) : 0;
        List<Map<String, String>> rows = withdraws ? user.withdraws : user.transactions;
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = page * PAGE_SIZE; i < (page + 1) * PAGE_SIZE && i < rows.size(); i++) {
            data.add(rows.get(rows.size() - 1 - i));
        }
        return reply("", "data", data);
    }

    private static Map<String, Object> reply(String status, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("msg", msg);
        return reply;
    }

    private static Map<String, Object> reply(String msg, String name, Object value) {
        Map<String, Object> reply = reply("1", msg);
        reply.put(name, value);
        return reply;
    }

    private static Map<String, String> row(String firstKey, String firstValue, BigDecimal amount) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put(firstKey, firstValue);
        row.put("amount", plain(amount));
        row.put("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return row;
    }

    private static String value(Map<String, String> p, String name) {
        String v = p.get(name);
        return v == null ? "" : v.trim();
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }


    private static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : form == null ? new String[0] : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String val = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(val, "UTF-8"));
        }
        return map;
    }

    private static String readBody(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        GameServer server = new GameServer(port);
        server.start();
        System.out.println("Game-server stand-in on http://localhost:" + server.getPort() + "/");
    }
}
