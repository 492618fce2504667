/*
 * Request body that carries one prompt string and nothing else.
 */
package com.daltarel.freepik.data.remote.freepik.ai.body

data class AiPromptRequest(val prompt: String)
