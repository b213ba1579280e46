package unnamed;

/**
 * Answer of one ApiClient request, delivered on the main thread.
 */
public interface ApiCallback<T> {

    /** The server answered code 1; data is the envelope's data. */
    void onSuccess(T data);

    /**
     * Anything else: the HTTP status (0 when no answer came), the exception if one was thrown, the
     * server's code as text ("-1" when there was none) and the message to show.
     */
    void onError(int httpStatus, Throwable throwable, String code, String msg);
}
