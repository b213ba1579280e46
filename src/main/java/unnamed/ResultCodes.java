package unnamed;

/**
 * Result codes screens give their caller through setResult (apart from RESULT_OK / RESULT_CANCELED).
 */
public class ResultCodes {
    /** The sponsor screen was closed by its close button. */
    public static final int SPONSOR_CLOSE = 1001;
}
