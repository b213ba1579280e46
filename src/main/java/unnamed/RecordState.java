package unnamed;

/**
 * The states RecordUpButton reports while recording.
 */
public enum RecordState {
    start, slideUp, shortTime, longTime, finish
}
