/*
 * Holds a single HeldState, exposed as viewModelStore.
 */
package unnamed

class StateHolder5(
    val viewModelStore: HeldState,
)
