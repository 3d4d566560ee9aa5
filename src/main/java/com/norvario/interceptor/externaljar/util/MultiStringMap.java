package com.norvario.interceptor.externaljar.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A map from a string key to several string values, keys kept in the order they were added.
 */
public class MultiStringMap extends LinkedHashMap<String, List<String>> {

    /**
     * Adds one more value under the key, after the values it already holds.
     */
    public void add(final String key, final String value) {
        computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /**
     * Returns every value under the key in the order added, or null when the key is absent.
     */
    public List<String> getAllValues(final String key) {
        return get(key);
    }
}
