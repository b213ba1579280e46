package unnamed;

/**
 * Stand-in for ExoPlayer's PlaybackException (not served by any registry here): the error a
 * {@link Player} reports to {@link Player.PlayerListener#onPlayerError}, with ExoPlayer's error
 * code numbers.
 */
public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;
    public static final int ERROR_CODE_DECODING_FAILED = 4003;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
