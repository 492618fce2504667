package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The generation jobs kept on the device (table `media_generation_jobs_table`), keyed by jobId.
 */
@Dao
interface MediaGenerationDao {
    /** A job with the same jobId is overwritten. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertJob(job: MediaGenerationJobEntity)

    /** Returns the job with this id, or null when none is stored. */
    @Query("SELECT * FROM media_generation_jobs_table WHERE jobId = ?")
    suspend fun getJob(jobId: String): MediaGenerationJobEntity?

    /** Returns how many rows were removed: 0 when no job has this id. */
    @Query("DELETE FROM media_generation_jobs_table WHERE jobId = ?")
    suspend fun deleteJob(jobId: String): Int

    /** Every stored job, newest first, emitted again after each change of the table. */
    @Query("SELECT * FROM media_generation_jobs_table ORDER BY timestamp DESC")
    fun observeJobs(): Flow<List<MediaGenerationJobEntity>>
}
