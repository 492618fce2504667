package unnamed

import android.content.Context

/**
 * Holds a [Context] together with a [ReferenceChecker] and a [CoroutineDispatcherBase].
 */
class ScreenDependencies(
    val context: Context,
    val dataSource: ReferenceChecker,
    val scope: CoroutineDispatcherBase
)
