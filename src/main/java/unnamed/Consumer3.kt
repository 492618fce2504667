/*
 * Single-method functional interface taking a T and returning nothing.
 */
package unnamed

fun interface Consumer3<T> {

    fun accept(value: T)
}
