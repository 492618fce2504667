/*
 * Runs one of two selection actions chosen by tag and returns Boolean.TRUE in both cases. Tag 0
 * marks the selection state active. Any other tag selects the controller's current position in the
 * timeline's media source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleInvoker implements Function0 {
    public final byte tag;
    public final SelectionController controller;

    public ToggleInvoker(SelectionController selectionController, byte tag) {
        this.tag = tag;
        this.controller = selectionController;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        SelectionController selectionController = this.controller;
        switch (tag) {
            case 0:
                selectionController.selectionState.setActive(true);
                break;
            default:
                ModelSelectionCallback modelSelectionCallback = selectionController.host.selectionCallback;
                // The position is read at call time, so later selection changes are picked up.
                int position = selectionController.selection.position;
                ((TimelineState) modelSelectionCallback.target).mediaSource.selectIndex(position);
                Unit unit = Unit.INSTANCE;
                break;
        }
        return Boolean.TRUE;
    }
}
