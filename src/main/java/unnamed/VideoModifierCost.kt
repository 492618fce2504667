/*
 * Credit cost of a video modifier, plus a flag for unlimited use.
 */
package unnamed

data class VideoModifierCost(val credits: Int, val isUnlimited: Boolean)
