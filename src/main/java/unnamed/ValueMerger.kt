/*
 * Takes text and content each from current, or from fallback when current or that field is null;
 * fallback must then be non-null.
 */
package unnamed

object ValueMerger : (StateValue?, StateValue?) -> StateValue {
    override fun invoke(
        current: StateValue?,
        fallback: StateValue?,
    ): StateValue {
        val left = current?.text ?: fallback!!.text
        val right = current?.content ?: fallback!!.content
        return StateValue(left, right)
    }
}
