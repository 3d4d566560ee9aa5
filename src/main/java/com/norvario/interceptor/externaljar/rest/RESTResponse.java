package com.norvario.interceptor.externaljar.rest;

import java.util.List;
import java.util.Map;

/**
 * What the server sent back for one call: status, headers and body.
 */
public class RESTResponse {

    private final int status;
    private final Map<String, List<String>> headers;
    private final String body;

    public RESTResponse(final int status, final Map<String, List<String>> headers, final String body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    /**
     * Returns the HTTP status code.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Returns the response headers, each name to all its values. Names are looked up without
     * regard to case.
     */
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    /**
     * Returns the response body as text.
     */
    public String getBody() {
        return body;
    }
}
