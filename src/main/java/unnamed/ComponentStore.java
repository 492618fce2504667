/*
 * Declares a store contract: creating sessions, reading and testing state, enabled and active
 * checks, reset, and setters for config, listener and observer.
 */
package unnamed;

public interface ComponentStore {
    Object createSession(Object request);

    StoreState getState();

    boolean isActive();

    boolean isEnabled();

    void reset();

    void setConfig(Object config);

    void setListener(Object listener);

    void setObserver(Object observer);

    boolean canHandle(StoreState state);
}
