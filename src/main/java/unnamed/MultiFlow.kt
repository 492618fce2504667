/*
 * Decides at collection time how the source is consumed. Mode 0 feeds it to a PromptModeCollector
 * built from the two preference keys. Any other mode combines it with the flow in firstArg, using
 * the function in secondArg.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class MultiFlow(
    private val source: Flow<Any?>,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val mode: Byte
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0.toByte() -> source.collect(
                PromptModeCollector(
                    downstream = collector,
                    promptModeKey = firstArg as PreferencesKey,
                    aspectRatioMaskKey = secondArg as PreferencesKey
                )
            )

            else -> {
                // The arguments are cast per mode, so a mismatched pairing fails at collection.
                @Suppress("UNCHECKED_CAST")
                combine(
                    source,
                    firstArg as Flow<Any?>,
                    secondArg as suspend (Any?, Any?) -> Any?
                ).collect(collector)
            }
        }
    }
}
