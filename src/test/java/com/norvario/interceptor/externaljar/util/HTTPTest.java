/*
 * Exercises HTTP and HTTPDecorator against an in-process HttpServer that echoes each request back,
 * so the assertions check what was actually sent: method, path, headers, body, and whether a
 * timeout fires. The server is started once for the whole class on a free loopback port and
 * stopped after all tests, and every test shares it through url. The echo copies the request
 * headers into the response headers, adds Method and Path, and returns the request body as the
 * response body.
 */
package com.norvario.interceptor.externaljar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.norvario.interceptor.externaljar.rest.RESTResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HTTPTest {

    private static HttpServer server;
    private static String url;
    private final HTTP http = new HTTP();

    /**
     * Answers 200 with the request's headers as its own, plus Method and Path, and the request
     * body as its body. Path /slow waits a second first.
     */
    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back into url once
        // the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool keeps a handler that is still sleeping for a timed-out /slow call from
        // holding up the next test's request.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            // This one-second wait is what the 200 ms timeouts must fail against and the 5000 ms
            // and unlimited ones must outlast.
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ignored) {
                }
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().putAll(exchange.getRequestHeaders());
            exchange.getResponseHeaders().add("Method", exchange.getRequestMethod());
            exchange.getResponseHeaders().add("Path", exchange.getRequestURI().toString());
            // For HttpServer, -1 means no response body; 0 would instead mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private static void assertEcho(RESTResponse response, String method, String body) {
        assertEquals(200, response.getStatus());
        // The lowercase lookup works only because getHeaders matches names without regard to case.
        assertEquals(List.of(method), response.getHeaders().get("method"));
        assertEquals(body, response.getBody());
    }

    @Test
    public void getSendsBothKindsOfHeaders() {
        MultiStringMap multi = new MultiStringMap();
        multi.add("X-A", "1");
        multi.add("X-A", "2");
        RESTResponse response = http.get(url + "/items?q=1", multi);
        // A GET sends no body, so the echoed body is the empty string.
        assertEcho(response, "GET", "");
        assertEquals(List.of("/items?q=1"), response.getHeaders().get("Path"));
        // Both values under one MultiStringMap key come back as two values, in the order added.
        assertEquals(List.of("1", "2"), response.getHeaders().get("x-a"));

        // A plain map's non-string value goes out as text, so 7 arrives as "7".
        response = http.get(url, Map.<String, Object>of("X-N", 7));
        assertEquals(List.of("7"), response.getHeaders().get("X-N"));
    }

    @Test
    public void deleteSendsNoBody() {
        assertEcho(http.delete(url), "DELETE", "");
    }

    @Test
    public void postPutAndPatchSendTheirBody() {
        assertEcho(http.post(url, "one"), "POST", "one");
        assertEcho(http.put(url, new MultiStringMap(), "two"), "PUT", "two");
        assertEcho(http.patch(url, Map.of(), "three"), "PATCH", "three");
    }

    @Test
    public void perCallTimeoutFailsASlowerAnswer() {
        assertEcho(http.post(url, new MultiStringMap(), "x", 5000), "POST", "x");
        // The 200 ms per-call timeout is shorter than the server's one-second wait, so the call
        // throws.
        assertThrows(RuntimeException.class, () -> http.get(url + "/slow", 200));
    }

    @Test
    public void decoratorTimeoutYieldsToAnExplicitOne() {
        // With no per-call timeout, the decorator's 200 ms applies and the slow GET fails.
        assertThrows(RuntimeException.class, () -> HTTPDecorator.with(200).get(url + "/slow"));
        // An explicit 5000 ms passed to the call takes precedence over the decorator's 200 ms, so
        // the same slow GET succeeds.
        assertEcho(HTTPDecorator.with(200).get(url + "/slow", 5000), "GET", "");
        // with(null) sets no timeout, so the one-second wait completes and the body comes back.
        assertEcho(HTTPDecorator.with(null).put(url + "/slow", "y"), "PUT", "y");
    }
}
