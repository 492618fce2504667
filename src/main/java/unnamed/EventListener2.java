/*
 * Single-method listener that is handed a FormPageFragment to act on.
 */
package unnamed;

public interface EventListener2 {
    void handleEvent(FormPageFragment formPageFragment);
}
