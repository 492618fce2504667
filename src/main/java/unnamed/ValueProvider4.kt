/*
 * Single-method interface that maps a ValueSource to an Int, with an optional tag that defaults to
 * null.
 */
package unnamed

fun interface ModuleValueProvider {
    fun resolve(source: ValueSource): Int
    fun getTag(): Any? = null
}
