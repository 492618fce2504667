package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow

interface PendingTaskCleaner {

    val scope: Flow<Any>

    /**
     * Keeps the local STARTED tasks missing from [remoteItems] whose creation date is
     * unparsable or younger than [GRACE_PERIOD_MS], and passes them together with
     * [remoteItems] to [deleteItems] after [awaitBatch].
     */
    suspend fun removeStale(remoteItems: List<CreationEntity>) {
        val remoteIds = remoteItems.map { it.id }.toSet()
        val localItems = fetchItems()
        val now = System.currentTimeMillis()
        // A local task is kept only if all three hold: absent remotely, still STARTED, and undated
        // or recent.
        val pending = localItems.filter { local ->
            local.id !in remoteIds &&
                    local.status == "STARTED" &&
                    run {
                        val taskTimeMs = try {
                            dateFormat.parse(local.creationDate)?.time
                        } catch (e: Exception) {
                            null
                        }
                        // Example: created 4 minutes ago gives 240000 < 600000, so the task is
                        // kept. At 10 minutes or older it is dropped.
                        taskTimeMs == null || (now - taskTimeMs) < GRACE_PERIOD_MS
                    }
        }
        // Deletion happens only after awaitBatch returns.
        awaitBatch()
        deleteItems(pending + remoteItems)
    }

    suspend fun updateItems(items: List<CreationEntity>)

    suspend fun updateItem(item: CreationEntity)

    suspend fun deleteItems(items: List<CreationEntity>)

    suspend fun fetchByKey(taskId: String): CreationEntity?

    suspend fun fetchItems(): List<CreationEntity>

    suspend fun fetchByStatus(status: String): List<CreationEntity>

    suspend fun awaitBatch()

    companion object {

        private const val GRACE_PERIOD_MS = 10 * 60 * 1000L // 10 minutes

        private val dateFormat by lazy { SimpleDateFormat(DATE_PATTERN, Locale.getDefault()) }
    }
}
