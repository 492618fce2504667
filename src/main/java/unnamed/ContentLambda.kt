package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Hosts content inside a Box whose offset modifier is driven by block.
 */
internal class ContentLambda(
    val block: MutableState<AudioFileRef>,
    val content: ComposableLambdaWrapper
) {

    @Composable
    operator fun invoke() {
        // remember keeps one setter across recompositions, so block is not rewired on every
        // redraw. A value that is not an AudioFileRef throws before anything is stored.
        val offset = remember { { value: Any? -> block.value = value as AudioFileRef } }
        Box(
            modifier = Modifier.withOffsetModifier(
                zIndex = offset
            ),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart,
            content = {
                content.invoke()
            }
        )
    }
}
