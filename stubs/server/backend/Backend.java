package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in (tests and the start command run it in-process): a JDK HttpServer on the
 * loopback address and a free port, speaking the wire format written at the top of the app's
 * HttpClient. It routes POST api/&lt;code&gt;?module=&lt;module&gt; and gam/&lt;code&gt;?module=... on
 * code and module together to the {@link Action} methods of its parts (HomeListActions,
 * MomentActions, HomeRecommendActions, FateMatchActions, ProfileActions, LiveRoomActions, MineActions,
 * ProfilePreviewActions, EntertainmentActions), and wraps what they
 * return (or the {@link BackendError} they throw) in the envelope of the path. An action it
 * does not know answers HTTP 404.
 */
public class Backend {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Store store;
    private final Map<String, Method> routes = new HashMap<>();
    /** The part each route's method runs on. */
    private final Map<String, Object> targets = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private Backend(Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Actions actions = new Actions(url());
        HomeListActions homeList = new HomeListActions(store, actions);
        MomentActions moments = new MomentActions(store, actions, homeList);
        MineActions mine = new MineActions(store, actions, moments);
        server.createContext("/upload/", mine::serveUpload);
        ProfileActions profile = new ProfileActions(store, actions);
        for (Object target : new Object[]{homeList, moments, new HomeRecommendActions(store, actions), new FateMatchActions(store, actions), profile,
                new LiveRoomActions(store, actions), mine, new ProfilePreviewActions(store, actions, profile, moments, mine),
                new EntertainmentActions(store, actions)}) {
            for (Method method : target.getClass().getMethods()) {
                Action action = method.getAnnotation(Action.class);
                if (action != null) {
                    routes.put(route(action.code(), action.module()), method);
                    targets.put(route(action.code(), action.module()), target);
                }
            }
        }
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in on a free port with a fresh store from the seed. */
    public static Backend start() {
        try {
            Backend backend = new Backend(Store.fromSeed());
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL to give the app's setting, ending with '/'. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** The part of this type. */
    public <T> T part(Class<T> type) {
        for (Object target : targets.values()) {
            if (type.isInstance(target)) {
                return type.cast(target);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    /** "code module user" of every request answered so far, oldest first. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private static String route(int code, String module) {
        return code + "|" + (module == null ? "" : module);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String text;
        try {
            text = reply(exchange);
            if (text == null) {
                status = 404;
                text = "no action " + exchange.getRequestURI();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            status = 500;
            text = String.valueOf(e);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    /** The envelope answering this exchange, or null when no action answers its path. */
    private String reply(HttpExchange exchange) throws Throwable {
        URI uri = exchange.getRequestURI();
        String[] path = uri.getPath().split("/");
        if (path.length != 3 || !(path[1].equals("api") || path[1].equals("gam")) || !path[2].matches("\\d+")
                || !"POST".equals(exchange.getRequestMethod())) {
            return null;
        }
        boolean gam = path[1].equals("gam");
        int code = Integer.parseInt(path[2]);
        String module = query(uri.getRawQuery()).getOrDefault("module", "");
        Method method = routes.get(route(code, module));
        if (method == null) {
            return null;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String me = exchange.getRequestHeaders().getFirst("X-User-Id");
        log.add(code + " " + module + " " + me);
        int resultCode = 0;
        String message;
        Req req = new Req(code, module, me, params);
        Object bean = null;
        try {
            synchronized (store) {
                bean = method.invoke(targets.get(route(code, module)), req);
            }
            message = req.resultInfo;
        } catch (InvocationTargetException e) {
            if (!(e.getCause() instanceof BackendError)) {
                throw e.getCause();
            }
            resultCode = ((BackendError) e.getCause()).code;
            message = e.getCause().getMessage();
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put(gam ? "code" : "resultCode", resultCode);
        envelope.put(gam ? "msg" : "resultInfo", message);
        envelope.put(gam ? "data" : "responseBean", bean);
        return GSON.toJson(envelope);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq),
                            java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
