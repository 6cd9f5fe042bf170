/*
 * Plain holder for one outgoing HTTP request that HttpUtils reads through its package-visible
 * fields. Null header or parameter maps become empty HashMaps, so later iteration needs no null
 * checks.
 */
package app.errorreport;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    String url;
    String method;
    Map<String, String> headers;
    Map<String, String> params;
    String body;
    boolean gzip = true;

    public HttpRequest(String url, String method, Map<String, String> headers, Map<String, String> params, String body) {
        this(url, method, headers, params);
        this.body = body;
    }

    public HttpRequest(String url, String method, Map<String, String> headers, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.headers = headers == null ? new HashMap<String, String>() : headers;
        this.params = params == null ? new HashMap<String, String>() : params;
    }

    public void setGzip(boolean gzip) {
        this.gzip = gzip;
    }

    public String getMethod() {
        return method;


    }

    /**
     * Writes into the stored headers map, which is the caller's own map when one was given;
     * writeBody compresses because of this header, and setGzip does not add it.
     */
    public void enableGzip() {
        headers.put("content-encoding", "gzip");
    }
}
