/*
 * Fixes one timeout for an HTTP client. Each timeout-less get, delete, post and put overload is
 * overridden to call the matching timeout form in HTTP with the stored value. Overloads that
 * already take a timeout are inherited unchanged, so a timeout a caller passes directly is used
 * instead. The patch forms are not overridden, so they reach Http.call without the stored timeout.
 * Instances come only from with, because the constructor is private.
 */
package com.norvario.interceptor.externaljar.util;

import com.norvario.interceptor.externaljar.rest.RESTResponse;

import java.util.Map;

public class HTTPDecorator extends HTTP {

    /**
     * The timeout is fixed per instance and may be null; it is passed on unchanged.
     */
    private final Integer timeout;

    private HTTPDecorator(Integer timeout) {
        this.timeout = timeout;
    }

    @Override
    public RESTResponse get(String url) {
        // The call goes to super so it reaches HTTP's timeout overload, which this class leaves as
        // is.
        return super.get(url, this.timeout);
    }

    @Override
    public RESTResponse get(String url, MultiStringMap headers) {
        return super.get(url, headers, this.timeout);
    }

    @Override
    public RESTResponse get(String url, Map<String, Object> headers) {
        return super.get(url, headers, this.timeout);
    }

    @Override
    public RESTResponse delete(String url) {
        return super.delete(url, this.timeout);
    }

    @Override
    public RESTResponse post(String url, Map<String, Object> headers, Object body) {
        return super.post(url, headers, body, this.timeout);
    }

    @Override
    public RESTResponse post(String url, MultiStringMap headers, Object body) {
        return super.post(url, headers, body, this.timeout);
    }

    @Override
    public RESTResponse post(String url, Object body) {
        return super.post(url, body, this.timeout);
    }

    @Override
    public RESTResponse put(String url, Map<String, Object> headers, Object body) {
        return super.put(url, headers, body, this.timeout);
    }

    @Override
    public RESTResponse put(String url, MultiStringMap headers, Object body) {
        return super.put(url, headers, body, this.timeout);
    }

    @Override
    public RESTResponse put(String url, Object body) {
        return super.put(url, body, this.timeout);
    }

    @Override
    public RESTResponse delete(String url, Map<String, Object> headers) {
        return super.delete(url, headers, this.timeout);
    }

    @Override
    public RESTResponse delete(String url, MultiStringMap headers) {
        return super.delete(url, headers, this.timeout);
    }


    /**
     * For example, with(5000).get(url) acts the same as get(url, 5000) on a plain HTTP.
     */
    public static HTTPDecorator with(final Integer timeout) {
        return new HTTPDecorator(timeout);
    }

}
