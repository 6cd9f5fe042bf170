/*
 * Helpers for sending an HttpRequest over HttpURLConnection: applyHeaders copies the request
 * headers onto the connection, writeBody streams the body, gzip-compressed when the headers ask
 * for it, and readStream collects a response into a string. Headers must be applied before
 * writeBody, because getOutputStream connects and request properties cannot be set after that.
 */
package app.errorreport;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

class HttpUtils {
    // Reads the whole stream line by line and closes it
    static String readStream(InputStream inputStream) throws IOException {
        // A null stream yields an empty string rather than an exception.
        if (inputStream == null) {
            return "";
        }

        BufferedReader reader = null;
        try {
            StringBuilder builder = new StringBuilder();
            // InputStreamReader without a charset uses the platform default.
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // readLine strips line terminators and none are re-added, so a two-line response comes
            // back as one joined line.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } finally {
            // Closing the reader also closes the stream; the second close covers a failure before
            // the reader existed.
            closeQuietly(reader);
            closeQuietly(inputStream);
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ex) {
            Log.e("ExampleNetwork", "Unable to close the stream", ex);
        }
    }

    static void writeBody(HttpRequest request, HttpURLConnection con) throws IOException {
        // A null or empty body writes nothing and leaves output disabled on the connection.
        if (!TextUtils.isEmpty(request.body)) {
            DataOutputStream wr = null;
            try {
                con.setDoOutput(true);
                // Compression follows the content-encoding header, its key matched ignoring case;
                // the gzip field on the request is not consulted here.
                boolean isGzipped = false;
                for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                    if ("content-encoding".equalsIgnoreCase(entry.getKey())
                            && "gzip".equals(entry.getValue())) {
                        isGzipped = true;
                    }
                }
                if (isGzipped) {
                    wr = new DataOutputStream(new GZIPOutputStream(con.getOutputStream()));
                } else {
                    wr = new DataOutputStream(con.getOutputStream());
                }
                // The body is encoded as UTF-8 so non-Latin-1 text survives intact.
                wr.write(request.body.getBytes("UTF-8"));
                wr.flush();
            } finally {
                // Closing the wrapper also finishes a gzip stream and writes its trailer, so it
                // runs even after a failed write.
                closeQuietly(wr);
            }
        }
    }

    static void applyHeaders(HttpRequest request, HttpURLConnection con) {
        for (Map.Entry<String, String> entry : request.headers.entrySet()) {
            // setRequestProperty replaces any earlier value for the same key, so each header key
            // ends up with one value.
            con.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }
}
