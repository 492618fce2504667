/*
 * Data class pairing a field name with its string value.
 */
package unnamed

data class UpscaleFreeCondition(
    val field: String,
    val value: String
)
