/*
 * Holds one shared CompositionLocalKey built from ActionContext(14) and 1.
 */
package unnamed

object DefaultOptionsHolder {
    @JvmField
    val defaultOptions =
        CompositionLocalKey(ActionContext(14), 1)
}
