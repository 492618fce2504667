/*
 * Wraps SurfaceContent in a WrappingColumn that provides the body-medium style as the local text
 * style, and passes every other argument straight through.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun SurfaceContentLambda(
    content: @Composable () -> Unit,
    theme: SurfaceTheme,
    bottomBar: @Composable () -> Unit,
    startValue: Long,
    endValue: Long
) {
    val textColor = StringWriterHelper.styleOf(BODY_MEDIUM_TYPE)
    val contentColor = StringWriterHelper.styleOf(LABEL_LARGE_TYPE)
    WrappingColumn(localTextStyle.provide(textColor)) {
        // The label-large style held in contentColor is what goes into maxLabelLines.
        SurfaceContent(
            content = content,
            theme = theme,
            bottomBar = bottomBar,
            maxLabelLines = contentColor,
            startValue = startValue,
            endValue = endValue
        )
    }
}
