/*
 * Holds a composable block that draws the drag handle through ContentLambdaOne.
 */
package unnamed

object ComposableLambdas2 {

    @JvmField
    val cachedContent: ComposableLambdaBlock = ComposableLambdaBlock(1121996006, ContentLambdaOne, false)

    init {
        ComposableLambdaBlock(1716959002, ContentLambdaTwo, false)
    }
}
