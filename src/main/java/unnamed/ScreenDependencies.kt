package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds a [Context] together with a [ReferenceChecker] and a [CoroutineDispatcher].
 */
class ScreenDependencies(
    val context: Context,
    val dataSource: ReferenceChecker,
    val scope: CoroutineDispatcher
)
