/*
 * Maps each of four filter kinds to its lowercase, hyphenated string.
 */
package unnamed

internal enum class FilterType(val filter: String) {
    FILL("fill"),
    OUTLINE("outline"),
    LINEAL_COLOR("lineal-color"),
    HAND_DRAWN("hand-drawn")
}
