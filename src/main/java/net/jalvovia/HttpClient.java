/*
 * Performs HTTPS requests off the caller's thread and reports back through HttpCallback. send
 * hands performRequest to RequestDispatcher on the NETWORK executor, with delivery on the MAIN
 * executor. performRequest builds the URL via openConnection, applies headers and body through
 * HttpUtils, then reads either the success body or the error stream. Exceptions inside
 * performRequest are folded into an HttpResult, so HTTP errors and I/O failures normally reach
 * onSuccess, and callers must check isSuccess.
 */
package net.jalvovia;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpClient {

    public static void send(HttpRequest request, HttpCallback callback) {
        try {
            // NETWORK and MAIN differ, so the dispatcher re-posts the callback to the main
            // executor instead of running it on the network thread.
            RequestDispatcher.getInstance().execute(ThreadType.NETWORK, ThreadType.MAIN, () -> performRequest(request), new ResponseCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult result) {
                    if (callback != null) callback.onSuccess(result);
                }

                @Override
                public void onFailure(Exception error) {
                    if (callback != null) callback.onError(error);
                }
            });
        } catch (Exception throwable) {
            callback.onError(throwable);
        }
    }

    private static String readResponse(HttpURLConnection connection) throws IOException {

        // Only an exact lowercase gzip Content-Encoding triggers decompression; any other value,
        // or none, reads the raw stream.
        if ("gzip".equals(connection.getContentEncoding())) {
            InputStream inputStream = new GZIPInputStream(connection.getInputStream());
            return HttpUtils.readStream(inputStream);
        } else {
            return HttpUtils.readStream(connection.getInputStream());
        }
    }

    private static URLConnection openConnection(HttpRequest request) throws HttpStatusException, IOException {

        if (!request.url.startsWith("http"))
            throw new HttpStatusException("There is no HOST for the provided url: " + request.url);

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(request.url);

        boolean hasParams = request.params != null && !request.params.isEmpty();
        if (hasParams) {
            int index = 0;
            for (Map.Entry<String, String> entry : request.params.entrySet()) {
                try {
                    if (index == 0) urlBuilder.append("?");
                    else urlBuilder.append("&");
                    urlBuilder.append(String.format("%s=%s", entry.getKey(), URLEncoder.encode(entry.getValue(), "UTF-8")));
                    index++;
                } catch (UnsupportedEncodingException ignored) {
                }
            }
        }

        URL url = new URL(urlBuilder.toString());
        URLConnection conn = url.openConnection();
        conn.setConnectTimeout(request.connectTimeout);
        conn.setReadTimeout(request.readTimeout);
        conn.setDoInput(true);
        conn.setUseCaches(true);
        return conn;
    }

    /**
     * Does not throw Exceptions: URL checks, non-HTTPS connections, I/O failures and status reads
     * all end as an HttpResult.
     */
    private static HttpResult performRequest(HttpRequest request) {

        HttpsURLConnection connection = null;

        try {

            URLConnection urlConnection = openConnection(request);
            if (!(urlConnection instanceof HttpsURLConnection))
                throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
            connection = (HttpsURLConnection) urlConnection;

            connection.setRequestMethod(request.method);

            HttpUtils.applyHeaders(request, connection);
            HttpUtils.writeBody(request, connection);

            connection.connect();
            // getResponseCode blocks until the status line arrives, bounded by the request's
            // connect and read timeouts.
            final int responseCode = connection.getResponseCode();
            boolean isSuccess = responseCode >= 200 && responseCode < 300;

            HttpStatusException error = null;
            String body = null;

            if (isSuccess) {
                String response = readResponse(connection);
                body = response;

            } else {
                // For non-2xx codes the text comes from the error stream; when that stream is null
                // readStream returns an empty string, so errorBody is not null here.
                String errorMessage = HttpUtils.readStream(connection.getErrorStream());
                error = new HttpStatusException("Http Error", errorMessage, responseCode);
            }

            return new HttpResult(responseCode, body, error);

        } catch (Exception exception) {
            // The original exception stays as the cause, and both the result and the exception
            // carry status code -998.
            return new HttpResult(HttpResult.EXCEPTION_ERROR, null, new HttpStatusException("Exception", exception));

        } finally {

            // disconnect runs on every path, after any body has already been read fully into a
            // String.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
