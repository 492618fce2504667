/*
 * Describes one tool's usage limit: remaining and max counts plus optional premium, allowance,
 * cost and shared-key details.
 */
package com.daltarel.freepik.features.ai.framework.remote.schemes

data class ToolLimitScheme(
    val key: String,
    val title: String,
    val remaining: Int,
    val max: Int,
    val isPremium: Boolean? = null,
    val allowed: Boolean? = null,
    val referrer: String? = null,
    val cost: Int? = null,
    val unlimitedGenerations: Boolean? = null,
    val unlimitedProduct: String? = null,
    val sharedKeys: List<String>? = null
)
