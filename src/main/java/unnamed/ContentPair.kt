/*
 * Keeps a ResourceProvider and a FilterItemFactory together in read-only properties.
 */
package unnamed

internal class ContentPair(val content: ResourceProvider, val layout: FilterItemFactory)
