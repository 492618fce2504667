/*
 * A predicate that returns true when a state equals the captured state, with two nulls counting as
 * equal.
 */
package unnamed

class StateEqualityPredicate(
    private val stateForContent: Any?
) : Function1<Any?, Boolean> {

    override operator fun invoke(state: Any?): Boolean = state == stateForContent

}
