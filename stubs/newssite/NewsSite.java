/*
 * Stand-in for the news site that the feed tabs read, which can't be reached from here: serves
 * the files under a folder (stubs/newssite: the three feeds under ar/ and their images) on
 * 127.0.0.1 at a free port. Feeds go out as RSS in UTF-8 with ${site} in them replaced by the
 * stand-in's own address, images as PNG, and anything else is 404.
 */
package newssite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class NewsSite {
    private final Path root;
    private final HttpServer server;

    public NewsSite(Path root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The address to give the app as feed.host, such as http://127.0.0.1:40123. */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
        String name = String.valueOf(file.getFileName());
        boolean feed = name.equals("rss");
        if (!(feed || name.endsWith(".png")) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        if (feed) {
            body = new String(body, StandardCharsets.UTF_8).replace("${site}", address()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", feed ? "application/rss+xml; charset=utf-8" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
