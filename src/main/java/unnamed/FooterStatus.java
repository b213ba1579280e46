package unnamed;

/**
 * The list adapters' footer row: hidden, loading more, or nothing more to load.
 */
public enum FooterStatus {
    gone, loading, noMore
}
