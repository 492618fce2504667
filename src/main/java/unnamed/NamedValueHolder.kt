/*
 * Open base class pairing a name with a filter section state.
 */
package unnamed

open class NamedValueHolder(val name: String, val value: FilterSectionState)
