/*
 * Flag identifiers, each mapped to an integer id; currently one entry.
 */
package unnamed

enum class FlagId(val id: Int) {
    SHOW_PROMPT(7),
}
