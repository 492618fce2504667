package unnamed

import androidx.compose.runtime.Composable

/**
 * The color arrives as a raw Long and is passed through unchanged.
 */
@Composable
private fun ThemedContentLambda(
    color: Long,
    textStyle: TextStyle,
    content: @Composable () -> Unit
) {
    ProvideColorAndTextStyle(color, textStyle, content)
}
