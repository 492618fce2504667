package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Built by the dependency graph (case 106) from what it passes in. It is the store the generator
 * screens save their generation jobs to ([EditModelRepository]: their view models and holders are
 * given the graph's media generation repository).
 */
class MediaGenerationRepositoryImpl(
    val localSource: MediaGenerationLocalSource,
) : MediaGenerationRepository, EditModelRepository {

    override fun observeModelFamilies(): Flow<List<MediaGenerationJob>> = localSource.observeJobs()

    override suspend fun getModelsByFamily(modelFamily: String): List<MediaGenerationJob> =
        localSource.observeJobs().first().filter { it.family == modelFamily }

    /** Null when the job was stored, else the error. */
    override suspend fun saveModel(model: MediaGenerationJob): AppError? =
        try {
            localSource.saveJob(model)
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorMapper.mapThrowable(e)
        }

    override suspend fun deleteModel(id: String) {
        localSource.deleteJob(id)
    }
}
