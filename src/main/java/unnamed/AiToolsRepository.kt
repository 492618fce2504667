package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme

/** The AI tools catalogue (AiToolsRepositoryImpl); the image editor reads its expand models. */
interface AiToolsRepository {
    /** The models of the expand tool, or the fetch error. */
    suspend fun getExpandModels(): Either<ApiError, List<AiFeatureScheme>>
}
