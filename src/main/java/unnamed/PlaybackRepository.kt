package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The record of deleted creations (table `deleted_creations`), keyed by creationId.
 */
@Dao
interface PlaybackRepository {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<DeletedCreation>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: DeletedCreation)

    /** An empty list means this creationId has no deletion record. */
    @Query("SELECT creationId FROM deleted_creations WHERE creationId = ?")
    suspend fun findIds(creationId: String): List<String>

    /** Every deleted id, most recent deletion first. */
    @Query("SELECT creationId FROM deleted_creations ORDER BY deletedAt DESC")
    suspend fun getAllIds(): List<String>

    @Query("DELETE FROM deleted_creations WHERE creationId IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    @Query("SELECT creationId, deletedAt FROM deleted_creations")
    suspend fun getAll(): List<DeletedCreation>

    /** Removes records older than [olderThan] and returns how many went. */
    @Query("DELETE FROM deleted_creations WHERE deletedAt < ?")
    suspend fun deleteOlderThan(olderThan: Long): Int
}
