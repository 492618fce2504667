/*
 * Suspending contract for asking questions and for reading, clearing or deleting single history
 * entries.
 */
package unnamed

interface AssistantRepository {
    suspend fun askQuestion(query: SearchQuery): List<InsightUnlockedAnswer>
    suspend fun getHistory(): List<LocalQueryApiData>
    suspend fun clearHistory()
    suspend fun deleteItem(fragmentId: Long)
}
