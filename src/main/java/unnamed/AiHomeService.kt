package unnamed

/** Loads the AI home screen content. */
interface AiHomeService {
    /**
     * Returns either an ApiError or the home content for the given locale.
     */
    suspend fun getAiHome(locale: String): ResultWrapper<AiHomeState>
}
