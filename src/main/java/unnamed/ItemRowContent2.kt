/*
 * Renders one row option per list index, given the index and the scope it is rendered in. The
 * entry at that index is compared with selectedItem, and the result picks the background and text
 * colors. A click action and a selection semantics action are kept across recompositions and
 * rebuilt only when their inputs change. The row is drawn as padded 14 sp text on a clipped
 * background. When the composer reports that neither the scope nor the index changed, the body is
 * skipped.
 */
package unnamed

import com.daltarel.freepik.R
import java.util.ArrayList

/**
 * Item content for a row of options: a clickable label whose colors
 * show whether the option is the selected one.
 */
class ItemRowContent2(
    val items: ArrayList<*>,
    val selectedItem: ChipOption,
    val onItemClick: OneArgFunction<*, *>,
) : ComposeFunction4<ListItemScope, Int, Composer2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: ListItemScope,
        index: Int,
        composer: Composer2,
        changed: Int,
    ) {
        // When the scope bits (mask 6) are not supplied in changed, the composer compares the
        // scope itself: 4 means changed, 2 means unchanged.
        var dirty = if (changed and 6 == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index gets the same treatment in bits 0x30: 32 means changed, 16 means unchanged;
        // with changed = 0 and nothing changed, dirty ends up as 18.
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 0x92)) {
            // The index must lie within items and the entry must be a ChipOption, otherwise this
            // throws.
            val itemToRender = items[index] as ChipOption
            composer.startReplaceGroup(-2056542835)
            val isSelected = itemToRender == selectedItem

            val label = CountUtils.text(composer, itemToRender.labelRes())

            val backgroundColor = ColorResources.resolveColor(
                composer,
                if (isSelected)
                    R.color.mc_text_foreground_1
                else
                    R.color.mc_surface_panel
            )

            val context = BackgroundModifiers.background(
                ClipModifiers.clip(ComposeTheme.Root, ItemShape.value),
                backgroundColor,
                DefaultShape.value
            )

            // Remembered click action, recreated when the callback or the option changes.
            val onClick = onItemClick
            // Remembered slots are read in the same order on every composition, so this read must
            // stay ahead of the semantics one; an empty slot means this is the first composition.
            val clickInvalid = composer.changed(onClick) or composer.changedInt(itemToRender.ordinal)
            var clickAction = composer.rememberedValue()
            if (clickInvalid || clickAction === Composer2.ComposerCompanion.EmptySlot) {
                clickAction = OptionClickAction(onClick, itemToRender, 0.toByte())
                composer.updateRememberedValue(clickAction)
            }

            val context2 = androidx.compose.foundation.b.d(
                context,
                false,
                null,
                null,
                clickAction as NoArgFunction<Unit>,
                15
            )

            // The semantics action is keyed only on the selection flag, so it is rebuilt only when
            // the row gains or loses selection.
            val selectedChanged = composer.changedBoolean(isSelected)
            var semanticsAction = composer.rememberedValue()
            if (selectedChanged || semanticsAction === Composer2.ComposerCompanion.EmptySlot) {
                semanticsAction = SelectionSemantics(isSelected)
                composer.updateRememberedValue(semanticsAction)
            }

            TextComponent.render(
                label,
                PaddingUtils.padding(
                    SemanticsModifiers.semantics(
                        context2,
                        false,
                        semanticsAction as OneArgFunction<Any?, Unit>
                    ),
                    14.0f,
                    8.0f
                ),
                ColorResources.resolveColor(
                    composer,
                    if (isSelected)
                        R.color.mc_surface_page
                    else
                        R.color.mc_text_foreground_2
                ),
                TextUnits.sp(14),
                FontWeights.itemWeight,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                1597440,
                24576,
                245672
            )
            // Closes the replace group opened before the body, so the two calls must stay paired.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
