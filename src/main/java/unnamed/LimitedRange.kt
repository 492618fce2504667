/*
 * Gives a named range two CombinedRulers groups; the maximum's name adds the suffix " maximum",
 * and toString returns the bare name.
 */
package unnamed

class LimitedRange(val rangeName: String) : Range {

    val mMinimum = CombinedRulers(rangeName)
    val mMaximum = CombinedRulers("$rangeName maximum")

    override fun getMinimum(): RulerGroup = mMinimum

    override fun getMaximum(): RulerGroup = mMaximum

    override fun toString(): String = rangeName
}
