/*
 * Implements a Function0 whose action is fixed at construction by mode. Mode 0 updates the owner's
 * selection state with true and returns Boolean.TRUE. Every other mode asks the owner's layout
 * node for a relayout unless its t field is true, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NodeInvokable implements Function0 {
    public final byte mode;
    public final SelectionController owner;

    public NodeInvokable(SelectionController selectionController, byte mode) {
        this.mode = mode;
        this.owner = selectionController;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0 -> {
                owner.selectionState.update(true);
                return Boolean.TRUE;
            }

            default -> {
                SelectionController selectionController = owner;
                LayoutNode layoutNode = NodeChainKt.requireLayoutNode(selectionController);
                if (!layoutNode.t) {
                    NodeOwners.requireOwner(layoutNode).requestRelayout(layoutNode);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
