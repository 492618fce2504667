/*
 * A singleton CancellationException, so every throw uses one shared instance.
 */
package ly.img.engine

import java.util.concurrent.CancellationException

object EngineStoppedCancellationException : CancellationException()
