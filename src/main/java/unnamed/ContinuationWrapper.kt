/*
 * Passes a two-argument block straight to the BlockWrapper constructor.
 */
package unnamed

class ContinuationWrapper(
    block: (Any?, Any?) -> Any?
) : BlockWrapper(block)
