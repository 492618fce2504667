package unnamed

import com.daltarel.freepik.data.remote.freepik.common.WrapperScheme
import com.daltarel.freepik.data.remote.freepik.resources.ResourceScheme
import com.daltarel.freepik.features.home.framework.remote.toDomain

/**
 * Implementación de ItemSource2 que convierte las respuestas remotas en modelos de dominio.
 */
class HomeRepositoryImpl2(
    val remoteSource: SuspendLoader<Result2<WrapperScheme<ResourceScheme>>>,
    val useCaseSource: ResourceUsesSource,
) : ItemSource2 {

    /**
     * A success with null data becomes ResourceDetail.EMPTY rather than a failure; a failure is
     * returned unchanged.
     */
    override suspend fun fetchItem(requestId: Int): Result2<ResourceDetail> {
        return when (val result = remoteSource.load(requestId)) {
            is Result2.Success -> {
                // Sin datos se usa el recurso vacío
                val detailSchema = result.value.data
                val domain = detailSchema?.asDomainModel() ?: ResourceDetail.EMPTY
                Result2.Success(domain)
            }
            is Result2.Failure -> result // Propaga el error
        }
    }

    /**
     * Maps every use case to its domain model; a failure is passed through as is.
     */
    override suspend fun fetchAll(): Result2<List<UseCase>> {
        return when (val result = useCaseSource.loadResourceUses()) {
            is Result2.Success -> Result2.Success(result.value.map { it.toDomain() })
            is Result2.Failure -> result // Propaga el error
        }

    }
}
