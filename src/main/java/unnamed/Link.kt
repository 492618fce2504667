/*
 * Pairs a text id and a color id with a click handler that receives an Int.
 */
package unnamed

internal data class Link(
    val textId: Int,
    val colorId: Int,
    val clickFun: (Int) -> Unit
)
