package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow

@Dao
interface PendingTaskCleaner {

    /**
     * Replaces the stored creations with [remoteItems], keeping the local STARTED tasks missing
     * from [remoteItems] whose creation date is unparsable or younger than [GRACE_PERIOD_MS]:
     * those are written back together with [remoteItems] after [deleteAll].
     */
    @Transaction
    suspend fun replaceAll(remoteItems: List<CreationEntity>) {
        val remoteIds = remoteItems.map { it.id }.toSet()
        val localItems = getAll()
        val now = System.currentTimeMillis()
        // A local task is kept only if all three hold: absent remotely, still STARTED, and undated
        // or recent.
        val pending = localItems.filter { local ->
            local.id !in remoteIds &&
                    local.status == "STARTED" &&
                    run {
                        val taskTimeMs = try {
                            dateFormat.parse(local.creationDate.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))?.time
                        } catch (e: Exception) {
                            null
                        }
                        // Example: created 4 minutes ago gives 240000 < 600000, so the task is
                        // kept. At 10 minutes or older it is dropped.
                        taskTimeMs == null || (now - taskTimeMs) < GRACE_PERIOD_MS
                    }
        }
        // The insert happens only after deleteAll returns.
        deleteAll()
        insertAll(pending + remoteItems)
    }

    @Query("DELETE FROM creations WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: CreationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<CreationEntity>)

    @Query("DELETE FROM creations WHERE identifier = ?")
    suspend fun deleteByIdentifier(identifier: String)

    @Query("SELECT * FROM creations")
    suspend fun getAll(): List<CreationEntity>

    @Query("DELETE FROM creations")
    suspend fun deleteAll()

    /** At most 50 creations, newest creationDate first, re-emitted on every change. */
    @Query("SELECT * FROM creations ORDER BY creationDate DESC, id DESC LIMIT 50")
    fun observeRecent(): Flow<List<CreationEntity>>

    companion object {

        private const val GRACE_PERIOD_MS = 10 * 60 * 1000L // 10 minutes

        /** The format of creationDate, as the creations list writes it. */
        private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"

        // The Z is literal text, so the zone is set to UTC explicitly.
        private val dateFormat by lazy { SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") } }
    }
}
