/*
 * Gives get, delete, post, put and patch overloads that all forward to Http.call, passing the verb
 * as a lowercase string. Each verb has six forms: no headers, MultiStringMap headers or Map
 * headers, each with or without a timeout. The forms without a timeout use the four-argument
 * Http.call, so whatever default that call applies holds there. Forms without headers pass null
 * headers, and get and delete always pass a null body. No fields are kept, so the result depends
 * only on the arguments and Http.call.
 */
package com.norvario.interceptor.externaljar.util;

import com.norvario.interceptor.externaljar.rest.Http;
import com.norvario.interceptor.externaljar.rest.RESTResponse;

import java.util.Map;

@SuppressWarnings("unused")
public class HTTP {

    /**
     * Headers and body both reach Http.call as null.
     */
    public RESTResponse get(String url) {
        return Http.call("get", url, null, null);
    }

    /**
     * The timeout is an Integer, so null may be passed; its meaning is decided by Http.call.
     */
    public RESTResponse get(String url, Integer timeout) {
        return Http.call("get", url, null, null, timeout);
    }

    /**
     * MultiStringMap can carry headers in a form that differs from the plain Map overload below;
     * both are handed to the same Http.call.
     */
    public RESTResponse get(String url, MultiStringMap headers) {
        return Http.call("get", url, headers, null);
    }

    public RESTResponse get(String url, MultiStringMap headers, Integer timeout) {
        return Http.call("get", url, headers, null, timeout);
    }

    /**
     * Header values typed as Object are passed on as they are, and any conversion to text is left
     * to Http.call.
     */
    public RESTResponse get(String url, Map<String, Object> headers) {
        return Http.call("get", url, headers, null);
    }

    public RESTResponse get(String url, Map<String, Object> headers, Integer timeout) {
        return Http.call("get", url, headers, null, timeout);
    }

    /**
     * delete has the same shape as get, with a null body in every form.
     */
    public RESTResponse delete(String url) {
        return Http.call("delete", url, null, null);
    }

    public RESTResponse delete(String url, Integer timeout) {
        return Http.call("delete", url, null, null, timeout);
    }

    public RESTResponse delete(String url, MultiStringMap headers) {
        return Http.call("delete", url, headers, null);
    }

    public RESTResponse delete(String url, MultiStringMap headers, Integer timeout) {
        return Http.call("delete", url, headers, null, timeout);
    }

    public RESTResponse delete(String url, Map<String, Object> headers) {
        return Http.call("delete", url, headers, null);
    }

    public RESTResponse delete(String url, Map<String, Object> headers, Integer timeout) {
        return Http.call("delete", url, headers, null, timeout);
    }

    /**
     * With no headers, the body is the only payload given to Http.call.
     */
    public RESTResponse post(String url, Object body) {
        return Http.call("post", url, null, body);
    }

    public RESTResponse post(String url, Object body, Integer timeout) {
        return Http.call("post", url, null, body, timeout);
    }

    /**
     * Headers come before the body here, which matches Http.call's argument order.
     */
    public RESTResponse post(String url, MultiStringMap headers, Object body) {
        return Http.call("post", url, headers, body);
    }

    public RESTResponse post(String url, MultiStringMap headers, Object body, Integer timeout) {
        return Http.call("post", url, headers, body, timeout);
    }

    public RESTResponse post(String url, Map<String, Object> headers, Object body) {
        return Http.call("post", url, headers, body);
    }

    public RESTResponse post(String url, Map<String, Object> headers, Object body, Integer timeout) {
        return Http.call("post", url, headers, body, timeout);
    }

    /**
     * put has the same six shapes as post, and its body is always the fourth argument.
     */
    public RESTResponse put(String url, Object body) {
        return Http.call("put", url, null, body);
    }

    public RESTResponse put(String url, Object body, Integer timeout) {
        return Http.call("put", url, null, body, timeout);
    }

    public RESTResponse put(String url, MultiStringMap headers, Object body) {
        return Http.call("put", url, headers, body);
    }

    public RESTResponse put(String url, MultiStringMap headers, Object body, Integer timeout) {
        return Http.call("put", url, headers, body, timeout);
    }

    public RESTResponse put(String url, Map<String, Object> headers, Object body) {
        return Http.call("put", url, headers, body);
    }

    public RESTResponse put(String url, Map<String, Object> headers, Object body, Integer timeout) {
        return Http.call("put", url, headers, body, timeout);
    }

    /**
     * patch also mirrors post; HTTPDecorator does not override these forms.
     */
    public RESTResponse patch(String url, Object body) {
        return Http.call("patch", url, null, body);
    }

    public RESTResponse patch(String url, Object body, Integer timeout) {
        return Http.call("patch", url, null, body, timeout);
    }

    public RESTResponse patch(String url, MultiStringMap headers, Object body) {
        return Http.call("patch", url, headers, body);
    }

    public RESTResponse patch(String url, MultiStringMap headers, Object body, Integer timeout) {
        return Http.call("patch", url, headers, body, timeout);
    }

    public RESTResponse patch(String url, Map<String, Object> headers, Object body) {
        return Http.call("patch", url, headers, body);
    }

    public RESTResponse patch(String url, Map<String, Object> headers, Object body, Integer timeout) {
        return Http.call("patch", url, headers, body, timeout);
    }
}
