/*
 * Subclasses IndexedHolder, passing its source and index through unchanged.
 */
package unnamed

class SpanProgressAdapter(source: HolderSource, index: Int) : IndexedHolder(source, index)
