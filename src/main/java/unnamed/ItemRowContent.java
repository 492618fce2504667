/*
 * Composes a grid inside a constraint scope. It derives a cell size from the scope's value, the
 * column count and the scale, then draws either a placeholder grid or a fixed-column vertical grid
 * of the items. The grid's item content is remembered across recompositions and rebuilt only when
 * its inputs change, and the whole body is skipped when the composer says nothing relevant
 * changed.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import kotlin.Unit;

public final class ItemRowContent implements ch5 {

    public final byte columns;
    public final float scale;
    public final boolean hasEmptyState;
    public final ArrayList items;
    public final GridState style;
    public final ComposeState onItemSelect;
    public final NoArgFunction onRetry;

    public ItemRowContent(int columns, float scale, boolean hasEmptyState, ArrayList items, GridState style, ComposeState onItemSelect, NoArgFunction onRetry) {
        // The column count is narrowed to a byte, so it must fit in a byte.
        this.columns = (byte) columns;
        this.scale = scale;
        this.hasEmptyState = hasEmptyState;
        this.items = items;
        this.style = style;
        this.onItemSelect = onItemSelect;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        FloatAnimationState BoxWithConstraints = (FloatAnimationState) scopeArg;
        Composer2 composer = (Composer2) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // If the caller has not already encoded whether the scope changed (mask 6), the composer
        // is asked, and 4 (changed) or 2 (unchanged) is OR-ed in.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(BoxWithConstraints) ? 4 : 2;
        }
        // When composer.shouldExecute declines, the group is skipped with skipToGroupEnd and
        // nothing is redrawn.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            float floatValue = BoxWithConstraints.getValue();
            byte columns = this.columns;
            float scale = this.scale;
            // Cell size: available width minus the 8-unit gaps, split per column, divided by the scale
            float itemSize = (floatValue - ((columns - 1) * 8.0f)) / columns / scale;
            boolean hasEmptyState = this.hasEmptyState;
            ArrayList items = this.items;
            // The placeholder appears only when the empty state is allowed and the list is empty;
            // an empty list without the flag gets a grid with no items.
            if (hasEmptyState && items.isEmpty()) {
                composer.startReplaceGroup(867187026);
                PlaceholderGrid.render(columns, itemSize, composer, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group with its own key marks this branch, separate from the placeholder
                // branch's key.
                composer.startReplaceGroup(867286009);
                composer.endReplaceGroup();
                GridColumns.FixedCount gridColumns = new GridColumns.FixedCount(columns);
                ItemArrangement.Spaced horizontalSpacing = new ItemArrangement.Spaced(8.0f, true, new ListenerDispatcher((byte) 24));
                ItemArrangement.Spaced verticalSpacing = new ItemArrangement.Spaced(8.0f, true, new ListenerDispatcher((byte) 24));
                FillElement fillElement = androidx.compose.foundation.layout.b.c;
                // The non-short-circuit | runs every changed check each time, keeping the
                // composer's comparisons in a fixed order; any change, or an empty slot, rebuilds
                // ItemGridContent.
                boolean invalid = composer.changedInstance(items) | composer.changed(this.onItemSelect) | composer.changedFloat(scale) | composer.changed(this.onRetry);
                Object cached = composer.rememberedValue();
                if (invalid || cached == Composer2.ComposerCompanion.EmptySlot) {
                    cached = new ItemGridContent(items, this.onItemSelect, scale, this.onRetry);
                    composer.updateRememberedValue(cached);
                }
                GridLayout.verticalGrid(gridColumns, fillElement, this.style, null, verticalSpacing, horizontalSpacing, null, false, null, (mg5) cached, composer, 1769520, 0, 920);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
