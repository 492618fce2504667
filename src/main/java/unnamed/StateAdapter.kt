/*
 * A ValueProvider whose value comes from the given factory.
 */
package unnamed

class StateAdapter<T>(
    factory: () -> T
) : ValueProvider<T>(factory)
