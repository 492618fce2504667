/*
 * Declares a one-method callback that receives a ListenerEvent.
 */
package unnamed;

public interface EventListener5 {
    void onEvent(ListenerEvent event);
}
