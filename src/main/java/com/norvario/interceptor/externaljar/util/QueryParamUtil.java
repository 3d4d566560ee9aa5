/*
 * Builds a URL query string from a MultiStringMap, writing one key=value pair for each value. Keys
 * and values are appended as given, with no URL encoding.
 */
package com.norvario.interceptor.externaljar.util;

import java.util.Collection;
import java.util.Collections;
import java.util.Optional;

public class QueryParamUtil {

    private QueryParamUtil() { }

    public static String getQueryString(MultiStringMap queryParams) {
        final StringBuilder builder = new StringBuilder();
        // An empty map gives "" with no "?".
        if (!queryParams.isEmpty()) {
            builder.append("?");
            for (String key : queryParams.keySet()) {
                for (String value : getAllQueryParamValues(queryParams, key)) {
                    builder.append(key).append('=').append(value).append('&');
                }
            }
            // For example, {a:[1,2], b:[3]} builds "?a=1&a=2&b=3&" and ends as "?a=1&a=2&b=3". If
            // no key has a value, the character removed is the "?", which gives "".
            builder.deleteCharAt(builder.length() - 1); // remove last "&"
        }

        return builder.toString();
    }

    private static Collection<String> getAllQueryParamValues(MultiStringMap queryParams, String key) {
        // A key with no value list is treated as having no values, so it adds nothing.
        return Optional.ofNullable(queryParams.getAllValues(key))
                .orElse(Collections.emptyList());
    }
}
