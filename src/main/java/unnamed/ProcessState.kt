/*
 * A sealed process-state type whose only case is a start state that prints as "Start".
 */
package unnamed

sealed interface ProcessState {
    data object StartState : ProcessState {
        override fun toString(): String = "Start"
    }
}
