/*
 * Wraps a list of AI tool schemes, and `empty()` builds one holding none.
 */
package com.daltarel.freepik.data.remote.ai.schemes

data class AiToolsWrapperScheme(
    val tools: List<AiToolScheme>
) {
    companion object {
        fun empty(): AiToolsWrapperScheme = AiToolsWrapperScheme(emptyList())
    }
}
