package unnamed

/** Gives the user's current wallet configuration (GetUserWalletConfigurationUseCase). */
interface AssetRepository {
    suspend fun fetchUserWalletConfiguration(): UserWalletConfiguration?
}
