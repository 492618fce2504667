/*
 * Contract for receiving each ActionData through handleAction.
 */
package unnamed;

public interface ActionListener {
    void handleAction(ActionData actionData);
}
