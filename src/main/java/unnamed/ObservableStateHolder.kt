/*
 * A concrete ObservableValue fixed to ObservedState, adding no members of its own.
 */
package unnamed

class ObservableStateHolder : ObservableValue<ObservedState>()
