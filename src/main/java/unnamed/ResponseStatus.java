package unnamed;

/**
 * The status of an HTTP response.
 */
public class ResponseStatus {
    public final int statusCode;

    public ResponseStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
