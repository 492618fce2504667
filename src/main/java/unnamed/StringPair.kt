/*
 * Holds a required first string and an optional second string.
 */
package unnamed

class StringPair(
    val first: String,
    val second: String?
)
