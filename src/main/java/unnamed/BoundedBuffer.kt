/*
 * Adds nothing of its own: a buffer whose capacity goes straight to AbstractBuffer's constructor.
 */
package unnamed

class BoundedBuffer<T>(capacity: Int) : AbstractBuffer<T>(capacity)
