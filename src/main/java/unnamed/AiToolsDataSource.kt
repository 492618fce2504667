package unnamed

/** Where the AI tools of the Tools tab come from. */
interface AiToolsDataSource {
    /** The tools offered to the user; empty when they cannot be loaded. */
    suspend fun getAiTools(): List<AiTool>

    /** Same list as [getAiTools], for callers that look a tool up by id. */
    suspend fun fetchItems(): List<AiTool>
}
