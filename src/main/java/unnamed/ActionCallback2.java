/*
 * Callback contract that receives a target, an event and an item together.
 */
package unnamed;

public interface ActionCallback2 {
    void invoke(ActionTarget target, ActionEvent event, ActionItem item);
}
