/*
 * Low-level helpers that HttpClient calls in order on one connection: applyHeaders, then writeBody
 * before connect, then readStream on the response or error stream. writeBody and readStream close
 * the streams they use, so each stream can be consumed only once.
 */
package net.jalvovia;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

class HttpUtils {

    /**
     * Must run before connect, because a connection refuses setRequestProperty once it is
     * connected.
     */
    static void applyHeaders(HttpRequest request, HttpURLConnection conn) {

        Set<Map.Entry<String, String>> headers = request.headers.entrySet();
        for (Map.Entry<String, String> entry : headers) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    static void writeBody(HttpRequest request, HttpURLConnection conn) throws IOException {
        // A null or empty body skips output entirely, so a request without a body never opens an
        // output stream.
        if (!TextUtils.isEmpty(request.body)) {
            // setDoOutput has to come before getOutputStream, or the stream cannot be obtained.
            conn.setDoOutput(true);
            DataOutputStream wr = null;
            try {
                // The key is matched ignoring case, so "Content-Encoding" also enables gzip.
                boolean isGzipped = false;
                // The value must be exactly lowercase gzip; a value of GZIP sends the body
                // uncompressed.
                for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                    if ("content-encoding".equalsIgnoreCase(entry.getKey())
                            && "gzip".equals(entry.getValue())) {
                        isGzipped = true;
                    }
                }
                if (isGzipped) {
                    wr = new DataOutputStream(new GZIPOutputStream(conn.getOutputStream()));
                } else {
                    wr = new DataOutputStream(conn.getOutputStream());
                }
                // The body is written as UTF-8 bytes.
                wr.write(request.body.getBytes("UTF-8"));
                wr.flush();
            } finally {
                // Closing the DataOutputStream also closes the GZIPOutputStream beneath it, which
                // writes the gzip trailer; without the close the compressed body would be
                // truncated.
                closeQuietly(wr);
            }
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * A null stream gives an empty string, which HttpClient relies on when getErrorStream returns
     * null.
     */
    static String readStream(InputStream is) throws IOException {
        if (is == null) return "";

        StringBuilder sb = new StringBuilder();
        BufferedReader r = null;
        try {
            // No charset is given, so bytes decode with the platform default charset.
            r = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line terminators and the loop does not add them back, so a body of
            // a\nb comes back as ab.
            while ((line = r.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            closeQuietly(r);
            closeQuietly(is);
        }
    }
}
