/*
 * Turns the wallet scheme's profile string into a QueueType, asking without forcing a refresh and
 * passing fetch failures through unchanged.
 */
package unnamed

class QueueTypeRepository(
    val api: WalletSchemeCache,
) {
    suspend fun fetchQueueType(): Result2<QueueType> {
        val result = api.fetchWalletScheme(forceRefresh = false)
        return when (result) {
            is Result2.Success -> {
                // A null profile or field gives null, which falls to the LOW default like any
                // unmatched string, such as "high" with a different case.
                val queueTypeStr = result.value.profile?.hasVideoPriorityQueue
                val queueType = when (queueTypeStr) {
                    "High" -> QueueType.QUEUE_TYPE_HIGH
                    "Mid" -> QueueType.QUEUE_TYPE_MID
                    "Low" -> QueueType.QUEUE_TYPE_LOW
                    "None" -> QueueType.QUEUE_TYPE_NONE
                    else -> QueueType.QUEUE_TYPE_LOW // default to low if unknown
                }
                Result2.Success(queueType)
            }
            is Result2.Failure -> result
        }
    }
}
