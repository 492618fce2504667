/*
 * Immutable value type; data-class equality and copy cover all six fields.
 */
package unnamed

data class AgentChatModel(
    val id: String,
    val displayName: String,
    val provider: String,
    val isDefault: Boolean,
    val description: String?,
    val costTier: String
)
