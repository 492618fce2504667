package com.daltarel.freepik.features.checkout.presentation.presenters

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.domain.model.PlanSubscription
import com.daltarel.freepik.features.checkout.domain.model.SubPlan
import com.daltarel.freepik.features.checkout.domain.usecase.CheckCanAccessToCheckoutUseCase
import com.daltarel.freepik.features.checkout.domain.usecase.GetSubscriptionPremiumPlansUseCase
import com.daltarel.freepik.features.checkout.presentation.model.PeriodTabInfo
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView
import com.daltarel.freepik.features.checkout.presentation.model.PlanSubscriptionView
import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber
import unnamed.PostHogManager
import unnamed.ResourceProvider
import unnamed.ApiError
import unnamed.GenerationError
import unnamed.Result2
import unnamed.logDebug
import unnamed.logInfo
import java.text.NumberFormat
import java.util.Locale

class SubscriptionsPresenter(
    private val resourcesManager: ResourceProvider,
    private val getSubscriptionPremiumPlansUseCase: GetSubscriptionPremiumPlansUseCase,
    private val revenueCatUserManager: RevenueCatUserManager,
    private val postHogManager: PostHogManager,
    private val checkCanAccessToCheckoutUseCase: CheckCanAccessToCheckoutUseCase,
) {
    companion object {
        /**
         * Split marker for offer tags in getOfferForView().
         */
        const val OFFER_TAG_DELIMITER = "discount-"
    }

    /**
     * Groups the subscription plans by billing period (periods sorted); the first plan of each
     * period starts selected. Paywall campaign discounts are resolved in [asPlanPresentationModel].
     */
    suspend fun getSubscriptionsForView(): Flow<Result2<Set<List<DelegateAdapterItem>>>> =
        getSubscriptionPremiumPlansUseCase()
            .map { resultWrapper ->
                resultWrapper.map { subscriptions ->
                    val subscriptionsBySkuGroup = linkedMapOf<String, MutableList<SubPlanView>>()

                    // Title comes from the first plan only, and every plan of this subscription
                    // shares it. An empty translation falls back to the raw key, then to "Plan".
                    subscriptions.forEach { subscription ->
                        val title = subscription.plans.firstOrNull()?.title?.let { key ->
                            resourcesManager.getStringByKey(key).takeIf { it.isNotEmpty() } ?: key
                        } ?: subscription.plans.firstOrNull()?.label?.let { key ->
                            resourcesManager.getStringByKey(key).takeIf { it.isNotEmpty() } ?: key
                        } ?: "Plan"

                        // A null period is grouped under "", which sorts ahead of real periods.
                        subscription.plans.forEach { plan ->
                            val sku = plan.period ?: ""
                            val mapped =
                                asPlanPresentationModel(
                                    plan,
                                    title,
                                    plan.credits,
                                )
                            subscriptionsBySkuGroup.getOrPut(sku) { mutableListOf() }.add(mapped)
                        }
                    }

                    // Keys sort as plain strings, so "" (plans without a period) comes first and
                    // "P1W" lands between "P1M" and "P1Y". Only the first view of each group is
                    // selected. The `!!` cannot fail because every key comes from the map itself.
                    subscriptionsBySkuGroup.keys.sorted().map { sku ->
                        subscriptionsBySkuGroup[sku]!!.mapIndexed { index, view ->
                            if (index == 0) view.copy(isSelected = true) else view
                        }
                    }.toSet()
                }
            }

    /**
     * Returns the list of available billing cycles (SKUs), sorted with monthly first then yearly.
     */
    suspend fun getPagerPeriods(): Flow<Result2<List<PeriodTabInfo>>> =
        getSubscriptionPremiumPlansUseCase()
            .map { resultWrapper ->
                resultWrapper.map { subscriptions ->
                    subscriptions.flatMap { sub -> sub.plans.map { it.period ?: "" } }
                        .distinct()
                        .sorted() // P1M < P1Y alphabetically = monthly first, then yearly
                        .let { periods ->
                            val yearlyBadge = calculateYearlyDiscountBadge(subscriptions)
                            // Only "P1M" and "P1Y" become tabs. Other periods are dropped here but
                            // still form groups in getSubscriptionsForView(), so the tab count can
                            // be lower than the group count.
                            periods.mapNotNull { period ->
                                when (period) {
                                    "P1M" -> PeriodTabInfo(R.string.period_monthly, null)
                                    "P1Y" -> PeriodTabInfo(R.string.period_yearly, yearlyBadge)
                                    else -> null
                                }
                            }
                        }
                }
            }

    /**
     * Get plans available for change for wallet view.
     * Only returns plans with higher tier than the current active plan; when the active plan's
     * tier cannot be resolved, all plans are shown.
     */
    suspend fun getPlansToChangeForView(): Flow<Result2<List<DelegateAdapterItem>>> =
        getSubscriptionPremiumPlansUseCase()
            .map { resultWrapper ->
                resultWrapper.map { subscriptions ->
                    val currentPlanInfo = revenueCatUserManager.getCurrentActivePlan()
                    // Tier is resolved once per emission and shared by every subscription in the
                    // filter.
                    val currentPlanType = getCurrentPlanTier(currentPlanInfo, subscriptions)

                    // Filter subscriptions to only show upgrade options, failing open when the
                    // current plan's tier cannot be resolved.
                    val filteredSubscriptions = subscriptions.filter { subscription ->
                        if (currentPlanInfo == null) {
                            // No active plan -> show all plans
                            true
                        } else if (currentPlanType == null) {
                            // Active plan but tier unresolvable -> fail open
                            logInfo("Upgrade filter: could not resolve tier for active plan '${currentPlanInfo.planId}'; showing all plans (fail open)")
                            // Matches hasUpgradeOptionsAvailable(), so the gate and the list
                            // agree.
                            true
                        } else {
                            // Resolved -> only plans with a STRICTLY HIGHER tier than the user's
                            subscription.plans.any { plan ->
                                plan.tier?.let { it > currentPlanType } ?: false
                            }
                        }
                    }

                    // Group subscriptions by package type for wallet
                    val plansByGroup = filteredSubscriptions.groupBy { subscription ->
                        subscription.plans.firstOrNull()?.packageType ?: "unknown"
                    }

                    // groupBy keeps first-seen order, and subscriptions whose first plan has no
                    // packageType share the "unknown" group.
                    plansByGroup.map { (packageType, groupSubscriptions) ->
                        val allPlansInGroup = groupSubscriptions.flatMap { it.plans }
                        // Never empty, because groupBy only creates groups with at least one
                        // member.
                        val first = groupSubscriptions.first()
                        val title = first.plans.firstOrNull()?.title?.let { key ->
                            resourcesManager.getStringByKey(key).takeIf { it.isNotEmpty() } ?: key
                        } ?: first.plans.firstOrNull()?.label?.let { key ->
                            resourcesManager.getStringByKey(key).takeIf { it.isNotEmpty() } ?: key
                        } ?: "Plan"
                        // When there is no description key, the generic payload description is
                        // used. A key whose translation is empty is shown raw.
                        val subtitle = first.plans.firstOrNull()?.descriptionKey?.let { key ->
                            resourcesManager.getStringByKey(key).takeIf { it.isNotEmpty() } ?: key
                        } ?: resourcesManager.getStringById(R.string.payload_description)

                        PlanChangeView(
                            id = packageType,
                            name = title,
                            description = subtitle,
                            plans = allPlansInGroup
                                .sortedBy {
                                    // Monthly, then yearly, then anything else. sortedBy is
                                    // stable, so plans with the same period keep their order.
                                    when (it.period) {
                                        "P1M" -> 0
                                        "P1Y" -> 1
                                        else -> 2
                                    }
                                }
                                .map { plan ->
                                    asPlanPresentationModel(
                                        plan,
                                        title,
                                        plan.credits,
                                    ).copy(isSelected = false)
                                },
                        )
                    }
                }
            }

    /**
     * Check if there are any subscription plans available with higher tier than the current active plan.
     *
     * Logic:
     * - If no active plan exists (null) -> true (show plans)
     * - If active plan exists and its tier cannot be resolved -> true (fail open, show plans)
     * - If active plan exists, plans exist, and at least one has a STRICTLY higher tier -> true
     * - In all other cases (including a failed or throwing plans request) -> false
     */
    suspend fun hasUpgradeOptionsAvailable(): Boolean {
        return try {
            // Only the first emission is considered; later updates are ignored.
            val subscriptions = getSubscriptionPremiumPlansUseCase().first()

            when (subscriptions) {
                is Result2.Success -> {
                    // The active plan is fetched only after the plans request succeeds.
                    val currentPlanInfo = revenueCatUserManager.getCurrentActivePlan()
                    val currentPlanType = getCurrentPlanTier(currentPlanInfo, subscriptions.value)

                    // Case 1: No active plan -> show plans
                    if (currentPlanInfo == null) {
                        // With no active plan every plan counts as an upgrade, even with an empty
                        // plan list.
                        return true
                    }

                    // Case 2: Active plan but tier unresolvable -> fail open,
                    // mirroring the filter in getPlansToChangeForView().
                    if (currentPlanType == null) {
                        logInfo("Upgrade gate: could not resolve tier for active plan '${currentPlanInfo.planId}'; assuming upgrades exist (fail open)")
                        return true
                    }

                    // Case 3: Verify actual API has upgrade options available
                    val hasUpgrades = subscriptions.value.any { subscription ->
                        subscription.plans.any { plan ->
                            plan.tier?.let { it > currentPlanType } ?: false
                        }
                    }

                    hasUpgrades
                }
                is Result2.Failure -> {
                    logInfo("Error getting plans for upgrade check")
                    false
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A throwing plans request reports no upgrades.
            false
        }
    }

    /**
     * Checks if subscription purchase is blocked by WalletService infrastructure-layer check.
     * Returns true if purchase should be blocked (canAccessToCheckout = false).
     */
    suspend fun isPurchaseBlockedByWalletCheckout(): Boolean {
        return try {
            // The use case answers "can access", so false means blocked.
            !checkCanAccessToCheckoutUseCase()
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of being read as "not blocked".
            throw e
        } catch (e: Exception) {
            // A failing check does not block the purchase.
            false
        }
    }

    /** Marks as selected the plan whose id matches [planId]. */
    fun updateSelectedPlan(items: List<DelegateAdapterItem>, planId: String): List<DelegateAdapterItem> =
        items.map { item ->
            if (item is SubPlanView) item.copy(isSelected = item.id == planId) else item
        }

    /** Marks as selected, at every nesting level, the plans whose period matches [period]. */
    fun updatedSelectedPlanUI(items: List<DelegateAdapterItem>, period: String): List<DelegateAdapterItem> =
        items.map { item ->
            when (item) {
                is PlanSubscriptionView -> item.copy(
                    plans = item.plans.map { it.copy(isSelected = it.period == period) },
                )
                is PlanChangeView -> item.copy(
                    plans = item.plans.map { it.copy(isSelected = it.period == period) },
                )
                is SubPlanView -> item.copy(isSelected = item.period == period)
                else -> item
            }
        }

    /** Finds the plan whose product id matches [currentPlanId] exactly or by its part before ':'. */
    private fun findCurrentSubPlan(currentPlanId: String?, subscriptions: List<PlanSubscription>): SubPlan? {
        if (currentPlanId.isNullOrBlank()) return null
        // With no ':' the base is the whole id. For example, "abc:p1m" gives the base "abc", which
        // also matches a product "abc:p1y".
        val currentPlanBase = currentPlanId.substringBefore(":")
        return subscriptions
            .flatMap { it.plans }
            .firstOrNull { plan ->
                val sku = plan.packageRev.product.id
                // The first match in flattened order wins when several products share the same
                // base.
                sku == currentPlanId || sku.substringBefore(":") == currentPlanBase
            }
    }

    /**
     * Resolves the user's current plan tier through the `tier` field of the matching SubPlan.
     *
     * Lookup order:
     *  1. Product id match via findCurrentSubPlan.
     *  2. Fallback: derive the plan type from the active plan id and use the tier of the
     *     first SubPlan with the same packageType.
     *
     * Returns null when no plan can be found; callers then fail open (show all plans).
     */
    private fun getCurrentPlanTier(
        currentPlanInfo: RevenueCatUserManager.CurrentPlanInfo?,
        subscriptions: List<PlanSubscription>,
    ): Int? {
        if (currentPlanInfo == null) return null

        // 1. Plan matched by product id
        findCurrentSubPlan(currentPlanInfo.planId, subscriptions)?.tier?.let { return it }

        // 2. Tier-equivalence fallback via packageType
        val planType = mapActiveSubscriptionToPlanType(currentPlanInfo.planId) ?: return null
        // Fallback takes the tier of the first plan whose packageType equals the mapped type,
        // ignoring case. Its period is not checked.
        return subscriptions
            .flatMap { it.plans }
            .firstOrNull { it.packageType?.equals(planType, ignoreCase = true) == true }
            ?.tier
    }

    private fun asPlanPresentationModel(
        subPlan: SubPlan,
        title: String = "",
        credits: Int = 0,
    ): SubPlanView {
        // Formatted for the device locale, e.g. 12000 becomes "12,000" in US English.
        val formattedCredits = NumberFormat.getNumberInstance(Locale.getDefault()).format(credits)
        // Every period other than "P1Y", including "P1W", gets the monthly suffix.
        val creditsSuffix = when (subPlan.period) {
            "P1Y" -> resourcesManager.getStringById(R.string.period_year)
            else -> resourcesManager.getStringById(R.string.period_month)
        }
        val creditsPerPeriodFormatted = resourcesManager.getString(
            R.string.plan_credits_format,
            formattedCredits,
            creditsSuffix,
        )

        // Unknown periods get an empty period string rather than a fallback.
        val periodString = when (subPlan.period) {
            "P1W" -> resourcesManager.getStringById(R.string.period_per_week)
            "P1M" -> resourcesManager.getStringById(R.string.price_period_monthly)
            "P1Y" -> resourcesManager.getStringById(R.string.price_period_yearly)
            else -> ""
        }

        val config = postHogManager.getPaywallCampaignConfig()
        val discounts = config.discounts

        // The campaign badge is used only when the campaign is active, has discounts, and one
        // entry targets this plan id. Otherwise the plan's own badge is used and the campaign flag
        // stays false.
        val (resolvedComparisonBadge, isActivePaywallCampaign) = if (config.isActive && !discounts.isNullOrEmpty()) {
            val planId = subPlan.id
            val discountsForPlan = discounts.firstOrNull { it.plan == planId }
            if (discountsForPlan != null) {
                Pair(discountsForPlan.comparison_badge, true)
            } else {
                Pair(subPlan.comparisonBadge ?: "", false)
            }
        } else {
            Pair(subPlan.comparisonBadge ?: "", false)
        }

        // comparisonBadge always keeps the plan's own badge. The campaign-aware value goes only in
        // resolvedComparisonBadge.
        return SubPlanView(
            id = subPlan.id,
            period = subPlan.period ?: "",
            price = subPlan.price,
            comparisonBadge = subPlan.comparisonBadge ?: "",
            offerTag = getOfferForView(subPlan.offerTag),
            packageRev = subPlan.packageRev,
            planName = title,
            planCredits = credits,
            displayName = title,
            formattedCredits = creditsPerPeriodFormatted,
            formattedPeriod = periodString,
            formattedDiscount = resolvedComparisonBadge,
            isDiscountFromCampaign = isActivePaywallCampaign,
            features = subPlan.features,
            badge = subPlan.badge,
            label = subPlan.label,
            descriptionKey = subPlan.descriptionKey,
            chipText = subPlan.chipTextKey?.takeIf { it.isNotEmpty() }
                ?.let(resourcesManager::getStringByKey)
                ?.takeIf { it.isNotEmpty() },
            tier = subPlan.tier,
        )
    }

    /**
     * Builds the discount label for the Yearly tab from the highest percentage found in the
     * yearly plans' comparison badges (campaign badge first, plan badge as fallback).
     * Returns null if there is no yearly plan or no badge holds a percentage.
     */
    private fun calculateYearlyDiscountBadge(subscriptions: List<PlanSubscription>): String? {
        val yearlyPlans = subscriptions.flatMap { it.plans }.filter { it.period == "P1Y" }

        // No yearly plans means no badge, and the campaign config is not read.
        if (yearlyPlans.isEmpty()) return null

        val config = postHogManager.getPaywallCampaignConfig()

        val discountPercentages = mutableListOf<Int>()

        yearlyPlans.forEach { plan ->
            // Resolve discount for this yearly plan
            val discounts = config.discounts
            // Same precedence as asPlanPresentationModel: a matching campaign badge first, then
            // the plan's own badge.
            val effectiveBadge = if (config.isActive && !discounts.isNullOrEmpty()) {
                val matchingDiscount = discounts.firstOrNull { it.plan == plan.id }
                matchingDiscount?.comparison_badge ?: plan.comparisonBadge
            } else {
                plan.comparisonBadge
            }

            // Extract percentage from the effective badge (e.g., "Up to 49% off")
            val percentage = effectiveBadge?.let { badge ->
                val regex = "(\\d+)%".toRegex()
                // Only the first "<digits>%" in the badge counts. "Save 30%, up to 49%" yields 30.
                val match = regex.find(badge)
                match?.groupValues?.get(1)?.toIntOrNull()
            }
            // Badges without a percentage are skipped rather than counted as zero.
            if (percentage != null) {
                discountPercentages += percentage
            }
        }

        // Highest across yearly plans. Badges giving 30 and 49 produce the 49 label.
        val discountPercentage = discountPercentages.maxOrNull()

        if (discountPercentage != null) {
            return resourcesManager.getString(R.string.up_to_discount_off, discountPercentage)
        }

        return null
    }

    private fun getOfferForView(offer: String): String {
        // "discount-20" splits to ["", "20"] and returns "20". With no delimiter, the whole string
        // is returned. With several delimiters, only the second piece is returned.
        val offersCode = offer.split(OFFER_TAG_DELIMITER)
        return if (offersCode.size > 1) offersCode[1] else offersCode[0]
    }

    /**
     * Identity gate: a purchase proceeds only when an identified user id exists and RevenueCat
     * is identified as that user. Returns an `Unidentified` error otherwise.
     */
    private fun identityGate(): GenerationError? {
        val userId = revenueCatUserManager.identifiedUserId
        // A null user id short-circuits, so isUserIdentified() is only called with a real id.
        val isIdentified = userId != null && revenueCatUserManager.isUserIdentified(userId)
        return if (isIdentified) {
            null
        } else {
            Timber.w("Purchase blocked: RevenueCat is not identified as the current user")
            ApiError.Unidentified
        }
    }

    /**
     * Maps active subscription IDs to plan types by the keywords they contain.
     *
     * NOTE: does not distinguish Monthly vs Yearly periods.
     */
    private fun mapActiveSubscriptionToPlanType(subscriptionId: String): String? {
        // Order decides overlapping ids. An id containing both "basic" and "premium" maps to
        // "essential", and one containing "magnificappandroid" maps to "premium_plus" even if it
        // also contains "premium".
        return when {
            subscriptionId.contains("basic", ignoreCase = true) -> "essential"
            subscriptionId.contains("magnificappandroid", ignoreCase = true) -> "premium_plus"

            subscriptionId.contains("premium", ignoreCase = true) ->
                "premium"

            // Log unmapped IDs for debugging
            else -> {
                logInfo("Warning: Could not map subscription ID '$subscriptionId' to plan type")
                null
            }
        }
    }

    /**
     * Validates if a purchase can proceed based on identity and subscription status.
     * Returns null if purchase is allowed, or GenerationError if blocked.
     */
    suspend fun validatePurchase(): GenerationError? {
        // 1) Identity first (pre-gate)
        identityGate()?.let { return it }

        // 2) Then subscription gate
        validateSubscriptionState()?.let { return it }

        // 3) Then identity again (post-gate)
        return identityGate()
    }

    /**
     * Only the wallet check and a confirmed active plan block. Missing customer info, no active
     * subscriptions, an unknown current plan or a mismatched plan id all allow the purchase.
     */
    private suspend fun validateSubscriptionState(): GenerationError? {
        return try {
            // Layer 1: WalletService infrastructure-layer check (primary gate)
            if (!checkCanAccessToCheckoutUseCase()) {
                // The wallet check runs before any RevenueCat lookup, and a false result blocks
                // regardless of RevenueCat state.
                logDebug("Purchase blocked: canAccessToCheckout is false from wallet service. User has an active plan.")
                return ApiError.Cancelled(
                    message = resourcesManager.getStringById(R.string.purchase_blocked_active_subscription),
                )
            }

            val customerInfo = revenueCatUserManager.getCurrentCustomerInfo()

            // If we can't get customer info, allow purchase (fail-safe)
            if (customerInfo == null) {
                logInfo("Warning: Cannot get customer info for purchase validation, allowing purchase")
                return null
            }

            val activeSubscriptions = customerInfo.activeSubscriptions

            // If user has no active subscriptions, allow purchase
            if (activeSubscriptions.isEmpty()) {
                logDebug("Purchase validation: No active subscriptions found, allowing purchase")
                return null
            }

            val currentPlanInfo = revenueCatUserManager.getCurrentActivePlan()

            // If the current plan is unknown but subscriptions are active, log warning but allow purchase (fail-safe)
            if (currentPlanInfo == null) {
                logInfo("Warning: Inconsistency in subscription state, allowing purchase to avoid blocking legitimate purchase")
                return null
            }

            // Verify that the current plan ID actually matches what's in active subscriptions
            if (!activeSubscriptions.contains(currentPlanInfo.planId)) {
                // The plan id must appear exactly in activeSubscriptions. A near-match still
                // allows the purchase.
                logInfo("Warning: Current plan ID (${currentPlanInfo.planId}) doesn't match active subscriptions (${activeSubscriptions}), allowing purchase")
                return null
            }

            // User has confirmed active subscription, block new purchases (must upgrade via ChangePlanFragment)
            logDebug(
                "Purchase blocked: User has confirmed active subscription (${currentPlanInfo.planId}). " +
                    "Upgrades must be done through ChangePlanFragment",
            )
            // Reached only when the wallet check allows, customer info exists, and the current
            // plan is among the active subscriptions.
            ApiError.Cancelled(
                message = resourcesManager.getStringById(R.string.purchase_blocked_active_subscription),
            )
        } catch (e: CancellationException) {
            // Never swallow cancellation
            throw e
        } catch (e: Exception) {
            // Fail-safe: when we can't validate, allow the purchase
            logInfo("Exception validating purchase: ${e.message}. Allowing purchase as fail-safe")
            // Any non-cancellation failure allows the purchase. Cancellation is rethrown above so
            // the coroutine still stops.
            null
        }
    }
}

/** Maps the value of a success; a failure passes through unchanged. */
private inline fun <T, R> Result2<T>.map(transform: (T) -> R): Result2<R> = when (this) {
    is Result2.Success -> Result2.Success(transform(value))
    is Result2.Failure -> this
}
