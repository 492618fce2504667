/*
 * Holds label data built either from a StateOwner with an index and fraction, or from plain
 * strings and lists; readers must cast the untyped fields.
 */
package unnamed

// The two constructors fill the same fields with different kinds of data.
class LabelConfig {
    /**
     * Only the second constructor sets isEnabled and detail; the first leaves them false and null.
     */
    var isEnabled: Boolean = false
    val header: Any?
    val label: Any?
    val value: Any?
    var detail: Any? = null
    val entries: Any?

    constructor(index: Int, fraction: Float, owner: StateOwner) {
        header = owner
        label = IntValueHolder(index)
        value = FloatValueHolder(fraction)
        entries = IndexWindow(index, 30, 100)
    }

    constructor(
        isEnabled: Boolean,
        header: String,
        label: String,
        value: List<*>,
        detail: String,
        entries: List<*>
    ) {
        this.isEnabled = isEnabled
        this.header = header
        this.label = label
        this.value = value
        this.detail = detail
        this.entries = entries
    }
}
