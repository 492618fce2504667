/*
 * Holds a DelegateSource, exposed read-only as delegate.
 */
package unnamed

class SourceHolder(val delegate: DelegateSource)
