// Stand-in for the app's back end, which can't be had here: one HTTP server on 127.0.0.1 that answers
// every path the app calls, from in-memory state (StubState). Each area of the app registers its paths
// in its own Routes class. Started in-process by the tests and by the start command.
package com.velranor.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The port of the app's default server_url setting. */
    public static final int PORT = 8090;

    /** Answers JSON or text as a String; a picture as its bytes. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = trim(pattern).split("/");
            this.handler = handler;
        }
    }

    private static final List<Route> routes = new ArrayList<>();
    private static final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private static HttpServer server;

    private StubServer() {
    }

    /** Starts the server once per class loader; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        StartRoutes.register();
        AccountRoutes.register();
        SettingsRoutes.register();
        AppsRoutes.register();
        CoreRoutes.register();
        AppRoutes.register();
        KotlinRoutes.register();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (IOException taken) {
            // another test run holds the port: take a free one and point the app's setting at it
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        server.createContext("/", StubServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** GET, POST or "*" for any method. A pattern segment {name} matches one path segment. */
    public static void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** While set, every request is answered 503, as by a back end that is down (tests set and clear it). */
    public static volatile boolean down;

    /** Requests being answered right now. */
    public static int inFlight() {
        return inFlight.get();
    }

    private static void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        byte[] out;
        int code = 200;
        String type = "application/json;charset=UTF-8";
        try {
            Request req = new Request(ex);
            Route route = find(ex.getRequestMethod(), req);
            if (down) {
                code = 503;
                out = "service unavailable".getBytes(StandardCharsets.UTF_8);
            } else if (route == null) {
                code = 404;
                out = ("{\"status\":\"failure\",\"errors\":[{\"errcode\":\"404\",\"errmsg\":\"no such path: "
                        + req.path + "\"}]}").getBytes(StandardCharsets.UTF_8);
            } else {
                Object body = route.handler.handle(req);
                if (body instanceof byte[]) {
                    out = (byte[]) body;
                    type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(out));
                } else {
                    out = (body == null ? "" : (String) body).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type == null ? "image/jpeg" : type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static synchronized Route find(String method, Request req) {
        String[] path = trim(req.path).split("/");
        for (Route r : routes) {
            if (!r.method.equals("*") && !r.method.equalsIgnoreCase(method)) {
                continue;
            }
            if (r.parts.length != path.length) {
                continue;
            }
            boolean ok = true;
            for (int i = 0; i < path.length && ok; i++) {
                if (r.parts[i].startsWith("{") && r.parts[i].endsWith("}")) {
                    req.pathParams.put(r.parts[i].substring(1, r.parts[i].length() - 1), path[i]);
                } else {
                    ok = r.parts[i].equals(path[i]);
                }
            }
            if (ok) {
                return r;
            }
            req.pathParams.clear();
        }
        return null;
    }

    private static String trim(String p) {
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
