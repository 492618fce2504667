/*
 * Single-method callback that is given an UpdatesFragment for each event.
 */
package unnamed;

public interface EventSink {
    void onEvent(UpdatesFragment fragment);
}
