/*
 * Builds the profile screen's menu list and plan summary from the stored user, a credits plan
 * behind a short-lived cache, the RevenueCat active plan, a presenter's upgrade options and two
 * flag readers. buildMenuItems reads the user, derives the plan label and checkout eligibility,
 * and takes download counts from the cached plan before adding items in a fixed order.
 * getUserInfoView and getUserInfo map the user into a UserInfoView. loadUserPlanInfo and
 * createUserPlanInfoView pair that view with the stored user to produce credit text and a button
 * label chosen by getPlanButtonLabel. The only mutable state is the plan cache, two fields that
 * getCachedPlan reads and rewrites.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.presentation.presenters.SubscriptionsPresenter
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import com.daltarel.freepik.features.profile.domain.model.UserInfo
import com.daltarel.freepik.features.profile.presentation.model.CompanyInfoFooterView
import com.daltarel.freepik.features.profile.presentation.model.DeleteAccountView
import com.daltarel.freepik.features.profile.presentation.model.DownloadsMenuItemView
import com.daltarel.freepik.features.profile.presentation.model.MenuOptionView
import com.daltarel.freepik.features.profile.presentation.model.MenuOptions
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView
import com.daltarel.freepik.features.profile.presentation.model.UserInfoView
import com.daltarel.freepik.features.profile.presentation.model.UserPlanInfoView

/**
 * Orquesta la agregación de datos del usuario, del perfil y de RevenueCat
 * para construir los elementos del menú de perfil y la información del plan.
 */
