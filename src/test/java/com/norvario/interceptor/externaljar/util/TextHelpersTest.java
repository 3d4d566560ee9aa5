/*
 * Checks the cookie, XML and query-string helpers on fixed literal strings, with no network
 * involved. Each test parses or serializes a small input and asserts the resulting map, element
 * text or output string.
 */
package com.norvario.interceptor.externaljar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.junit.Test;

public class TextHelpersTest {

    private final Cookies cookies = new Cookies();
    private final JDOM jdom = new JDOM();

    @Test
    public void responseCookiesByNameIgnoringCase() {
        // Cookie names match regardless of case ("sid" finds SID), and a leading "Set-Cookie: " is
        // accepted.
        assertEquals("/app", cookies.parseResponseCookieObjects("Set-Cookie: SID=abc; Path=/app").get("sid").getPath());
        // The value keeps its trailing "==", so only the first "=" separates name from value.
        assertEquals("YWJj==", cookies.parseResponseCookieValues("token=YWJj==; HttpOnly").get("TOKEN"));
    }

    @Test
    public void requestCookieValues() {
        // A part with no "=", here "a", is left out of the result.
        assertEquals(Map.of("token", "YWJj==", "lang", "en"), cookies.parseRequestCookieValues("token=YWJj==; lang=en; a"));
        assertTrue(cookies.parseRequestCookieValues("  ").isEmpty());
    }

    @Test
    public void parseLoadsNoDtdAndWrapsFailures() {
        // The named DTD file does not exist, so this passes only if parse does not load it.
        assertEquals("a", jdom.parse("<!DOCTYPE a SYSTEM \"no-such.dtd\"><a/>").getRootElement().getName());
        assertThrows(RuntimeException.class, () -> jdom.parse("<a>"));
    }

    @Test
    public void stringifyRawPrettyAndList() {
        Element root = jdom.parse("<r><b> x </b><c/></r>").getRootElement();
        // The raw form keeps text whitespace as is and writes an empty element as "<c />".
        assertEquals("<r><b> x </b><c /></r>", jdom.stringify(root));
        // Pretty output indents by two spaces and trims " x " to "x".
        assertTrue(jdom.stringify(root, true).contains("\n  <b>x</b>"));
        assertEquals("<b> x </b><c />", jdom.stringify(List.of(root.getChild("b"), root.getChild("c"))));
    }

    @Test
    public void findElementsWithAndWithoutPrefixes() {
        Document doc = jdom.parse("<r xmlns:n=\"urn:n\"><i>1</i><n:i>2</n:i></r>");
        assertEquals("1", jdom.findElements(doc, "/r/i").get(0).getText());
        // The query's prefix p differs from the document's n; matching goes by the namespace URI
        // urn:n.
        assertEquals("2", jdom.findElements(doc, "//p:i", Map.of("p", "urn:n")).get(0).getText());
    }

    @Test
    public void queryStringRepeatsKeysAndDropsEmptyOnes() {
        MultiStringMap params = new MultiStringMap();
        assertEquals("", QueryParamUtil.getQueryString(params));
        // A key with an empty value list adds nothing, and no "?" is produced.
        params.put("none", List.of());
        assertEquals("", QueryParamUtil.getQueryString(params));
        params.add("a", "1");
        params.add("a", "2");
        assertEquals("?a=1&a=2", QueryParamUtil.getQueryString(params));
    }
}
