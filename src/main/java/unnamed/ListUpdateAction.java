/*
 * Captures the arguments of SegmentsUiKt.SegmentList, so it can be called again later with a
 * MediaController supplied at that time.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListUpdateAction implements Function2 {
    public final List items;
    public final byte defaults;
    public final Modifier modifier;
    /**
     * Narrowed from int, as defaults is to byte, so only the low 16 and 8 bits survive.
     */
    public final short changed;
    public final boolean flag;

    public ListUpdateAction(List list, Modifier modifier2, boolean z, int i, int i2) {
        this.items = list;
        this.modifier = modifier2;
        this.flag = z;
        this.changed = (short) i;
        this.defaults = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController mediaController = (MediaController) obj;
        ((Integer) obj2).getClass();
        // The low bit of changed is set before IntUtils.withDefaultBit, e.g. 6 becomes 7.
        SegmentsUiKt.SegmentList(this.items, this.modifier, this.flag, mediaController, IntUtils.withDefaultBit(((int) this.changed) | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
