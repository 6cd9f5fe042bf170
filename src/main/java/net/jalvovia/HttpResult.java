package net.jalvovia;

public class HttpResult {
    /**
     * code used when the request failed with an exception
     */
    public static final int EXCEPTION_ERROR = -998;
    /**
     * The http response code returned from server
     */
    private final int statusCode;
    /**
     * the response string returned from server
     */
    private final String body;
    /**
     * The {@link HttpStatusException} containing errorBody and statusCode if it was not null.
     */
    private final HttpStatusException error;

    public HttpResult(int statusCode, String body, HttpStatusException error) {
        super();
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    public String getBody() {
        return body;
    }

    /**
     * Uses the same 2xx range as HttpClient; EXCEPTION_ERROR is never success.
     */
    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code=" + statusCode +
                ", response='" + body + '\'' +
                ", errorResponse=" + error +
                ", headers=" + null +
                '}';
    }

    public HttpStatusException getError() {
        return error;
    }
}
