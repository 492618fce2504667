package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * Settings of past image generations (table `image_generation_metadata`), newest first.
 */
@Dao
interface MetadataDao {
    @Query("SELECT * FROM image_generation_metadata ORDER BY createdAt DESC")
    fun observeAll(): Flow<List<ImageGenerationMetadataEntity>>

    @Query("DELETE FROM image_generation_metadata")
    suspend fun delete()

    @Query("SELECT * FROM image_generation_metadata ORDER BY createdAt DESC")
    suspend fun getAll(): List<ImageGenerationMetadataEntity>

    /** Deletes only the row with the smallest createdAt. */
    @Query("DELETE FROM image_generation_metadata WHERE id IN (SELECT id FROM image_generation_metadata ORDER BY createdAt ASC LIMIT 1)")
    suspend fun deleteOldest()

    @Query("SELECT COUNT(*) FROM image_generation_metadata")
    suspend fun count(): Int

    /** Returns the row id written; an id of 0 gets a new row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: ImageGenerationMetadataEntity): Long
}
