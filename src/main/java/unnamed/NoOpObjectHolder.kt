/*
 * Declares a TypeHolder specialised to Any that adds no members.
 */
package unnamed

internal class NoOpObjectHolder : TypeHolder<Any>()