class ProfileMenuBuilder(
    private val userInfoRepository: UserInfoRepository,
    private val creditsRepository: CreditsRepository,
    private val companyInfo: CompanyInfo,
    private val resources: AndroidResources,
    private val linkProvider: AppUtils,
    private val revenueCatUserManager: RevenueCatUserManager,
    private val subscriptionsPresenter: SubscriptionsPresenter,
    private val upgradeFlags: PaywallConfigReader,
    private val featureFlagRepository: FeatureFlagRepository,
) {

    /**
     * Last fetched plan, null before the first fetch or after a failed one; only getCachedPlan
     * writes it, always together with cachedPlanTime.
     */
    internal var cachedPlan: CachedPlan? = null
    /**
     * Epoch milliseconds of the last fetch attempt; 0 means nothing has been fetched yet, which
     * the freshness check rejects.
     */
    internal var cachedPlanTime: Long = 0L


    /**
     * Obtiene el plan del usuario con caché de 30 segundos.
     * Si la petición falla, la caché se vacía.
     */
    suspend fun getCachedPlan(): CachedPlan? {
        val currentTime = System.currentTimeMillis()

        // Devolver caché si está vigente (menos de 30 segundos)
        if (cachedPlan != null && cachedPlanTime > 0 && (currentTime - cachedPlanTime) < 30000) {
            return cachedPlan
        }

        // A failure becomes null instead of being thrown, so callers such as buildMenuItems must
        // cope with a missing plan.
        val plan = when (val result = creditsRepository.getPlan()) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
        cachedPlan = plan
        // The time is stamped even when the plan is null; reuse is unaffected because the null
        // check above forces a new fetch.
        cachedPlanTime = currentTime
        return plan
    }

    /**
     * Construye la lista de elementos del menú de perfil a partir de los datos cargados.
     */
    suspend fun buildMenuItems(): List<DelegateAdapterItem> {
        // Both sources are read on every build and are not cached here, unlike the plan.
        // The stored user carries the wallet's profile flags, permissions and plan name.
        val userInfo = userInfoRepository.loadUserInfo()
        val profile = userInfo.profile

        // Taken only from the profile's isRegistered flag; a null profile counts as not free.
        val isFreePlan = profile?.isRegistered == true
        // Branch order decides the label: the free label beats any status, then a non-null status
        // picks paused, unpaid or cancelled text, and otherwise the friendly product name or an
        // empty string is used.
        val planLabel = when {
            isFreePlan -> resources.getString(R.string.plan_free)
            // A null status is an active plan.
            userInfo.status != null -> {
                when (userInfo.status) {
                    UserStatus.PAUSED -> resources.getString(R.string.plan_frozen)
                    UserStatus.UNPAID -> resources.getString(R.string.plan_unpaid)
                    UserStatus.CANCELLED -> resources.getString(R.string.plan_cancelled)
                }
            }

            else -> userInfo.productNameFriendly ?: ""
        }

        val cachedPlan = getCachedPlan()

        // Needs subscriptions or a teams role (member or owner) and a null status; a subscriber
        // with status UNPAID gets false and is sent to the pricing URL.
        val canShowCheckout = (profile?.hasSubscriptions == true ||
                (profile?.let { it.isTeams || it.isOwnerTeams } == true)) &&
                userInfo.status == null

        val hasActivePlan = revenueCatUserManager.getCurrentActivePlan() != null

        // Items are added in a fixed order and only restore purchases and organization are
        // conditional, so the list holds nine to eleven items.
        return buildList {
            add(
                MenuSubscriptionView(
                    id = MenuOptions.SUBSCRIPTION,
                    subscription = planLabel,
                    url = if (canShowCheckout) {
                        "https://www.portal.example/profile/my_subscriptions"
                    } else {
                        linkProvider.buildPricingUrl(null, null)
                    },
                ),
            )

            if (hasActivePlan) {
                add(
                    MenuOptionView(
                        id = MenuOptions.RESTORE_PURCHASES,
                        titleId = R.string.menu_restore_purchases,
                        iconId = R.drawable.ic_refresh,
                    ),
                )
            }

            // With no plan, for example after a failed fetch, the downloads item shows 0 of 0.
            val downloadsUsed = cachedPlan?.downloadsUsed ?: 0
            val downloadsLimit = cachedPlan?.downloadsLimit ?: 0

            add(
                DownloadsMenuItemView(
                    titleId = R.string.menu_downloads_title,
                    url = "https://www.portal.example/user/downloads",
                    downloadsToday = downloadsUsed,
                    downloadsTotal = downloadsLimit,
                ),
            )
            add(
                MenuOptionView(
                    id = MenuOptions.COLLECTIONS,
                    titleId = R.string.collections,
                    iconId = R.drawable.ic_stock_collections,
                ),
            )

            // The flag is queried on every build, and a failed flag read hides the organization
            // entry.
            if (isFeatureEnabled()) {
                add(
                    MenuOptionView(
                        id = MenuOptions.ORGANIZATION,
                        titleId = R.string.organization_menu_title,
                        iconId = R.drawable.ic_people,
                    ),
                )
            }

            add(
                MenuOptionView(
                    id = MenuOptions.SETTINGS,
                    titleId = R.string.settings,
                    iconId = R.drawable.ic_settings,
                ),
            )

            add(
                MenuOptionView(
                    id = MenuOptions.INFO,
                    titleId = R.string.more_info_title,
                    iconId = R.drawable.ic_info,
                ),
            )

            // Logout is the only option built with showArrow set to false.
            add(
                MenuOptionView(
                    id = MenuOptions.LOGOUT,
                    titleId = R.string.logout,
                    iconId = R.drawable.ic_power_off,
                    showArrow = false,
                ),
            )

            // Account deletion is disabled for anyone who can reach checkout or whose profile came
            // from a coupon.
            val hasPayingPlan = canShowCheckout || profile?.isFromCoupon == true
            add(
                DeleteAccountView(
                    isEnabled = !hasPayingPlan,
                ),
            )

            add(DividerItem(false))

            // A missing app version gives an empty version string in the footer, not null.
            val footerLabel = companyInfo.appVersion ?: ""
            add(
                CompanyInfoFooterView(
                    infoResourceId = R.string.magnific_info,
                    appVersion = footerLabel,
                ),
            )
        }
    }

    /**
     * A failure is passed on unchanged; only a success is mapped to a view.
     */
    suspend fun getUserInfoView(): ResultWrapper<UserInfoView> =
        when (val r = userInfoRepository.fetchCurrentUser()) {
            is ResultWrapper.Success -> ResultWrapper.Success(r.value.toUserInfoView())
            is ResultWrapper.Failure -> r
        }

    /**
     * Reads the stored user again on every call instead of reusing the user the view was built
     * from.
     */
    suspend fun loadUserPlanInfo(userInfo: UserInfoView): UserPlanInfoView {
        val profileInfo = userInfoRepository.loadUserInfo()
        return createUserPlanInfoView(userInfo, profileInfo)
    }

    suspend fun getUserInfo(): UserInfoView =
        userInfoRepository.loadUserInfo().toUserInfoView()

    /**
     * Checks a free user who can upgrade, then a non-null status, then the lack of an active
     * RevenueCat plan, then upgrade options; the first match wins and null means no button.
     */
    suspend fun getPlanButtonLabel(
        userInfo: UserInfoView,
        profileInfo: UserInfo?,
    ): String? {
        val isFreePlan = profileInfo?.profile?.isRegistered == true
        val hasSubscriptions = profileInfo?.profile?.hasSubscriptions == true
        val isTeams =
            profileInfo?.profile?.let { it.isTeams || it.isOwnerTeams } == true
        val canUpgrade =
            profileInfo?.permissions?.canAccessToCheckout == true
        val canUpgradeProduct =
            profileInfo?.permissions?.canUpgradeProduct == true
        val canDowngradeProduct =
            profileInfo?.permissions?.canDowngradeProduct == true
        val hasActivePlan = revenueCatUserManager.getCurrentActivePlan() != null

        // Example: isRegistered true, no subscriptions, no teams role and canAccessToCheckout true
        // returns the get-plan text even when a status is also set.
        if (isFreePlan && !hasSubscriptions && !isTeams && canUpgrade) {
            return resources.getString(R.string.get_plan)
        }

        // The status comes from the view, not from profileInfo; paused and cancelled both offer
        // resuming.
        if (userInfo.status != null) {
            return when (userInfo.status) {
                UserStatus.PAUSED -> resources.getString(R.string.resume_plan)
                UserStatus.UNPAID -> resources.getString(R.string.check_payment_details)
                UserStatus.CANCELLED -> resources.getString(R.string.resume_plan)
            }
        }

        if (!hasActivePlan) {
            // Without an active store plan, the get-plan text needs no subscriptions, no teams
            // role and checkout access, whether or not the user is free.
            return if (!hasSubscriptions && !isTeams && canUpgrade) {
                resources.getString(R.string.get_plan)
            } else {
                null
            }
        }

        val hasProductAccess = canUpgradeProduct || canDowngradeProduct
        // Any exception from the presenter counts as no upgrade options, so the button is hidden
        // and the call does not fail.
        val hasUpgradeOptions =
            try {
                subscriptionsPresenter.hasUpgradeOptionsAvailable()
            } catch (_: Exception) {
                false
            }
        val isUpgradePlanEnabled = upgradeFlags.isChangePlanEnabled()

        // All three must hold: an upgrade or downgrade permission, available options and the
        // change-plan flag.
        return if (hasProductAccess && hasUpgradeOptions && isUpgradePlanEnabled) {
            resources.getString(R.string.upgrade_plan_button)
        } else {
            null
        }
    }

    suspend fun isFeatureEnabled(): Boolean {
        // A Left result counts as disabled.
        return when (val result = featureFlagRepository.getFeatureFlag(false)) {
            is Either.Right -> result.value
            is Either.Left -> false
        }
    }

    suspend fun createUserPlanInfoView(
        userInfo: UserInfoView,
        profileInfo: UserInfo?,
    ): UserPlanInfoView {
        val isFreePlan = profileInfo?.profile?.isRegistered == true
        // Taking the larger value keeps the numerator from exceeding the denominator: 120
        // available against a 100 plan total shows 120/120.
        val totalCredits = maxOf(userInfo.totalCreditsOfPlan, userInfo.creditsAvailable)
        val planType = if (isFreePlan) {
            resources.getString(R.string.plan_free_title)
        } else {
            "${userInfo.creditsAvailable}/$totalCredits"
        }
        val planDescription = if (isFreePlan) {
            resources.getString(R.string.plan_free_subtitle)
        } else {
            resources.getString(R.string.plan_credits_left)
        }
        val planButtonLabel = getPlanButtonLabel(userInfo, profileInfo)
        return UserPlanInfoView(
            planType = planType,
            description = planDescription,
            button = planButtonLabel,
        )
    }

    companion object {
        /**
         * Null credit counts become 0, so the view never carries null credits.
         */
        fun UserInfo.toUserInfoView() = UserInfoView(
            id = id,
            login = login,
            email = email,
            name = name,
            avatar = avatar,
            creditsAvailable = creditsAvailable ?: 0,
            totalCreditsOfPlan = totalCreditsOfPlan ?: 0,
            status = status,
        )
    }
}
