/*
 * Adds no members to BaseSource; it only gives implementers a narrower type.
 */
package unnamed

interface ExtendedSource : BaseSource
