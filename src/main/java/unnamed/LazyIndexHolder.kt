/*
 * Wraps the index in InputSource state and returns that state's kind on each getIndex call.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class LazyIndexHolder(
    index: Int,
    factory: AndroidComposeView.f
) : IndexProvider {
    private val lazyIndex = createState(
        InputSource(
            index
        )
    )

    override fun getIndex() = lazyIndex.value.kind
}
