/*
 * The node counts as checked only while the shared peers list contains this instance; its offsets
 * and anchors start out null.
 */
package unnamed

internal class LayoutNode2(
    val index: Int,
    private val peers: ArrayList<LayoutNode2>
) : Checkable3 {

    var offsetA: Float? = null
    var offsetB: Float? = null

    var anchorA: Anchor? = null
    var anchorB: Anchor? = null

    override fun isChecked(): Boolean {
        return peers.contains(this)
    }
}
