/*
 * Passes its factory function straight to the lx7 superclass constructor.
 */
package unnamed

class CallbackFlow<T>(factory: Function0<T>) : lx7<T>(factory)
