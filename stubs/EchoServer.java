// Stand-in for the web services that HTTP calls: answers every method and path with 200 and a
// body echoing the request's method, path and query, headers and body. A query sleep=MS waits
// that long first. Run: java stubs/EchoServer.java 8080
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EchoServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            Matcher sleep = Pattern.compile("(?:^|&)sleep=(\\d+)").matcher(query == null ? "" : query);
            if (sleep.find()) {
                try {
                    Thread.sleep(Long.parseLong(sleep.group(1)));
                } catch (InterruptedException e) {
                    return;
                }
            }
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + new TreeMap<>(exchange.getRequestHeaders()) + "\n"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = echo.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.out.println("EchoServer on http://localhost:" + args[0]);
    }
}
