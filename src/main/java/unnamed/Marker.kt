/*
 * Empty generic class with no state or behaviour beyond its type parameter.
 */
package unnamed

class Marker<T>
