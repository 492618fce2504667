/*
 * Lists the allowed batch sizes, the preselected size, an optional cap and an optional
 * unlimited-mode limit. DEFAULT offers 1 or 2 and starts at 1.
 */
package unnamed

data class RelightBatchConfig(
    val values: List<Int>,
    val default: Int,
    val max: Int?,
    val unlimitedModeLimit: Int?
) {
    companion object {
        val DEFAULT = RelightBatchConfig(
            values = listOf(1, 2),
            default = 1,
            max = 2,
            unlimitedModeLimit = 1
        )
    }
}
