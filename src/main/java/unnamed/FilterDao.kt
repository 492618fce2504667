package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity
import kotlinx.coroutines.flow.Flow

/**
 * The saved search filters (table `search_filters`). The app keeps one row, id 1.
 */
@Dao
interface FilterDao {
    @Query("select * from search_filters where id = 1 limit 1")
    suspend fun loadSearchFilters(): SearchFiltersEntity?

    @Query("DELETE FROM search_filters")
    suspend fun deleteAll()

    /** A row with the same id is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SearchFiltersEntity)

    @Query("select * from search_filters")
    fun observeAll(): Flow<List<SearchFiltersEntity>>
}
