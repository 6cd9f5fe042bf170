/*
 * Exception that carries an HTTP status and an optional error body. The one- and two-argument
 * constructors set statusCode to HttpResult.EXCEPTION_ERROR (-998) for failures without a
 * response. Only the three-argument form records a real server code and body, so errorBody stays
 * null otherwise.
 */
package net.jalvovia;

public class HttpStatusException extends Exception {

    public final int statusCode;
    public String errorBody;

    public HttpStatusException(String message) {
        super(message);
        this.statusCode = HttpResult.EXCEPTION_ERROR;
    }

    public HttpStatusException(String message, Throwable ex) {
        super(message, ex);
        this.statusCode = HttpResult.EXCEPTION_ERROR;
    }

    public HttpStatusException(String message, String body, int statusCode) {
        super(message);
        this.statusCode = statusCode;
        this.errorBody = body;
    }

    @Override
    public String toString() {
        return "HttpStatusException{" +
                "code=" + statusCode +
                ", errorBody='" + errorBody + "'}'" +
                super.toString();
    }
}
