/*
 * Bundles the outcome of a constraint check. DEFAULT_RESULT has every field at its default, so it
 * equals ConstraintResult().
 */
package unnamed

data class ConstraintResult(
    val disabled: Boolean = false,
    val hidden: Boolean = false,
    val forcedValue: Any? = null,
    val maxLimit: Int? = null,
    val disabledMessage: String? = null
) {
    companion object {
        val DEFAULT_RESULT = ConstraintResult(
            disabled = false,
            hidden = false
        )
    }
}
