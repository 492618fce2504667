/*
 * Chains a PointerHandlerElement for handler only when condition is true; otherwise it chains
 * ComposeTheme.
 */
package unnamed

fun ComposeTheme.thenIf(condition: Boolean, handler: PointerInputHandler): ComposeTheme =
    then(if (condition) PointerHandlerElement(handler) else ComposeTheme)
