/*
 * Calls the repository's postRefreshToken with null and returns whatever it gives back.
 */
package unnamed

class PostRefreshTokenContinuation constructor(
    private val repository: LoginRepositoryImpl
) {
    suspend fun invokeSuspend(): Any? {
        return repository.postRefreshToken(null)
    }
}
