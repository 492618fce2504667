/*
 * Immutable pair of a visible region and window pads, compared and copied by both fields.
 */
package unnamed

data class ExpandSeedWindow(val visible: VisibleRegion, val pads: WindowPads)
