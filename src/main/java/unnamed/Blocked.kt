/*
 * Carries a single rule id as an immutable value with generated equality.
 */
package unnamed

data class Blocked(
        val ruleId: String
    )
