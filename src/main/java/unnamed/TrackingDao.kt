package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Per-user action counters of the session tracking database (table `tracking`).
 */
@Dao
interface TrackingDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertTracking(entity: UserTrackingEntity)

    @Query("DELETE FROM tracking WHERE CAST(actionId AS INTEGER) BETWEEN :actionIdStart AND :actionIdEnd")
    suspend fun deleteTrackingRange(actionIdStart: Int, actionIdEnd: Int)

    @Query("DELETE FROM tracking WHERE userId = :userId")
    suspend fun deleteTrackingForUser(userId: Int)

    @Query("SELECT * FROM tracking WHERE userId = :userId AND count > 0 ORDER BY count DESC")
    fun observeTracking(userId: Int): Flow<List<UserTrackingEntity>>

    @Query("DELETE FROM tracking")
    suspend fun clearTracking()
}
