/*
 * Stand-in for the app's own backend server (which can't be had here): a small HTTP server on a
 * loopback port that it picks, answering the calls of app/network2/ApiService.kt from state that it
 * keeps in memory (accounts, sessions, balances, settings and the state of each feature). The app
 * reaches it through the app.hostRedirect system property (see AppInitializer). Each feature's calls
 * live in a Routes class registered below; they share the Store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    /** A feature's calls. */
    public interface Routes {
        void register(BackendServer server);
    }

    public interface Handler {
        Reply handle(Request request);
    }

    private static BackendServer shared;

    public final Gson gson = new Gson();
    public final Store store = new Store();
    /** What features add to each profile reply (the account and sign-up calls). */
    public final List<java.util.function.BiConsumer<Store.User, JsonObject>> profileParts = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private final java.util.concurrent.atomic.AtomicInteger answered = new java.util.concurrent.atomic.AtomicInteger();
    private final HttpServer http;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        new AccountRoutes().register(this);
        new LibraryRoutes().register(this);
        new PayoutRoutes().register(this);
        new HistoryRoutes().register(this);
        new GameRoutes().register(this);
        new ChestRoutes().register(this);
        new CashbackRoutes().register(this);
        new BlackmarketRoutes().register(this);
        new TwitchRoutes().register(this);
        new OfferRoutes().register(this);
        new NorraviaRoutes().register(this);
        new SkinRoutes().register(this);
        http.start();
    }

    /** The one server of this process, started on first use. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** What features do on reset (clear their own settings). */
    public final List<Runnable> resetHooks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Forgets every account, session and change to the settings. */
    public void reset() {
        store.reset();
        resetHooks.forEach(Runnable::run);
    }

    /**
     * Adds a call. In the path, "{x}" matches one segment, given to the handler as pathParam("x");
     * "*" matches one segment that is ignored (the calls that the app prefixes with its name).
     */
    public void on(String method, String path, Handler handler) {
        String regex = path.replace("*", "[^/]+").replaceAll("\\{(\\w+)}", "(?<$1>[^/]+)");
        routes.add(new Route(method, Pattern.compile("/?" + regex.replaceFirst("^/", "")), handler));
    }

    /** Calls being answered right now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Calls answered since the server started. */
    public int answered() {
        return answered.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Reply reply;
            try {
                reply = dispatch(exchange);
            } catch (RuntimeException e) {
                reply = Reply.status(500, Reply.error("INTERNAL_ERROR", String.valueOf(e)));
            }
            byte[] body = reply.raw != null ? reply.raw : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            answered.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (route.method.equals(method) && m.matches()) {
                Request request = new Request(this, exchange, m, readBody(exchange));
                return route.handler.handle(request);
            }
        }
        return Reply.status(404, Reply.error("NOT_FOUND", method + " " + path));
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** One call as the app sent it. */
    public static final class Request {
        private final BackendServer server;
        private final HttpExchange exchange;
        private final Matcher match;
        public final String body;
        private final Map<String, String> query = new LinkedHashMap<>();

        Request(BackendServer server, HttpExchange exchange, Matcher match, String body) {
            this.server = server;
            this.exchange = exchange;
            this.match = match;
            this.body = body;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(key), decode(value));
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        public String query(String name) {
            return query.get(name);
        }

        public Map<String, String> queries() {
            return query;
        }

        public String pathParam(String name) {
            return match.group(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : server.gson.fromJson(body, JsonObject.class);
        }

        /** The account of the session that the call carries, or null when it has none or it expired. */
        public Store.User user() {
            return server.store.userOfSession(header("Session-Id"));
        }
    }

    /** What the server answers: an HTTP status and a JSON body. */
    public static final class Reply {
        final int status;
        final JsonElement body;
        final byte[] raw;
        final String contentType;

        private Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
            this.raw = null;
            this.contentType = "application/json; charset=utf-8";
        }

        private Reply(int status, byte[] raw, String contentType) {
            this.status = status;
            this.body = null;
            this.raw = raw;
            this.contentType = contentType;
        }

        /** A reply that is not JSON (a page, a file). */
        public static Reply bytes(byte[] content, String contentType) {
            return new Reply(200, content, contentType);
        }

        public static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        public static Reply status(int status, JsonElement body) {
            return new Reply(status, body);
        }

        /** A body with the backend's exception, which the app reads from any reply. */
        public static JsonObject error(String type, String message) {
            JsonObject exception = new JsonObject();
            exception.addProperty("type", type);
            exception.addProperty("message", message);
            JsonObject body = new JsonObject();
            body.add("exception", exception);
            return body;
        }

        /** A successful reply that carries the backend's exception (how the profile calls answer). */
        public static Reply fail(String type, String message) {
            return ok(error(type, message));
        }
    }
}
