package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** Ids of the resources the user has collected (table `user_resources_collected_table`). */
@Dao
interface UserResourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(resource: UserResourceEntity): Long

    @Query("DELETE FROM user_resources_collected_table")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: ArrayList<UserResourceEntity>)

    @Query("SELECT * FROM user_resources_collected_table")
    fun getAll(): Flow<List<UserResourceEntity>>
}
