package unnamed;

/**
 * Single-method callback notified with a CallbackEvent.
 */
public interface EventCallback2 {
    void notifyEvent(CallbackEvent event);
}
