/*
 * Wraps two slot lambdas as one composable that shows them together through SlotHost, or skips its
 * group when shouldRun returns false.
 */
package unnamed

/**
 * Composable content that places [firstContent] and [secondContent] in a [SlotHost].
 */
class ComposeTwoSlotContent(
    val firstContent: (ComposeContext, Int) -> Unit,
    val secondContent: (ComposeContext, Int) -> Unit,
) : (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, intValue: Int) {
        // shouldRun gets bit 0 of intValue and whether its low two bits differ from 2; for
        // example, intValue 6 gives 0 and false.
        if (composer.shouldRun(intValue and 1, (intValue and 3) != 2)) {
            SlotHost.show(
                ComposableLambdaSupport.remember(
                    -459506658,
                    ComposeSlots(firstContent, secondContent),
                    composer,
                ),
                composer,
                438,
            )
        } else {
            composer.skipGroup()
        }
    }
}
