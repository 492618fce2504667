/*
 * Invoking the object emits its fixed hover-enter interaction into the given interaction source.
 */
package unnamed

internal class ClickableHoverEnterAction(
    private val interactionSource: ModifierStateHolder,
    private val interaction: HoverEnterInteraction
) {
    suspend operator fun invoke() {
        interactionSource.emit(interaction)
    }
}
