/*
 * Two generation modes, each paired with a lowercase string value.
 */
package unnamed

enum class GenerationMode(val value: String) {
    BASIC("basic"),

    MULTISHOT("multishot")
}
