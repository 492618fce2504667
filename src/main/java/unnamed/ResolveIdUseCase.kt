/*
 * Resolves a creation id: a positive token wins. Otherwise a non-blank creationId is fetched from
 * the repository, and a non-positive id or a failure gives null.
 */
package unnamed

class ResolveIdUseCase(
    val repository: CreationRepository
) {
    suspend operator fun invoke(token: Long?, creationId: String?): Long? {
        token?.takeIf { it > 0L }?.let { return it }
        creationId?.takeUnless { it.isBlank() }?.let { id ->
            return when (val result = repository.datasource.getCreation(id, false)) {
                is Outcome.Success -> result.data.id.takeIf { it > 0L }
                is Outcome.Failure -> null
            }
        }
        return null
    }
}
