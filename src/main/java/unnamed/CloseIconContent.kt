/*
 * Draws a 24 by 24 close icon, an X shape, labelled with the snackbar dismiss string. The icon's
 * vector is built on first use and stored in cachedIcon, so later compositions reuse it instead of
 * rebuilding the path. When the composer reports nothing to do, the body is skipped and the
 * composer jumps to the end of its group.
 */
package unnamed

import com.daltarel.freepik.R
import androidx.compose.ui.graphics.SolidColor

object CloseIconContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs the body unless the low two bits of changed equal 2; otherwise it skips to the
        // group end.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val cached = cachedIcon
            // Builds the vector only when nothing is cached yet.
            val icon = cached ?: run {
                ImageVector.Builder(
                    name = "Filled.Close",
                    defaultWidth = 24f.dp,
                    defaultHeight = 24f.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f
                ).apply {
                    val fill = SolidColor(value = ColorValue.Black)
                    val pathBuilder = PathBuilder()
                    // Traces the X outline as one closed twelve-corner polygon: two bars about
                    // 1.41 units thick that cross at the centre (12, 12).
                    pathBuilder.moveTo(x = 19f, y = 6.41f)
                    pathBuilder.lineTo(x = 17.59f, y = 5f)
                    pathBuilder.lineTo(x = 12f, y = 10.59f)
                    pathBuilder.lineTo(x = 6.41f, y = 5f)
                    pathBuilder.lineTo(x = 5f, y = 6.41f)
                    pathBuilder.lineTo(x = 10.59f, y = 12f)
                    pathBuilder.lineTo(x = 5f, y = 17.59f)
                    pathBuilder.lineTo(x = 6.41f, y = 19f)
                    pathBuilder.lineTo(x = 12f, y = 13.41f)
                    pathBuilder.lineTo(x = 17.59f, y = 19f)
                    pathBuilder.lineTo(x = 19f, y = 17.59f)
                    pathBuilder.lineTo(x = 13.41f, y = 12f)
                    pathBuilder.close()
                    addPath(pathData = pathBuilder.nodes, fill = fill)
                }
                    .build()
                    .also { cachedIcon = it }
            }
            VectorImage(icon, stringResource(composer, R.string.m3c_snackbar_dismiss), null, 0L, composer, 0, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
