package unnamed

interface Step {

    fun descriptor(): StepDescriptor

    fun outcome(): Outcome

    fun labels(): List<String>

    fun getValue(): String

    fun next(): MatchingState

    /**
     * Unlike next(), this next may be null.
     */
    class Outcome(
        val next: MatchingState?,
    )
}
