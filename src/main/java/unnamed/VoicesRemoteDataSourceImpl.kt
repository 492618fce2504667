package unnamed

import com.daltarel.freepik.features.voices.framework.remote.model.VoiceLanguageScheme
import com.daltarel.freepik.features.voices.framework.remote.model.VoiceScheme
import java.util.Locale

/**
 * The voice-over catalogue of the main service: library voices, the user's cloned voices, accents,
 * use cases, favourites. Each call is wrapped by [safeApiCall], so failures come back as
 * [Result2.Failure]. Cloned voices and accents are mapped in their own files
 * (ClonedVoicesSuspendLambda, GetAccentsCoroutine).
 */
class VoicesRemoteDataSourceImpl(
    val api: EditVideoApi,
    val userInfoRepository: UserInfoRepository,
) {
    internal val lang: String get() = Locale.getDefault().language

    internal suspend fun userId(): Int = userInfoRepository.loadUserInfo().id

    /** Library voices; entries without an id or a name are dropped. */
    suspend fun getLibraryVoices(): Result2<List<Voice>> = safeApiCall {
        api.listVoiceoverVoices(lang).data.orEmpty().mapNotNull { it.toVoice() }
    }

    suspend fun fetchClonedVoices(): Result2<List<ClonedVoice>> = safeApiCall { getClonedVoices() }

    suspend fun fetchAccents(): Result2<List<VoiceAccent>> = safeApiCall { getAccentsCoroutine(this) }

    /** Use cases; entries missing a field are dropped. */
    suspend fun getUseCases(): Result2<List<VoiceUseCase>> = safeApiCall {
        api.listVoiceoverUseCases(lang, userId()).data.orEmpty().mapNotNull {
            VoiceUseCase(it.id ?: return@mapNotNull null, it.identifier ?: return@mapNotNull null,
                it.name ?: return@mapNotNull null, it.imageUrl.orEmpty())
        }
    }

    /** Toggles the voice's favourite mark on the server and gives its new state (false when the answer has none). */
    suspend fun favoriteVoice(voiceId: Int): Result2<Boolean> = safeApiCall {
        api.saveVoiceFavorite(voiceId, lang, userId(), emptyMap()).isFavorite ?: false
    }

    /** A non-2xx answer is a failure. */
    suspend fun deleteClonedVoice(voiceId: Int): Result2<Unit> = safeApiCall {
        val response = api.deleteClonedVoice(voiceId, lang, userId())
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }
}

private fun VoiceLanguageScheme.toLanguageCode(): LanguageCode? =
    toDomainLanguage()?.let { LanguageCode(it.identifier, it.name, null) }

private fun VoiceScheme.toVoice(): Voice? {
    val id = id ?: return null
    val name = name ?: return null
    return Voice(
        id = id,
        name = name,
        description = description,
        providerId = providerId.orEmpty(),
        provider = VoiceProvider.fromValue(provider),
        gender = VoiceGender.fromValue(gender),
        age = VoiceAge.fromValue(age),
        accentId = accentId,
        previewImageUrl = previewImageUrl,
        exampleMp3Url = exampleMp3Url,
        useCases = useCases.orEmpty(),
        categories = categories.orEmpty(),
        isActive = isActive ?: false,
        index = index ?: 0,
        isFavorite = isFavorite ?: false,
        mainLanguages = ArrayList(mainLanguages.orEmpty().mapNotNull { it.toLanguageCode() }),
        languages = ArrayList(languages.orEmpty().mapNotNull { it.toLanguageCode() }),
        elevenLabsVoice = elevenLabsVoice,
        providerRaw = provider,
    )
}
