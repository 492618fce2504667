/*
 * Adds a toggle action element to the modifier chain, passing every argument through unchanged.
 */
package unnamed

fun Modifier.chainAction(
    value: Boolean,
    interactionTracker: InteractionTracker,
    enabled: Boolean,
    role: AccessRole,
    onValueChange: (Boolean) -> Unit
): Modifier = then(ToggleActionElement(value, interactionTracker, enabled, role, onValueChange))
