package net.jalvovia;

import java.util.HashMap;
import java.util.Map;

/**
 * Mutable request description; fields are read directly by HttpClient and HttpUtils in the same
 * package.
 */
public class HttpRequest {

    String url;
    String method;
    Map<String, String> headers;
    Map<String, String> params;
    String body;
    /**
     * Both timeouts are in milliseconds, so 60_000 means 60 seconds.
     */
    int readTimeout = 60_000;
    int connectTimeout = 60_000;

    /**
     * Create an HTTP request.
     *
     * @param method  http method
     * @param url     the url
     * @param headers the header map
     * @param params  the url query params
     */
    public HttpRequest(String method, String url, Map<String, String> headers, Map<String, String> params) {
        super();
        this.method = method;
        this.url = url;
        // Null maps become empty ones so addHeader and applyHeaders never hit a null map.
        if (headers == null) headers = new HashMap<>();
        if (params == null) params = new HashMap<>();
        this.headers = headers;
        this.params = params;
    }

    public HttpRequest(String method, String url, Map<String, String> headers, Map<String, String> params, String body) {
        // Passes headers and params through; null maps become empty ones.
        this(method, url, headers, params);
        this.body = body;
    }

    /**
     * add a header pair to the request
     *
     * @param key   the header name key
     * @param value the header name value
     */
    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    /**
     * Set the read timeout value
     *
     * @param timeout the timeout in milliseconds
     */
    public void setReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    /**
     * Set the connect timeout value
     *
     * @param timeout the timeout in millisecond
     */
    public void setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

}
