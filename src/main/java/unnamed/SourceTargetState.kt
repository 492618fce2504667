/*
 * Groups mutable values for a named source and target: two boolean states, source alpha and offset
 * starting at 0, target alpha at 1, two rulers and four timestamps.
 */
package unnamed

internal class SourceTargetState(name: String) {
    val enabledState: StateValueHolder<Boolean> = ComposeHelpers2.createState(true)
    val disabledState: StateValueHolder<Boolean> = ComposeHelpers2.createState(false)

    val sourceAlpha: FloatValueHolder = FloatValueHolder(0f)
    val sourceOffset: LongValueHolder = LongValueHolder(0L)
    val targetAlpha: FloatValueHolder = FloatValueHolder(1f)
    /**
     * The labels derive from name, so "fade" gives "fade source" and "fade target".
     */
    val sourceAnimatable: CombinedRulers = CombinedRulers("$name source")
    val targetAnimatable: CombinedRulers = CombinedRulers("$name target")

    var sourceStartTime: Long = -1 // uninitialized
    var sourceEndTime: Long = -1 // uninitialized
    var targetStartTime: Long = -1 // uninitialized
    var targetEndTime: Long = -1 // uninitialized
}
