/*
 * Adapts fragment events into one-argument callbacks. Case 0 forwards a search query to the
 * palette view model, and any other id submits a new list to the adapter. Both return Unit.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ListCallback implements OneArgFunction {
    public final byte caseId;
    public final ColorPaletteSelectorFragment holder;

    public ListCallback(ColorPaletteSelectorFragment fragmentComponentHolder, byte b) {
        this.caseId = b;
        this.holder = fragmentComponentHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                ((String) obj).getClass();
                this.holder.getPaletteViewModel().onAction(new ColorPaletteViewModel.Action.OnSearchQueryChanged((String) obj));
                return Unit.INSTANCE;
            default:
                ((List) obj).getClass();
                this.holder.getAdapter().submitList((List) obj);
                return Unit.INSTANCE;
        }
    }
}
