/*
 * Declares a subclass of TypeCapture with Any as its type argument and no members of its own.
 */
package unnamed

class DefaultDelegateAdapter : TypeCapture<Any>()
