/*
 * Who produced an agent message: user, assistant or tool.
 */
package com.daltarel.freepik.features.agent.domain.model

enum class AgentMessageRole { USER, ASSISTANT, TOOL }
