package unnamed;

/** A reflective field access that failed; the cause is the original error. */
public class FieldAccessException extends RuntimeException {

    public FieldAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
