package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity
import com.daltarel.freepik.features.home.framework.local.entities.HomeHeaderDisplayUseCaseEntity
import kotlinx.coroutines.flow.Flow

/**
 * The cached AI home (table `ai_home`, one row with id 1) and its header use cases (table
 * `use_cases_header`, each row pointing at its home).
 */
@Dao
interface AiHomeDaoInterface {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUseCasesHeaders(headers: List<HomeHeaderDisplayUseCaseEntity>)

    /** Replaces the home and its header use cases together: the old headers are removed first. */
    @Transaction
    suspend fun saveAiHome(aiHome: AiHomeEntity, headers: List<HomeHeaderDisplayUseCaseEntity>) {
        deleteHeaders(aiHome.id)
        insertAiHome(aiHome)
        insertUseCasesHeaders(headers)
    }

    @Query("SELECT * FROM ai_home WHERE id = 1")
    fun observeAiHome(): Flow<AiHomeEntity?>

    /** The header use cases saved with a home (AiHomeFlowMapper reads them back with the home). */
    @Query("SELECT * FROM use_cases_header WHERE aiHomeId = ?")
    suspend fun getHeaderDisplayUseCases(aiHomeId: Long): List<HomeHeaderDisplayUseCaseEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAiHome(aiHome: AiHomeEntity)

    @Query("DELETE FROM use_cases_header WHERE aiHomeId = ?")
    suspend fun deleteHeaders(aiHomeId: Long)

    @Query("DELETE FROM ai_home")
    suspend fun deleteAll()
}
