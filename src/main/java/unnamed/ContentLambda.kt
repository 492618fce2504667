package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Hosts content inside a Box whose offset modifier is driven by block.
 */
internal class ContentLambda(
    val block: MutableValue<AudioFileRef>,
    val content: ComposableLambdaWrapper
) {

    @Composable
    operator fun invoke() {
        // remember keeps one ValueSetterFunction across recompositions, so block is not rewired on
        // every redraw.
        val offset = remember { ValueSetterFunction(setter = block, seed = 4) }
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
