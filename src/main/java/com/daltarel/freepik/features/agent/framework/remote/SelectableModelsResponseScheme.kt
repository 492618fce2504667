/*
 * Response with an optional selector-enabled flag and an optional list of agent models.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class SelectableModelsResponseScheme(val selectorEnabled: Boolean? = null,
                                          val models: List<AgentModelScheme>? = null)
