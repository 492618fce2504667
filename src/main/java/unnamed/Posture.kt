/*
 * Value type pairing a tabletop flag with hinges; toString lists the hinges comma-separated.
 */
package unnamed

internal data class Posture(val isTabletop: Boolean, val hinges: List<ow5>) {
    override fun toString(): String = "Posture(isTabletop=$isTabletop, hinges=[${hinges.joinToString(", ")}])"
}
