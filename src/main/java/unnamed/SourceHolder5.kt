/*
 * Keeps a single SourceItem in an immutable property.
 */
package unnamed

class SourceHolder5(val source: SourceItem)
