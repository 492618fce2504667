/*
 * Holds mapped custom models split into style, effect, character and product lists.
 */
package unnamed

internal data class CustomModelsMapped(
    val styles: ArrayList<*>,
    val effects: ArrayList<*>,
    val characters: ArrayList<*>,
    val products: ArrayList<*>
)
