package unnamed;

/**
 * Empty base of the adapter header beans (SponsorHeaderBean); it has no members of its own.
 */
public class HeaderBean {
}
