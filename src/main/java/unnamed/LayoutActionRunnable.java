/*
 * Runs one of two actions for a TextInputNode, picked by the kind byte given at construction.
 * Kinds 0 and 1 both look up the node's LayoutNode and ask its owner to schedule a layout update.
 * Any other kind handles a focus request and returns Boolean.TRUE instead of Unit.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;

public final class LayoutActionRunnable implements NoArgFunction {
    public final byte kind;
    public final TextInputNode owner;

    public LayoutActionRunnable(TextInputNode textInputNode, byte b) {
        this.kind = b;
        this.owner = textInputNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutNode layoutNode = NodeLookups.requireLayoutNode(this.owner);
                // No update is scheduled while the layout node's t flag is set.
                if (!layoutNode.t) {
                    LayoutNodeOwners.getOwner(layoutNode).scheduleLayoutUpdate(layoutNode);
                    break;
                }
                break;
            case 1:
                LayoutNode layoutNode2 = NodeLookups.requireLayoutNode(this.owner);
                if (!layoutNode2.t) {
                    LayoutNodeOwners.getOwner(layoutNode2).scheduleLayoutUpdate(layoutNode2);
                    break;
                }
                break;
            default:
                TextInputNode node = this.owner;
                FocusStateHolder focusState = node.focusState;
                FocusRequestHandle focusRequester = node.focusRequester;
                boolean readOnly = node.readOnly;
                // An unfocused node only has findFocusTarget called on its focus requester; a
                // focused, editable node shows the keyboard when a controller is present, and a
                // focused read-only one does nothing.
                if (!focusState.isFocused()) {
                    FocusRequestHandle.findFocusTarget(focusRequester);
                } else if (!readOnly) {
                    KeyboardControl keyboardController = focusState.keyboardController;
                    if (keyboardController != null) {
                        keyboardController.show();
                    }
                }
                return Boolean.TRUE;
        }
        return Unit.INSTANCE;
    }
}
