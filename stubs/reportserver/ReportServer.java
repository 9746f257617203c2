// Replacement for the analytics report server, on 127.0.0.1: it answers
// {"status":"success","requestId":...} for an event with an app id and a name, and 400 with an error
// status for any other body; it keeps and prints the events it took.
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReportServer {
    /** The port that the manifest's report_url names. */
    public static final int PORT = 18765;
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ReportServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/report", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code = 400;
        String answer = "{\"status\":\"error\"}";
        try {
            JSONObject event = new JSONObject(body);
            if (!event.optString("appId").isEmpty() && !event.optString("event").isEmpty()) {
                received.add(event);
                System.out.println("report server took " + body);
                code = 200;
                answer = new JSONObject().put("status", "success").put("requestId", UUID.randomUUID()).toString();
            }
        } catch (JSONException e) {
            System.out.println("report server refused " + body);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
