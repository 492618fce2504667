/*
 * Holds tool limits in a map keyed by string.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

data class ToolsLimitsScheme(
    val limits: Map<String, ToolLimitScheme>
)
