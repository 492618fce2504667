package unnamed

/** Ends the stored user session (tokens and expiry are cleared). */
class EndUserSessionUseCase(private val userSession: UserSessionLocalDataSource) {
    suspend operator fun invoke() = userSession.endUserSession()
}
