/*
 * Generic TransitionState subtype whose constructor passes null for all three base arguments.
 */
package unnamed

class PlaceholderState2<S> protected constructor() : TransitionState<S>(null, null, null)
