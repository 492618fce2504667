/*
 * Holds shared defaults: a remembered DragHolder restored through a saver, and a fixed
 * MeasuredLazyLine whose measure result reports zero width and height, places no children and has
 * no alignment lines.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult

object ComposeDefaults {
    @Composable
    fun createState(): DragHolder {
        // The holder is restored through DragHolder.saver, and the provider passed in is
        // remembered with constant keys, so it is created once and kept across recompositions.
        return UiHelpers.rememberWithSaver(
            emptyArray(),
            DragHolder.saver,
            remember(0, 0) { MigrationValueProvider(1) }
        )
    }

    val defaultConfig = MeasuredLazyLine(
        null,
        0,
        false,
        0.0f,
        object : MeasureResult {
            override val height: Int
                get() = 0
            override val width: Int
                get() = 0

            override fun placeChildren() {}

            override fun alignmentLines(): Map<AlignmentLine, Int> = EmptyMaps
        },
        0.0f,
        false,
        createScope(EmptyCoroutineContext),
        ImageGeneratorUtils.createDefaultScale(),
        0,
        PropertySelector4(24),
        PropertySelector3(27),
        0,
        EmptyList,
        0,
        0,
        0,
        Orientation2.Vertical,
        0,
        0
    )
}
