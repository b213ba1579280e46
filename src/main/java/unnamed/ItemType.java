package unnamed;

/**
 * What kind of list item raised an AdapterListener event.
 */
public enum ItemType {
    HEADER, CONTENT_SELECT, OTHER
}
