/*
 * Asks the remote service for a project's shares using the stored locale tag and user id. A Left
 * result is logged and returned as is. After a Right result, fetchDefaultShare runs before that
 * same result is returned. That step fetches folders only when getFolders returns null, and it
 * saves only the first PROJECT_DEFAULT folder it finds.
 */
package unnamed

import io.sentry.android.core.c1
import kotlinx.coroutines.flow.first

class ProjectSharesUseCase(
    private val repository: ProjectsRemoteService,
    private val store: MultiTypeHolder,
    private val settings: ShareSettings
) {
    suspend operator fun invoke(projectId: String): Either<ErrorInfo, ProjectShares> {
        val locale = store.getLocaleTag()
        // first() suspends until the settings flow emits, and it throws if the flow completes
        // empty; a null value is passed on as a null userId.
        val userId = settings.flow().first()?.toLong()

        return when(val createResult = repository.createResource(projectId, locale, userId)) {
            is Either.Left -> {
                c1.c("Freepik Debug", "Freepik debug - GetProjectSharesUseCase error: ${createResult.value}")
                createResult
            }
            is Either.Right -> {
                val shares = createResult.value
                val sharesId = shares.id
                val totalShares = shares.models.size

                // This call is awaited, so invoke returns only after the default-folder check has
                // finished.
                fetchDefaultShare(userId, locale)

                createResult
            }
        }
    }

    suspend fun fetchDefaultShare(userId: Long?, locale: String?) {
        val existingFolders = repository.getFolders()

        // A non-null folder list, even an empty one, skips the fetch; only the first 50 items of
        // page 1 are searched for the default folder.
        if (existingFolders == null) {
            // 👇 Si no hay carpetas guardadas, buscamos el default
            when(val response = repository.fetchFolderPage("project", 1, 50, locale, userId)) {
                is Either.Right -> {
                    // 👇 Filtramos y guardamos solo la que sea default
                    val defaultFolder = response.value.items.find { it.type == FolderType.PROJECT_DEFAULT }
                    defaultFolder?.let {
                        repository.saveCollection(it)
                    }
                }
                else -> {
                    // Si falla la llamada a fetchFolderPage
                }
            }
        }
    }
}
