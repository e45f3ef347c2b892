package backend;

/** Part of the backend stand-in: a server error, answered in the envelope with its code and message. */
public class BackendError extends RuntimeException {
    /** Something the request names does not exist. */
    public static final int NOT_FOUND = 1007;

    public final int code;

    public BackendError(int code, String message) {
        super(message);
        this.code = code;
    }
}
