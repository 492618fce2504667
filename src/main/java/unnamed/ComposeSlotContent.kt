/*
 * Acts as a three-argument function that decorates an inner text field: it checks the changed
 * flags, remembers a decoration lambda, and hands every constructor value to
 * SlotDefaults.instance.content, or skips the group.
 */
package unnamed

internal class ComposeSlotContent(
    private val label: String,
    private val enabled: Boolean,
    private val checked: Boolean,
    private val shape: SlotShape,
    private val colors: SlotColors,
    private val isError: Boolean,
    private val leadingContent: ((GroupComposer, Int) -> Unit)?,
    private val trailingContent: ((GroupComposer, Int) -> Unit)?,
    private val supportingContent: ((GroupComposer, Int) -> Unit)?,
    private val textStyle: SlotTextStyle,
    private val interactionSource: InteractionSourceHolder,
) : ((GroupComposer, Int) -> Unit, GroupComposer, Int) -> Unit {
    override fun invoke(
        innerTextField: (GroupComposer, Int) -> Unit,
        composer: GroupComposer,
        changed: Int,
    ) {
        var i = changed
        // When both bits of 0x6 are clear, the state of innerTextField is unknown, so
        // composer.changed decides it: 0x4 means changed, 0x2 means unchanged.
        if ((changed and 0x6) == 0) {
            i = i or if (composer.changed(innerTextField)) 0x4 else 0x2
        }
        // Example: changed 0x10 with an unchanged innerTextField gives i = 0x12; masking with 0x13
        // yields 18, so the second argument is false.
        if (composer.shouldExecute(i and 0x1, (i and 0x13) != 18)) {
            val decoration = rememberSlotLambda(
                -656940872,
                ComposeSlotDecoration(enabled, isError, colors, textStyle, interactionSource),
                composer,
            )
            // The final flag shifts the innerTextField bits from 0x6 up to 0x30 and masks off the
            // rest, so i = 0x4 passes 0x20.
            SlotDefaults.instance.content(
                label,
                innerTextField,
                enabled,
                checked,
                shape,
                colors,
                isError,
                leadingContent,
                trailingContent,
                supportingContent,
                textStyle,
                null,
                decoration,
                composer,
                (i shl 0x3) and 0x70,
            )
        } else {
            composer.skipGroup()
        }
    }
}
