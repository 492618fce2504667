/*
 * Fetches the model list from the agent endpoints and returns it as domain models, or nothing when
 * the selector is off.
 */
package unnamed

/**
 * Lists the agent models that can be selected.
 */
class AgentModelsListing(
    private val sender: AgentApiDataSource
) {

    suspend operator fun invoke(): List<AgentChatModel> {
        val response = sender.endpoints
            .listModels()

        // Only an explicit false empties the result; a null flag still returns the models.
        if (response.selectorEnabled == false) {
            return emptyList()
        }

        return response.models.orEmpty()
            .mapNotNull { it.toDomain() }
    }
}
