package http;

/**
 * What a failed response's body held, as text: the JSON of the backend's error, if any.
 */
public class ResponseMeta {
    private final String rawResponse;

    public ResponseMeta(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public String getJson() {
        return rawResponse;
    }
}
