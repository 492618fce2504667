package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Settings of past video generations (table `video_generation_metadata`); the newest row is the
 * one with the highest id.
 */
@Dao
interface RemoteMediaSource {
    /** The most recently inserted metadata, or null while the table is empty. */
    @Query("SELECT * FROM video_generation_metadata ORDER BY id DESC LIMIT 1")
    fun observeLatest(): Flow<VideoGenerationMetadataEntity?>

    @Query("SELECT * FROM video_generation_metadata ORDER BY id DESC LIMIT 1")
    suspend fun getLatest(): VideoGenerationMetadataEntity?

    /** Every stored metadata, newest first. */
    @Query("SELECT * FROM video_generation_metadata ORDER BY id DESC")
    suspend fun getAll(): List<VideoGenerationMetadataEntity>

    /** Keeps only the [keep] newest rows. */
    @Query("DELETE FROM video_generation_metadata WHERE id NOT IN (SELECT id FROM video_generation_metadata ORDER BY id DESC LIMIT ?)")
    suspend fun trimTo(keep: Int)

    @Query("DELETE FROM video_generation_metadata")
    suspend fun deleteAll()

    /** Returns the row id written; an id of 0 gets a new row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(metadata: VideoGenerationMetadataEntity): Long
}
