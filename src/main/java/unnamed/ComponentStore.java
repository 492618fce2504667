package unnamed;

/**
 * Implementations manage sessions, state, config and callbacks behind this contract.
 */
public interface ComponentStore {
    StoreSession createSession(SessionRequest request);

    StoreState getState();

    boolean isActive();

    boolean isEnabled();

    void reset();

    void setConfig(StoreConfig config);

    void setListener(StoreListener listener);

    void setObserver(StoreObserver observer);

    boolean canHandle(StoreState state);
}
