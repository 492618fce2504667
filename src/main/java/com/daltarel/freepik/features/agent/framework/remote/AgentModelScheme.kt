package com.daltarel.freepik.features.agent.framework.remote

import unnamed.AgentModel

/**
 * An agent model as sent by the backend; every field is optional.
 */
data class AgentModelScheme(
    val id: String? = null,
    val displayName: String? = null,
    val provider: String? = null,
    val isDefault: Boolean? = null,
    val costTier: String? = null,
    val description: String? = null,
) {

    /**
     * Maps to [AgentModel]. Returns `null` without an id; the display name falls back to the id,
     * a blank description becomes `null` and a missing cost tier becomes `"medium"`.
     */
    fun toDomain(): AgentModel? {
        // A model without an id is dropped; every other missing field has a fallback below.
        val parsedId = id ?: return null
        // A null isDefault counts as false, and a missing provider becomes an empty string.
        return AgentModel(
            id = parsedId,
            displayName = displayName ?: parsedId,
            provider = provider.orEmpty(),
            isDefault = isDefault == true,
            description = description?.takeIf { !it.isBlank() },
            costTier = costTier ?: "medium",
        )
    }
}
