/*
 * Fetches one page of a collection's resources, using the current language code and session token.
 */
package unnamed

internal suspend inline fun GetCollectionDetailForViewUseCase.fetchResources(id: Int, page: Int) = repository.run {
    apiService.getCollectionResources(languageProvider.language.code(), sessionManager.token(), id, page)
}
