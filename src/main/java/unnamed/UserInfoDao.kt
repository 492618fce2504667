package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's stored info (table `users`, one row at a time).
 */
@Dao
interface UserInfoDao {
    @Query("SELECT * FROM users")
    fun getAllUsers(): Flow<UserEntity?>

    @Query("SELECT id FROM users LIMIT 1")
    suspend fun getUserId(): Long?

    @Query("SELECT COUNT(*) FROM users")
    suspend fun getUserCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUser(user: UserEntity): Int

    /** Replaces the stored user: the table keeps only the one just written. */
    @Transaction
    suspend fun upsertUser(user: UserEntity) {
        deleteAll()
        updateUser(user)
    }

    @Query("DELETE FROM users")
    suspend fun deleteAll()
}
