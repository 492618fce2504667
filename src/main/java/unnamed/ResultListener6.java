/*
 * Callback interface with one method that receives an AiToolsFragment2 event.
 */
package unnamed;

public interface ResultListener6 {
    void onEvent(AiToolsFragment2 event);
}
