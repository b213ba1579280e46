package unnamed;

/**
 * ActivityFlowVideo's presenter: exchanges an event (by tag or id) n times on the server.
 */
public interface FlowVideoPresenterContract {
    void onExchange(String id, int n);
}
