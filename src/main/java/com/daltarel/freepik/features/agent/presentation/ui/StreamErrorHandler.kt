package com.daltarel.freepik.features.agent.presentation.ui

import kotlinx.coroutines.flow.FlowCollector

// Errors from the message stream are ignored.
internal class StreamErrorHandler {
    /**
     * The empty body emits nothing, so a failed stream simply ends for the collector.
     */
    suspend fun <T> invoke(collector: FlowCollector<T>, cause: Throwable) {
    }
}
