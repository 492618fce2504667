/*
 * Immutable pair of a name and an optional, nullable value.
 */
package unnamed

internal class NameValuePair(val name: String, val value: String?)
