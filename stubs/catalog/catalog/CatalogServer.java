// Stand-in for the promoted-apps catalog server behind InteradUrlEndPointsInterface.interAd, which
// can't be had here. It serves that URL's path on this machine's loopback address and builds the
// reply from a data file of one app a line: package, title and icon URL, tab-separated.
// The app reaches it through the JVM's http.proxyHost and http.proxyPort.
package catalog;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CatalogServer implements AutoCloseable {
    private final HttpServer server;

    /** Starts serving the path of url from file, on a free port. */
    public CatalogServer(String url, Path file) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(new URL(url).getPath(), exchange -> {
            byte[] body = reply(file).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** {"success":1,"response":[{"img_url":…,"title":…,"package":…},…]}, success 0 when empty. */
    private static String reply(Path file) throws IOException {
        try {
            JSONArray apps = new JSONArray();
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t");
                if (fields.length == 3) {
                    apps.put(new JSONObject().put("package", fields[0]).put("title", fields[1])
                            .put("img_url", fields[2]));
                }
            }
            return new JSONObject().put("success", apps.length() > 0 ? 1 : 0)
                    .put("response", apps).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
