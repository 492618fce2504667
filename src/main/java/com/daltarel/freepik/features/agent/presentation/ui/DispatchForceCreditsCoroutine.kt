/*
 * Returns the tool router's evaluation, which message dispatch casts to Boolean.
 */
package com.daltarel.freepik.features.agent.presentation.ui

internal class DispatchForceCreditsCoroutine(
    private val agent: AgentViewModel,
) {
    suspend operator fun invoke(): Any = agent.toolRouter.evaluate()
}
