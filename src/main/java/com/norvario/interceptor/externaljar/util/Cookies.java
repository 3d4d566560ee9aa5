/*
 * Turns cookie header text into maps keyed by cookie name, with names compared without regard to
 * case. The two response parsers hand Set-Cookie text to java.net.HttpCookie and keep either the
 * whole cookie object or only its value. The request parser splits a Cookie header by hand on ";"
 * and "=". Each call builds a new TreeMap, so when two cookies share a name up to case, the later
 * one replaces the earlier.
 */
package com.norvario.interceptor.externaljar.util;

import java.net.HttpCookie;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class Cookies {

    public SortedMap<String, HttpCookie> parseResponseCookieObjects(String setCookieHeader) {

        // HttpCookie.parse throws IllegalArgumentException on a malformed header, and that
        // exception is not caught here.
        List<HttpCookie> cookies = HttpCookie.parse(setCookieHeader);
        // CASE_INSENSITIVE_ORDER makes "SID" and "sid" the same key, and lookups ignore case too.
        SortedMap<String, HttpCookie> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        if (cookies != null) {
            for (HttpCookie c : cookies) {
                result.put(c.getName(), c);
            }
        }

        return result;
    }

    public SortedMap<String, String> parseResponseCookieValues(String headerContents) {

        List<HttpCookie> cookies = HttpCookie.parse(headerContents);
        SortedMap<String, String> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        if (cookies != null) {
            for (HttpCookie c : cookies) {
                result.put(c.getName(), c.getValue());
            }
        }

        return result;
    }

    public Map<String, String> parseRequestCookieValues(String headerContents) {
        SortedMap<String, String> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        // Null or blank input gives an empty map instead of failing on split.
        if (headerContents == null || headerContents.trim().length() == 0) {
            return result;
        }

        //Header -> Cookie: name1=value1;name2=value2;
        String[] cookies = headerContents.split(";");

        for (String c : cookies) {
            //Split Cookie_Name, Cookie_Value
            String[] pieces = c.split("=", 2);

            // Pairs without "=" are skipped, for example "a". The value is all that follows the
            // first "=", so "a=b=c" gives "b=c".
            if (pieces.length > 1) {
                // Trimming removes the space that usually follows ";", so "a=1; b=2" gives the key
                // "b" and not " b".
                String key = pieces[0].trim();
                String value = pieces[1].trim();

                result.put(key, value);
            }
        }

        return result;
    }

}
