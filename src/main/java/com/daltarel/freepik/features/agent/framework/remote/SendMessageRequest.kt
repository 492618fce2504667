/*
 * Request body for sending a message: the caller must give clientMessageId, message and
 * forceCredits, while attachments and both maps default to empty and mode, autonomy and model
 * default to null.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class SendMessageRequest(val clientMessageId: String,
                              val message: String,
                              val attachments: List<AttachmentScheme> = emptyList(),
                              val appContext: Map<String, Any> = emptyMap(),
                              val clientCapabilities: Map<String, Any> = emptyMap(),
                              val forceCredits: Boolean,
                              val mode: String? = null,
                              val autonomy: String? = null,
                              val model: String? = null)
