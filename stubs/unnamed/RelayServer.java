// Stand-in for the relay (the maker's server for connected logs, the trusted circle and encrypted backups): only the calls the app makes.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small HTTP server on this machine's loopback address that keeps what the app sends it and
 * answers from that. Start it with {@code new RelayServer(0)} (a free port) and point the app at
 * {@link #baseUrl()} through the "relay" preferences' "base_url" setting.
 */
public final class RelayServer {
    public final HttpServer server;

    public RelayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/mailboxes/", this::mailboxes);
        server.createContext("/v1/backups/", this::backups);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Mailboxes and their messages (connected logs and the trusted circle). */
    private void mailboxes(HttpExchange exchange) throws IOException {
        answer(exchange, 501, "{}");
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Encrypted backups by id, at /v1/backups/{id}: PUT keeps the body sent (salt, iv and
     * ciphertext; the relay never sees the key), GET gives it back, DELETE drops it. An id with
     * nothing kept answers 404.
     */
    private void backups(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/v1/backups/".length());
        if (id.isEmpty() || id.contains("/")) {
            answer(exchange, 404, "{}");
            return;
        }
        switch (exchange.getRequestMethod()) {
            case "PUT":
                backupsById.put(id, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer(exchange, 204, "");
                return;
            case "GET": {
                String backup = backupsById.get(id);
                answer(exchange, backup == null ? 404 : 200, backup == null ? "{}" : backup);
                return;
            }
            case "DELETE":
                answer(exchange, backupsById.remove(id) == null ? 404 : 204, "");
                return;
            default:
                answer(exchange, 405, "{}");
        }
    }

    /** The encrypted backups kept, by backup id. */
    private final Map<String, String> backupsById = new ConcurrentHashMap<>();

    /** Runs the relay on the given port (default 8787) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        RelayServer relay = new RelayServer(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Relay at " + relay.baseUrl());
    }
}
