/*
 * Holds one shared ComposableLambdaWrapper used as the default style.
 */
package unnamed

object Styles {
    val defaultStyle = ComposableLambdaWrapper(
        -793342512,
        Offset2(4),
        false,
    )
}
