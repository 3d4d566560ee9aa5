package com.norvario.interceptor.externaljar.rest;

import com.norvario.interceptor.externaljar.util.MultiStringMap;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Locale;
import java.util.Map;

/**
 * Sends real HTTP requests with the JDK's HttpClient.
 */
public final class Http {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private Http() { }

    /**
     * Sends the request with no timeout.
     */
    public static RESTResponse call(String method, String url, Map<String, ?> headers, Object body) {
        return call(method, url, headers, body, null);
    }

    /**
     * Sends the request and returns what the server answered. The method is sent uppercase.
     * Headers may be null, a MultiStringMap (one header line per value) or a map whose values
     * are sent as String.valueOf. A null body sends none; otherwise its toString() is sent.
     * The timeout is in milliseconds, null for none. A call that times out or can't connect
     * throws a RuntimeException around the cause.
     */
    public static RESTResponse call(String method, String url, Map<String, ?> headers, Object body,
                                    Integer timeout) {
        final HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).method(
                method.toUpperCase(Locale.ROOT), body == null
                        ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(body.toString()));
        if (headers instanceof MultiStringMap) {
            ((MultiStringMap) headers).forEach((name, values) -> values.forEach(v -> request.header(name, v)));
        } else if (headers != null) {
            headers.forEach((name, value) -> request.header(name, String.valueOf(value)));
        }
        if (timeout != null) {
            request.timeout(Duration.ofMillis(timeout));
        }
        try {
            final HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
            return new RESTResponse(response.statusCode(), response.headers().map(), response.body());
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
