/*
 * Cancellation exception with a fixed message saying a coroutine scope left the composition.
 */
package unnamed

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException

internal class CompositionLeftCancellationException :
    PlatformOptimizedCancellationException("The coroutine scope left the composition")
