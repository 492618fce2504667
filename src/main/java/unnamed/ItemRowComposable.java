/*
 * Renders the segment label at a given index as a composable lambda that takes a transform, an
 * index, a modifier, the composer and a change mask. It builds its own dirty bits from the
 * incoming mask and lets the composer skip when nothing changed. Otherwise it picks the label's
 * size arguments from the animated flag and the list length.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;

public final class ItemRowComposable implements Lambda5 {
    public final List items;
    public final boolean animated;

    public ItemRowComposable(List list, boolean z) {
        this.items = list;
        this.animated = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i;
        VectorTransform vectorTransform = (VectorTransform) obj;
        int intValue = ((Integer) obj2).intValue();
        Modifier modifier = (Modifier) obj3;
        MediaController mediaController = (MediaController) obj4;
        int intValue2 = ((Integer) obj5).intValue();
        vectorTransform.getClass();
        modifier.getClass();
        int i2 = 2;
        // Each parameter gets a flag pair. If the caller left the transform's bits (mask 6) unset,
        // 4 marks it changed and 2 unchanged; the index uses 32/16 under mask 48 and the modifier
        // 256/128 under mask 384.
        if ((intValue2 & 6) == 0) {
            if (mediaController.changedRef(vectorTransform)) {
                i2 = 4;
            }
            i = i2 | intValue2;
        } else {
            i = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i = i | (mediaController.changedInt(intValue) ? 32 : 16);
        }
        if ((intValue2 & 384) == 0) {
            i |= mediaController.changedRef(modifier) ? 256 : 128;
        }
        // The check compares bits 1, 2, 16, 128 and 1024 against 1170. A changed flag (4, 32 or
        // 256 in place of 2, 16 or 128) clears a compared bit, so the result differs and execution
        // is forced.
        if (mediaController.shouldExecute(i & 1, (i & 1171) != 1170)) {
            List list = this.items;
            // Throws IndexOutOfBoundsException if the index is outside the list.
            SegmentOption segmentOption = (SegmentOption) list.get(intValue);
            Modifier modifierInstance = Modifier.Companion;
            if (this.animated) {
                modifierInstance = vectorTransform.scale(modifierInstance, 1.0f);
            }
            // Non-animated rows pass 18.0f and key 15. Animated rows pass 6.0f with the scaled
            // modifier, and key 13 when the list has more than three items, else 15.
            SegmentsUiKt.SegmentLabel(segmentOption, this.animated ? 6.0f : 18.0f, !this.animated ? IntUtils.toLongKey(15) : list.size() > 3 ? IntUtils.toLongKey(13) : IntUtils.toLongKey(15), modifier.then(modifierInstance), mediaController, 0);
        } else {
            mediaController.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
