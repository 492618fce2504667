package unnamed

import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureScheme
import kotlinx.coroutines.flow.first

class UserProfileLoader(
    private val profileRepository: TextToImageRepositoryImpl,
    private val userRepository: FlowWrapper,
    ) {

    /**
     * Uses the first emitted user, and with no user it loads id 0. What is loaded is the image
     * generator's model features, which the repository caches per user.
     */
    suspend operator fun invoke(): Result2<List<AiFeatureScheme>> =
        profileRepository.fetchTemplate((userRepository.asFlow().first() as? Int) ?: 0)

    /** The same features grouped as the generator's model families (a retried creation reopens with them). */
    suspend fun loadUserProfile(): Result2<List<AiModelItem>> =
        when (val result = invoke()) {
            is Result2.Success -> Result2.Success(FeatureListMapper.featuresForTool("text-to-image", result.value))
            is Result2.Failure -> result
        }
}
