package unnamed

// Define una interfaz que represente la fuente de datos
interface UseCaseInfoSource {

    /**
     * Both calls take a partial URL and return the same DTO type.
     */
    suspend fun fetchUseCaseForm(partialUrl: String): UseCaseInfoDto

    suspend fun fetchFormUseCaseInfo(partialUrl: String): UseCaseInfoDto
}
