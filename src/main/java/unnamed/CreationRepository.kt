package unnamed

/**
 * Creations kept on the service. [dataSource] looks one creation up by its identifier.
 */
class CreationRepository(api: FreepikApi) {
    @JvmField
    val dataSource = RemoteSource(api)

    class RemoteSource(private val api: FreepikApi) {
        /** The creation with [identifier], with its projects when [includeProjects]; API errors come back as a Failure. */
        suspend fun getCreation(identifier: String, includeProjects: Boolean): Result2<Creation> =
            when (val result = tryPikasoCall { api.getCreation(identifier, includeProjects) }) {
                is Result2.Success -> Result2.Success(result.value.toDomain())
                is Result2.Failure -> result
            }
    }
}
