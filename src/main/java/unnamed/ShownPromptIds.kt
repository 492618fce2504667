/*
 * Holds a fixed read-only set of six integer prompt ids.
 */
package unnamed

object ShownPromptIds {
    val ids = setOf(422001, 422004, 422039, 422040, 422041, 422042)
}
