/*
 * States an AgentMessage may carry in its optional status field.
 */
package com.daltarel.freepik.features.agent.domain.model

enum class AgentMessageStatus { STREAMING, WAITING, DONE, ERROR }
