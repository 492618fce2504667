/*
 * Holds a line of ten "H" characters, and two such lines joined by a newline.
 */
package unnamed

object SeparatorConstants {
    val SEPARATOR = "H".repeat(10)
    val DOUBLE_SEPARATOR = "$SEPARATOR\n$SEPARATOR"
}
