// Stand-in for the game center's account server, which cannot be had here: a small HTTP server on
// loopback. GET /verify serves a minimal verify page whose two buttons call the app's bridge
// "MiVerify"; POST /verifyid answers from this server's own table of verified players: errcode 200
// with a new sid for a verified one, 407 for another, 400 when a field is missing.
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

public class AccountServer {

    private final HttpServer server;

    private final Set<String> verified = ConcurrentHashMap.newKeySet();

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/verify", exchange -> reply(exchange, "text/html",
                "<html><body><p>实名认证</p>"
                        + "<button onclick=\"MiVerify.result(true)\">认证通过</button>"
                        + "<button onclick=\"MiVerify.result(false)\">认证失败</button></body></html>"));
        server.createContext("/verifyid", this::verifyId);
        server.start();
    }

    /** Marks the player with this uid as verified. */
    public void addVerified(String uid) {
        verified.add(uid);
    }

    public void stop() {
        server.stop(0);
    }

    private void verifyId(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String answer;
        if (Stream.of("appId", "uid", "session", "openId", "accountType")
                .anyMatch(name -> form.getOrDefault(name, "").isEmpty())) {
            answer = "{\"errcode\":400}";
        } else if (verified.contains(form.get("uid"))) {
            answer = "{\"errcode\":200,\"sid\":\"" + UUID.randomUUID() + "\"}";
        } else {
            answer = "{\"errcode\":407}";
        }
        reply(exchange, "application/json", answer);
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
