/*
 * Checks HttpUtil.sendGet and sendPost against a real HTTP server on the loopback interface. Each
 * test gets a fresh server whose single handler records the method, raw query and body it
 * received, then answers 200 with the two lines a and b. The expected results show that HttpUtil
 * puts a newline before each line it reads, giving "\na\nb". Stopping the server first checks that
 * a refused connection gives null for both calls.
 */
package com.game.hdcq.xzfc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    private HttpServer server;

    private String url;

    /** What the server was sent: method, query and body. */
    private String received;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the url is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = "a\nb".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/q";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getSendsQueryStringAndJoinsLines() {
        assertEquals("\na\nb", HttpUtil.sendGet(url, "x=1&y=2"));
        // The trailing space stands for an empty body: the GET carries its parameters only in the
        // query.
        assertEquals("GET x=1&y=2 ", received);
    }

    @Test
    public void postSendsBody() {
        assertEquals("\na\nb", HttpUtil.sendPost(url, "x=1&y=2"));
        // A URL with no query has a raw query of null, so the POST carries its parameters only in
        // the body.
        assertEquals("POST null x=1&y=2", received);
    }

    @Test
    public void refusedConnectionGivesNull() {
        // The server is stopped before the calls, so nothing listens on the port and the
        // connection is refused.
        server.stop(0);
        assertNull(HttpUtil.sendGet(url, "x=1"));
        assertNull(HttpUtil.sendPost(url, "x=1"));
    }
}
