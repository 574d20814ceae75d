// Stands in for the conference portal server (www.conference-portal.example/MobileApp2019/apiv1/):
// the MasterAPI pages, the DelegateLogin POST, SurveyQuest and file downloads, served from a data
// folder on 127.0.0.1. Page X is <dataDir>/X.json (a JSON array of rows), files are
// <dataDir>/files/<name>, and the token {base} in served JSON becomes http://127.0.0.1:<port>/.
// Run: java stubs/server/PortalServer.java <port> <dataDir>; in-process: PortalServer.start(0, dir).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Every request reaches handle through the single root context, which closes the exchange even
 * when handling throws. JSON answers always go out with HTTP 200 and carry their outcome in the
 * envelope's status and message: a missing MasterAPI page gives status "404", a missing survey
 * gives "200" with no rows, and a failed login gives "Email not found". File downloads instead use
 * a real HTTP 404, and their content type is chosen by file extension.
 */
public class PortalServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Portal stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving on 127.0.0.1 (port 0 = a free port); stop it with server.stop(0). */
    public static HttpServer start(int port, final File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, dataDir);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, File dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Any path prefix (e.g. /MobileApp2019/apiv1/) is ignored: only the last segment counts.
        String name = path.substring(path.lastIndexOf('/') + 1);
        String base = "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
        Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params = form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        }
        if (name.equals("MasterAPI") && "DelegateLogin".equals(params.get("page"))) {
            boolean found = isDelegate(new File(dataDir, "delegates.json"), params.get("name"), params.get("email"));
            sendJson(exchange, "200", found ? "success" : "Email not found", "[]");
        } else if (name.equals("MasterAPI") || name.equals("SurveyQuest")) {
            String page = name.equals("SurveyQuest") ? "Survey" : new File(String.valueOf(params.get("Page"))).getName();
            File file = new File(dataDir, page + ".json");
            // delegates.json is the login list, not a page.
            if (file.isFile() && !page.equals("delegates")) {
                sendJson(exchange, "200", "", readText(file).replace("{base}", base));
            } else {
                sendJson(exchange, name.equals("SurveyQuest") ? "200" : "404", "", "[]");
            }
        } else {
            File file = new File(new File(dataDir, "files"), name);
            if (name.isEmpty() || !file.isFile()) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = name.endsWith(".pdf") ? "application/pdf"
                        : name.endsWith(".png") ? "image/png" : "application/octet-stream";
                send(exchange, 200, type, Files.readAllBytes(file.toPath()));
            }
        }
    }

    /** True when a row of the delegates file has this name and this email (case-insensitive). */
    private static boolean isDelegate(File delegates, String name, String email) throws IOException {
        if (name == null || email == null || !delegates.isFile()) return false;
        String json = readText(delegates);
        int start = json.indexOf('{');
        while (start >= 0) {
            int end = json.indexOf('}', start);
            String row = json.substring(start, end);
            if (name.equals(field(row, "name")) && email.equalsIgnoreCase(field(row, "email"))) return true;
            start = json.indexOf('{', end);
        }
        return false;
    }

    /** The string value of "key" in one flat JSON object (no escapes), or null. */
    private static String field(String row, String key) {
        int at = row.indexOf("\"" + key + "\"");
        if (at < 0) return null;
        int open = row.indexOf('"', row.indexOf(':', at) + 1);
        return row.substring(open + 1, row.indexOf('"', open + 1));
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static void sendJson(HttpExchange exchange, String status, String message, String rows) throws IOException {
        String body = "{\"status\":\"" + status + "\",\"message\":\"" + message + "\",\"data\":" + rows + "}";
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        return out.toByteArray();
    }
}
