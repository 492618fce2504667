/*
 * Joins BaseScope and ScopeHandle with AutoCloseable, so a scope can be closed.
 */
package unnamed

interface ClosableScope: BaseScope, ScopeHandle, AutoCloseable
