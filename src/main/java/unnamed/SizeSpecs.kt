/*
 * Five preset ChipsHolder values, SMALL through XXLARGE, created once on first access of the
 * object; each takes two wrapper objects and 20.
 */
package unnamed

object SizeSpecs {
    val SMALL_SPEC: ChipsHolder = ChipsHolder(Rotation(0), Scale(27), 20)
    val MEDIUM_SPEC: ChipsHolder = ChipsHolder(Offset2(24), PropertyGetter2(0), 20)
    val LARGE_SPEC: ChipsHolder = ChipsHolder(ComposeCallbacks(27), Padding(13), 20)
    val XLARGE_SPEC: ChipsHolder = ChipsHolder(Rotation(1), Scale(28), 20)
    val XXLARGE_SPEC: ChipsHolder = ChipsHolder(Offset2(25), PropertyGetter2(1), 20)
}
