/*
 * One shared ViewBindings instance, exposed to Java as a static field.
 */
package unnamed

@JvmField
val DefaultOptions = ViewBindings()
