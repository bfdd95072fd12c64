/*
 * Runs a local HTTP server for tests. file() and page() register a path with fixed bytes, and
 * every request to that path goes through serve(). serve() logs the path and any Range header in
 * requests, answers a Range with 206 from the parsed start offset, and can stall or truncate the
 * response. hold() and cut() arm a path for its next request only, because serve() removes the
 * gate and the cut as it uses them, so both must be armed before that request arrives. url() reads
 * back the port the system picked, so URLs hold only from construction until close().
 */
package com.ralnolix.gallerypic;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** A web server on 127.0.0.1 that serves pages and files, honours Range and records requests. */
final class TestServer implements AutoCloseable {
    private final HttpServer server;
    /** Each request's path, with its Range header when it had one. */
    final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Gates armed by hold(), keyed by path; serve() takes each one out as it uses it.
     */
    private final Map<String, CountDownLatch> gates = new ConcurrentHashMap<>();
    /**
     * Byte limits armed by cut(), each used by only the next response of its path.
     */
    private final Map<String, Integer> cuts = new ConcurrentHashMap<>();

    TestServer() throws IOException {
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool, so a request held at a gate does not stop other requests from being
        // served.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    String page(String path, String head) {
        return file(path, ("<html><head>" + head + "</head><body></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Serves data at path and gives its URL. */
    String file(String path, byte[] data) {
        // createContext matches by path prefix, so a path also serves the paths below it;
        // registering the same path twice throws.
        server.createContext(path, exchange -> serve(exchange, path, data));
        return url(path);
    }

    /** The body of path waits until the gate is opened. */
    CountDownLatch hold(String path) {
        CountDownLatch gate = new CountDownLatch(1);
        gates.put(path, gate);
        return gate;
    }

    /** The next response of path breaks off after this many bytes. */
    void cut(String path, int bytes) {
        cuts.put(path, bytes);
    }

    private void serve(HttpExchange exchange, String path, byte[] data) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        requests.add(range == null ? path : path + " " + range);
        // Takes the start from the header's digits, which expects the form bytes=N- that
        // DownloadRunnable sends: bytes=100- gives 100.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        // Declares what remains from the start: 1000 bytes asked with bytes=100- gives 206 with a
        // length of 900.
        exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
        // The headers go out before the gate, so a client sees the response begin and then waits
        // for the body.
        CountDownLatch gate = gates.remove(path);
        try {
            if (gate != null) {
                // Waits at most ten seconds, then sends the body whether or not the gate was
                // opened.
                gate.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Integer cut = cuts.remove(path);
        OutputStream body = exchange.getResponseBody();
        // A cut counts from the start offset: cut 10 with bytes=100- writes bytes 100 to 109. A
        // cut larger than what remains makes write throw.
        body.write(data, from, cut == null ? data.length - from : cut);
        body.flush();
        // A short body fails the close, and the server drops the connection.
        exchange.close();
    }

    @Override
    public void close() {
        // Delay 0 stops at once, without waiting for open exchanges.
        server.stop(0);
    }
}
