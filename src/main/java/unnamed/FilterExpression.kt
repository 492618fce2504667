/*
 * Defines an immutable tree of filter conditions over named fields. Leaves test one field by
 * equality, emptiness, containment, item matching or a numeric bound. Always and Never are
 * constant leaves, and And, Or and Not combine subtrees into larger expressions.
 */
package unnamed

sealed class FilterExpression {
    data object Always : FilterExpression()
    data object Never : FilterExpression()
    data class Equals(val field: String, val value: Any?) : FilterExpression()
    data class NotEquals(val field: String, val value: Any?) : FilterExpression()
    data class Empty(val field: String) : FilterExpression()
    data class Filled(val field: String) : FilterExpression()
    data class Contains(val field: String, val value: Any?) : FilterExpression()
    data class ContainsItemMatching(val field: String, val matcher: Map<String, Any?>) : FilterExpression()
    /**
     * The primary constructor is private, so callers write LessThan(5, "age"), while the field
     * still comes first in the properties, equality and copy.
     */
    data class LessThan private constructor(val field: String, val threshold: Number) : FilterExpression() {
        // Public constructor takes the threshold first
        constructor(threshold: Number, field: String) : this(field, threshold)
    }
    data class GreaterThan private constructor(val field: String, val threshold: Number) : FilterExpression() {
        // Public constructor takes the threshold first
        constructor(threshold: Number, field: String) : this(field, threshold)
    }
    /**
     * There are only binary nodes, so longer chains nest, for example And(a, And(b, c)).
     */
    data class And(val left: FilterExpression, val right: FilterExpression) : FilterExpression()
    data class Or(val left: FilterExpression, val right: FilterExpression) : FilterExpression()
    data class Not(val inner: FilterExpression) : FilterExpression()
}
