/*
 * Part of the backend stand-in (see BackendServer): the call of the net.jalvovia HTTP client's
 * example (GET /library/echo answers the query parameters and the X-Client header that it got),
 * and an HTTPS front for the stand-in, as that client sends only over HTTPS: httpsUrl() starts
 * (once) a TLS server on loopback that passes each call on to the stand-in, with a certificate
 * for 127.0.0.1 that the JDK's keytool makes; trust() is an SSL context that trusts it.
 */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class LibraryRoutes implements BackendServer.Routes {
    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static SSLContext tls;
    private static HttpsServer https;

    @Override
    public void register(BackendServer server) {
        server.on("GET", "/library/echo", request -> {
            JsonObject json = new JsonObject();
            request.queries().forEach(json::addProperty);
            json.addProperty("client", request.header("X-Client"));
            return BackendServer.Reply.ok(json);
        });
    }

    /** The stand-in's address over HTTPS. */
    public static synchronized String httpsUrl() throws Exception {
        if (https == null) {
            https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(trust()));
            https.createContext("/", LibraryRoutes::forward);
            https.start();
        }
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** Holds the front's key and trusts its certificate. */
    public static synchronized SSLContext trust() throws Exception {
        if (tls == null) {
            File store = File.createTempFile("stand-in", ".p12");
            store.delete();
            store.deleteOnExit();
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "EC",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", new String(PASSWORD))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(store)) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        }
        return tls;
    }

    private static void forward(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        URL url = new URL(BackendServer.shared().baseUrl() + exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
        HttpURLConnection call = (HttpURLConnection) url.openConnection();
        call.setRequestMethod(exchange.getRequestMethod());
        exchange.getRequestHeaders().forEach((name, values) -> call.setRequestProperty(name, values.get(0)));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            call.setDoOutput(true);
            try (OutputStream out = call.getOutputStream()) {
                out.write(body);
            }
        }
        int status = call.getResponseCode();
        InputStream in = status < 400 ? call.getInputStream() : call.getErrorStream();
        byte[] reply = in == null ? new byte[0] : in.readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", call.getContentType());
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
