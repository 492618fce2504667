package unnamed

/**
 * [PremiumUseCase] from the stored user: projects need the plan's projects permission (kept with
 * the user's stored wallet, as the users table has no column for it); a signed-up (not anonymous)
 * user may create them; sharing inside the organisation comes with a teams or enterprise plan.
 */
class PremiumUseCaseImpl(
    private val userInfoRepository: UserInfoRepository,
    private val wallets: WalletRepository,
) : PremiumUseCase {

    override suspend fun invoke(): ProjectPermissions {
        val user = userInfoRepository.loadUserInfo()
        val profile = user.profile
        val isTeams = profile?.isTeams == true
        val isEnterprise = profile?.isEnterprise == true
        return ProjectPermissions(
            canUseProjects = wallets.selectStyle(user.walletId)?.permissions?.canUseProjects == true,
            canCreate = profile?.isRegistered == true && !profile.isAnonymous,
            canShareInternally = isTeams || isEnterprise,
            isTeams = isTeams,
            isEnterprise = isEnterprise,
        )
    }
}
