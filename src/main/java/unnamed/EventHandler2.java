/*
 * Callback type with one method that receives an Event.
 */
package unnamed;

public interface EventHandler2 {
    void handle(Event event);
}
