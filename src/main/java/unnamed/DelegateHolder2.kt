/*
 * Holds a single ResourceProvider as its read-only delegate property.
 */
package unnamed

class DelegateHolder2(val delegate: ResourceProvider)
