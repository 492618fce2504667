package unnamed

/** A graph binding: what the current user's plan allows in projects. */
interface PremiumUseCase {
    suspend operator fun invoke(): ProjectPermissions
}
