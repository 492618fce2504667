/*
 * Holds six shared composable lambdas that all render nothing, four without a receiver and two
 * with an i7a receiver, usable as empty content.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableLambdas {
    val initialContent: @Composable () -> Unit = {}
    val primaryContent: @Composable i7a.() -> Unit = {}
    val intermediateContent: @Composable () -> Unit = {}
    val secondaryContent: @Composable i7a.() -> Unit = {}
    val tertiaryContent: @Composable () -> Unit = {}
    val quaternaryContent: @Composable () -> Unit = {}
}
