/*
 * Root menu node list; HelpCenterMenuScheme treats a null list as empty.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class HelpCenterMenuDataScheme(
    val nodes: List<HelpCenterMenuNodeScheme>? = null,
)
