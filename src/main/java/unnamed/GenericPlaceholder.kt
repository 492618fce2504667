/*
 * Declares a generic class implementing Provider for any type T.
 */
package unnamed

class GenericPlaceholder<T> : Provider<T>
