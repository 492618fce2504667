/*
 * Job state holding no node list; toString prints Empty{Active} or Empty{New}.
 */
package unnamed

class EmptyState(
    override val isActive: Boolean,
) : JobStateHolder {
    override fun nodeList(): JobNodeList? = null

    override fun toString(): String = buildString {
        append("Empty{")
        append(if (isActive) "Active" else "New")
        append('}')
    }
}
