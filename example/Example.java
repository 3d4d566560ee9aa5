// Uses the library as a caller would. Start the stub first (java stubs/EchoServer.java 8080),
// then run with the library's classpath: java -cp ... example/Example.java http://localhost:8080
import com.norvario.interceptor.externaljar.util.Cookies;
import com.norvario.interceptor.externaljar.util.HTTP;
import com.norvario.interceptor.externaljar.util.HTTPDecorator;
import com.norvario.interceptor.externaljar.util.JDOM;
import com.norvario.interceptor.externaljar.util.MultiStringMap;
import com.norvario.interceptor.externaljar.util.QueryParamUtil;
import com.norvario.interceptor.externaljar.rest.RESTResponse;

import java.util.Map;

import org.jdom.Document;

public class Example {

    static void show(String what, RESTResponse response) {
        System.out.println("== " + what + ": " + response.getStatus() + "\n" + response.getBody());
    }

    public static void main(String[] args) {
        String base = args[0];
        HTTP http = new HTTP();

        MultiStringMap headers = new MultiStringMap();
        headers.add("Accept", "text/plain");
        headers.add("X-Tag", "a");
        // X-Tag now holds two values, a then b, under a single key.
        headers.add("X-Tag", "b");
        MultiStringMap params = new MultiStringMap();
        params.add("id", "1");
        params.add("id", "2");
        // Going by the test's "?a=1&a=2", repeated keys repeat and the string starts with "?",
        // giving "?id=1&id=2" here.
        String query = QueryParamUtil.getQueryString(params);
        System.out.println("query string: " + query);

        // The query already begins with "?", so it is appended straight after the path.
        show("get", http.get(base + "/items" + query, headers));
        show("post", http.post(base + "/items", Map.of("Content-Type", "application/json"), "{\"name\":\"pen\"}"));
        show("put", http.put(base + "/items/1", "{\"name\":\"ink\"}"));
        // The final argument is a per-call timeout in milliseconds, here 2000.
        show("patch", http.patch(base + "/items/1", headers, "{\"size\":2}", 2000));
        show("delete", http.delete(base + "/items/1"));
        try {
            // sleep=2000 makes the stub wait two seconds, longer than the decorator's 300 ms
            // timeout, so the call throws and is caught below.
            HTTPDecorator.with(300).get(base + "/slow?sleep=2000");
        } catch (RuntimeException e) {
            System.out.println("== slow get with a 300 ms timeout failed: " + e);
        }

        Cookies cookies = new Cookies();
        String setCookie = "SID=abc123; Path=/; HttpOnly";
        System.out.println("response cookie objects: " + cookies.parseResponseCookieObjects(setCookie));
        System.out.println("response cookie values: " + cookies.parseResponseCookieValues(setCookie));
        // The value "YWJj==" keeps its "=" signs because only the first "=" splits name from
        // value.
        System.out.println("request cookie values: " + cookies.parseRequestCookieValues("token=YWJj==; lang=en"));

        JDOM jdom = new JDOM();
        Document doc = jdom.parse("<order xmlns:p=\"urn:p\"><item>pen</item><p:price>2</p:price></order>");
        System.out.println("items: " + jdom.stringify(jdom.findElements(doc, "//item")));
        // The XPath prefix must be bound to its namespace URI through the map; without it
        // "//p:price" has no namespace to resolve.
        System.out.println("price: " + jdom.stringify(jdom.findElements(doc, "//p:price", Map.of("p", "urn:p"))));
        // true asks for indented output, which also trims text content.
        System.out.println("pretty:\n" + jdom.stringify(doc.getRootElement(), true));
    }
}
