/*
 * Holds a resource provider together with a filter item factory.
 */
package unnamed

internal class ResultPair(val first: ResourceProvider, val second: FilterItemFactory)
