package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * The folder (project) the user chose as active: table `selected_folder`, one row at most.
 */
@Dao
interface SelectedFolderDao {
    @Query("DELETE FROM selected_folder")
    suspend fun refresh()

    @Query("SELECT * FROM selected_folder LIMIT 1")
    fun observeSelected(): Flow<SelectedFolderEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(folder: SelectedFolderEntity)

    /** Clears the stored folder first, so the table keeps only the one just saved. */
    @Transaction
    suspend fun update(folder: SelectedFolderEntity) {
        refresh()
        save(folder)
    }

    @Query("SELECT * FROM selected_folder LIMIT 1")
    suspend fun load(): SelectedFolderEntity?
}
