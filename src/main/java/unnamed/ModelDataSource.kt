package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The user's collections (table `user_collections_table`), keyed by id.
 */
@Dao
interface ModelDataSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollections(collectionEntity: ArrayList<CollectionEntity>)

    @Query("DELETE FROM user_collections_table WHERE id = ?")
    suspend fun deleteCollectionById(id: Int)

    @Query("DELETE FROM user_collections_table")
    suspend fun deleteAllCollections()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCollection(collectionEntity: CollectionEntity)

    /** Only name, description and preview1 change. */
    @Query("UPDATE user_collections_table SET name = ?, description = ?, preview1 = ? WHERE id = ?")
    suspend fun updateCollection(id: Int, name: String, description: String, preview1: String)

    @get:Query("SELECT * FROM user_collections_table")
    val all: Flow<List<CollectionEntity>>
}
