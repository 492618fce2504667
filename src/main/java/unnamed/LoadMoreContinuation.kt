/*
 * Calls onLoadMore once, only if shouldLoad currently reads true; nothing here suspends.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadMoreIfNeeded(
    onLoadMore: () -> Unit,
    shouldLoad: State<Boolean>,
) {
    if (shouldLoad.value) {
        onLoadMore()
    }
}
