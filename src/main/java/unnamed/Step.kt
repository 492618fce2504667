/*
 * Declares a step that exposes a range, labels, a value, an outcome and the next step.
 */
package unnamed

interface Step {

    fun descriptor(): IntRange

    fun outcome(): Outcome

    fun labels(): List<String>

    fun getValue(): String

    fun next(): Step

    class Outcome(
        val next: Step?,
    )
}
