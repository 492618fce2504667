/*
 * Holds a voiceover's base cost, billing unit and unlimited flag.
 */
package unnamed

data class VoiceoverCost(val baseCost: Int, val billingUnit: Int, val isUnlimited: Boolean)
