/*
 * Pairs each render mode with the lowercase string value it carries.
 */
package unnamed

enum class RenderMode(val renderValue: String) {
    PROMPT("prompt"),
    IMAGE("image"),
}
