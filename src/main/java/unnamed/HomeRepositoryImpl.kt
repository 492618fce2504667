/*
 * Serves the AI home screen from a local store that is refreshed from the remote source. homeFlow
 * observes the stored home entity and maps it, together with its header use cases, into an
 * AiHomeState. It also starts a remote load as soon as it is collected. loadAiHome writes a
 * successful response back into the store, which makes the observed flow emit again.
 */
package unnamed

import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity
import com.daltarel.freepik.features.home.framework.local.entities.HomeHeaderDisplayUseCaseEntity
import com.daltarel.freepik.features.home.framework.local.entities.UseCaseCategoryEntity
import com.daltarel.freepik.features.home.framework.remote.HomeRemoteDatasourceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class HomeRepositoryImpl(
    val remoteDatasource: HomeRemoteDatasourceImpl,
    val localDatasource: AiHomeDaoInterface,
    val scope: CoroutineScope,
) {
    /**
     * A null entity means nothing is stored yet; filterNotNull drops it, so collectors wait until
     * the first save lands.
     */
    fun homeFlow(locale: String): Flow<AiHomeState> {
        return localDatasource.observeAiHome().map { entity ->
            entity?.let {
                AiHomeState(
                    headerUseCases = localDatasource.getHeaderDisplayUseCases(it.id).map { header -> header.toDomain() },
                    useCasesCategories = it.useCaseCategories.map { category ->
                        category.toDomain()
                    }
                )
            }
        }.filterNotNull().onStart {
            loadAiHome(locale)
        }
    }

    suspend fun loadAiHome(locale: String): AppError? {
        return when (val result = remoteDatasource.getAiHome(locale)) {
            is ResultWrapper.Success -> {
                // Persist AI Home data locally
                val categories = result.data.useCasesCategories.map {
                    UseCaseCategoryEntity.fromDomain(
                        it
                    )
                }
                val nowTimestamp = System.currentTimeMillis()
                // The fixed id 1L keeps a single home row. The headers saved below use the same
                // id, so getHeaderDisplayUseCases(it.id) in homeFlow finds them.
                val entity = AiHomeEntity(
                    id = 1L,
                    useCaseCategories = categories,
                    timestamp = nowTimestamp
                )

                val headerEntities = result.data.headerUseCases.map {
                    HomeHeaderDisplayUseCaseEntity.fromDomain(it, 1L)
                }

                localDatasource.saveAiHome(entity, headerEntities)
                null
            }

            is ResultWrapper.Failure -> {
                result.error
            }
        }
    }
}
