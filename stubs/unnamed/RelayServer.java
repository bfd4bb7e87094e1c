// Stand-in for the relay (the maker's server for connected logs, the trusted circle and encrypted backups): only the calls the app makes.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        // /v1/mailboxes/{mailbox}[/messages|/accept|/state]
        String[] path = exchange.getRequestURI().getPath().substring("/v1/mailboxes/".length()).split("/");
        String call = path.length > 1 ? path[1] : "";
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
        try {
            JSONObject body = "POST".equals(exchange.getRequestMethod()) ? new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : new JSONObject();
            synchronized (mailboxes) {
                Mailbox mailbox = mailboxes.get(path[0]);
                if (call.isEmpty()) {
                    // The owner creates the mailbox with both tokens; a repeated create is answered again.
                    if (mailbox != null && !mailbox.ownerToken.equals(token)) {
                        answer(exchange, 409, "{}");
                        return;
                    }
                    if (mailbox == null && !token.isEmpty() && token.equals(body.optString("ownerToken"))) {
                        mailboxes.put(path[0], mailbox = new Mailbox(token, body.getString("guestToken"), body.getLong("expiresAt")));
                    }
                    answer(exchange, mailbox == null ? 400 : 201, mailbox == null ? "{}" : new JSONObject().put("state", mailbox.state()).toString());
                    return;
                }
                String sender = mailbox == null ? null : mailbox.ownerToken.equals(token) ? "OWNER" : mailbox.guestToken.equals(token) ? "GUEST" : null;
                if (sender == null) {
                    answer(exchange, mailbox == null ? 404 : 401, "{}");
                    return;
                }
                if ("GET".equals(exchange.getRequestMethod()) && "messages".equals(call)) {
                    long since = Long.parseLong(exchange.getRequestURI().getQuery().replaceFirst("^since=", ""));
                    JSONArray messages = new JSONArray();
                    for (JSONObject message : mailbox.messages) {
                        if (message.getLong("seq") > since) {
                            messages.put(message);
                        }
                    }
                    answer(exchange, 200, new JSONObject().put("state", mailbox.state()).put("messages", messages).toString());
                } else if ("state".equals(call)) {
                    String state = body.optString("state");
                    if (!"REVOKED".equals(state) && !("DECLINED".equals(state) && "GUEST".equals(sender))) {
                        answer(exchange, 400, "{}");
                        return;
                    }
                    mailbox.state = state;
                    answer(exchange, 200, new JSONObject().put("state", state).toString());
                } else if ("accept".equals(call) || "messages".equals(call)) {
                    // Only the guest accepts, and only a pending invitation; a closed mailbox takes no message.
                    if ("accept".equals(call) && (!"GUEST".equals(sender) || !"PENDING".equals(mailbox.state()))
                            || !"accept".equals(call) && !"PENDING".equals(mailbox.state()) && !"ACCEPTED".equals(mailbox.state())) {
                        answer(exchange, "accept".equals(call) ? 409 : 410, new JSONObject().put("state", mailbox.state()).toString());
                        return;
                    }
                    if ("accept".equals(call)) {
                        mailbox.state = "ACCEPTED";
                    }
                    // A message sent again under the same id is kept once.
                    for (JSONObject message : mailbox.messages) {
                        if (message.getString("id").equals(body.getString("id"))) {
                            answer(exchange, 200, message.toString());
                            return;
                        }
                    }
                    JSONObject message = new JSONObject().put("seq", mailbox.messages.size() + 1).put("id", body.getString("id"))
                            .put("sender", sender).put("body", body.getString("body")).put("created", System.currentTimeMillis());
                    mailbox.messages.add(message);
                    answer(exchange, 201, message.toString());
                } else {
                    answer(exchange, 404, "{}");
                }
            }
        } catch (JSONException | RuntimeException e) {
            answer(exchange, 400, "{}");
        }
    }

    public final Map<String, Mailbox> mailboxes = new HashMap<>();

    /** One shared log's mailbox: the owner's and the guest's tokens, its state and its messages, numbered from 1. */
    static final class Mailbox {
        final String ownerToken;
        final String guestToken;
        final long expiresAt;
        String state = "PENDING";
        final List<JSONObject> messages = new ArrayList<>();

        Mailbox(String ownerToken, String guestToken, long expiresAt) {
            this.ownerToken = ownerToken;
            this.guestToken = guestToken;
            this.expiresAt = expiresAt;
        }

        /** An invitation nobody accepted in time has expired. */
        String state() {
            return "PENDING".equals(state) && expiresAt < System.currentTimeMillis() ? "EXPIRED" : state;
        }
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
