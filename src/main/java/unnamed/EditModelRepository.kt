/*
 * Stores MediaGenerationJob models: observe them as a flow, query by family, save with an optional
 * AppError, and delete by id.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface EditModelRepository {
  fun observeModelFamilies(): Flow<List<MediaGenerationJob>>

  suspend fun getModelsByFamily(modelFamily: String): List<MediaGenerationJob>

  suspend fun saveModel(model: MediaGenerationJob): AppError?

  suspend fun deleteModel(id: String)
}
