/*
 * Builds checkout data for the domain layer: plan offerings and the purchase flow come from the
 * billing data source, and purchase validation goes to the remote data source.
 * getPerksCategoriesFromRevenueCat maps each product-details emission through
 * convertRevenueCatMetadataToPerks. That conversion can extract plans-comparison metadata only
 * when the billing source is a BillingRevenueCatDataSource. The metadata is a nested map keyed by
 * plan id, and the first plan in map order sets the category and perk layout. Each plan is then
 * searched to give every perk one value per plan, sorted essential, premium, premium+.
 */
package com.daltarel.freepik.features.checkout.data.repository

import com.daltarel.freepik.features.checkout.data.datasource.BillingDataSource
import com.daltarel.freepik.features.checkout.data.datasource.CheckoutRemoteDataSource
import com.daltarel.freepik.features.checkout.domain.model.CategoryPerks
import com.daltarel.freepik.features.checkout.domain.model.PerkPlansInfo
import com.daltarel.freepik.features.checkout.domain.model.Perks
import com.daltarel.freepik.features.checkout.domain.model.PerksCategoriesWrapper
import com.daltarel.freepik.features.checkout.domain.model.PerksInfo
import com.daltarel.freepik.features.checkout.domain.model.PlanInfo
import com.daltarel.freepik.features.checkout.domain.model.PlanInfoWrapper
import com.daltarel.freepik.features.checkout.domain.model.PlanPerkValue
import com.daltarel.freepik.features.checkout.domain.model.PremiumSub
import com.daltarel.freepik.features.checkout.domain.model.ProductDetailsResultWrapper
import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository
import com.daltarel.freepik.features.checkout.framework.local.model.CategoryPerksScheme
import com.daltarel.freepik.features.checkout.framework.local.model.PerkPlansInfoScheme
import com.daltarel.freepik.features.checkout.framework.local.model.PerksCategoriesWrapperScheme
import com.daltarel.freepik.features.checkout.framework.local.model.PerksInfoScheme
import com.daltarel.freepik.features.checkout.framework.local.model.PerksScheme
import com.daltarel.freepik.features.checkout.framework.local.model.PlanInfoScheme
import com.daltarel.freepik.features.checkout.framework.local.model.PlanInfoWrapperScheme
import com.daltarel.freepik.features.checkout.framework.local.model.PlanPerkValueScheme
import com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource
import com.daltarel.freepik.features.checkout.framework.remote.body.PurchaseBody

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import unnamed.ApiError
import unnamed.Result2

/**
 * Keeps no state besides the two data sources, and every override delegates to one of them or to
 * the conversion below.
 */
class CheckoutRepositoryImpl(
    private val billingDataSource: BillingDataSource,
    private val checkoutRemoteDataSource: CheckoutRemoteDataSource
) : CheckoutRepository {

    override fun getPlansInfo(): PlanInfoWrapper {
        return PlanInfoWrapper(emptyList())
    }

    /**
     * Failures from the billing flow pass through untouched, so callers see the billing error
     * itself. The nullable result type is never filled with null here, because the conversion
     * always returns a wrapper.
     */
    override suspend fun getPerksCategoriesFromRevenueCat(): Flow<Result2<PerksCategoriesWrapper?>> =
        billingDataSource.getProductsDetails().map {
            when (it) {
                is Result2.Success -> {
                    Result2.Success(convertRevenueCatMetadataToPerks(it.value))
                }
                is Result2.Failure -> {
                    it
                }
            }
        }

    override fun getPerksCategories(): PerksCategoriesWrapper {
        return PerksCategoriesWrapper(emptyList())
    }

    /**
     * Any other BillingDataSource implementation, or a null comparison map, yields an empty
     * wrapper rather than a failure.
     */
    fun convertRevenueCatMetadataToPerks(wrapper: ProductDetailsResultWrapper): PerksCategoriesWrapper {
        val metadata = wrapper.offeringMetadata
        
        val plansComparisonData = (billingDataSource as? com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource)?.getPlansComparisonMetadata(metadata)
        
        return if (plansComparisonData != null) {
            convertPlansComparisonDataToPerks(plansComparisonData)
        } else {
            PerksCategoriesWrapper(emptyList())
        }
    }

    /**
     * Expects plan id mapped to a map with "plan_name" and "categories". Each category holds
     * "category_title", "tab_title" and a "perks" list whose entries carry "perk_title",
     * "cost_per_use", "included" and "value_display".
     */
    private fun convertPlansComparisonDataToPerks(plansCompData: Map<String, Any>): PerksCategoriesWrapper {
        val categories = mutableListOf<CategoryPerks>()
        
        // Obtener el primer plan para extraer la estructura de perks
        val plans = plansCompData.values.firstOrNull() as? Map<String, Any> ?: return PerksCategoriesWrapper(emptyList())
        // If the first plan lacks a categories map, the whole result is empty even when other
        // plans have one. A perk present only in another plan is never listed.
        val categoriesData = plans["categories"] as? Map<String, Any> ?: return PerksCategoriesWrapper(emptyList())
        
        // Only these three keys are read, and this list fixes the order of the returned
        // categories. Any other category key in the data is ignored.
        val categoryNames = listOf("ai_tools", "stock_content", "extra_perks")
        
        for (categoryKey in categoryNames) {
            // A category missing from the first plan is skipped, so fewer than three categories
            // may come back.
            val categoryInfo = categoriesData[categoryKey] as? Map<String, Any> ?: continue
            
            val categoryTitle = categoryInfo["category_title"] as? String ?: categoryKey
            // Titles fall back in a chain. For example, {"category_title": "AI tools"} with no
            // tab_title gives tabTitle "AI tools", and with neither key both titles become
            // "ai_tools".
            val tabTitle = categoryInfo["tab_title"] as? String ?: categoryTitle
            val perksInfo = categoryInfo["perks"] as? List<Map<String, Any>> ?: emptyList()
            
            val perksPlans = perksInfo.map { perk ->
                val perkName = perk["perk_title"] as? String ?: ""
                // Kept only if the parsed value is already an Int; any other type becomes null.
                val costPerUse = perk["cost_per_use"] as? Int
                
                // Crear una lista de planes para este perk, ordenada Essential, Premium, Premium+
                val orderedPlanKeys = plansCompData.entries.sortedWith { entry1: Map.Entry<String, Any>, entry2: Map.Entry<String, Any> ->
                    val plan1Name = (entry1.value as? Map<String, Any>)?.get("plan_name") as? String ?: entry1.key
                    // The sort key is plan_name, falling back to the plan id when the name is
                    // absent or not a String.
                    val plan2Name = (entry2.value as? Map<String, Any>)?.get("plan_name") as? String ?: entry2.key
                    
                    // Orden de planes
                    val order1 = when (plan1Name.lowercase()) {
                        "essential" -> 1
                        "premium" -> 2
                        "premium+" -> 3
                        else -> 999
                    }
                    // Names are compared lowercase, and unknown names get 999 so they sort last.
                    // sortedWith is stable, so unknown plans keep their map order among
                    // themselves.
                    val order2 = when (plan2Name.lowercase()) {
                        "essential" -> 1
                        "premium" -> 2
                        "premium+" -> 3
                        else -> 999
                    }
                    // For example, plans named "Premium+", "Essential" and "Pro" get 3, 1 and 999,
                    // so the order becomes Essential, Premium+, Pro.
                    order1.compareTo(order2)
                }
                
                // The same sort is repeated for every perk and gives the same order each time, so
                // every perk's plans list lines up column by column.
                val planPerkValue: List<PlanPerkValue> = orderedPlanKeys.mapNotNull { entry: Map.Entry<String, Any> ->
                    // Buscar la entrada correcta para este plan
                    val planId = entry.key
                    val planData = entry.value
                    // A plan whose value is not a map maps to null and is dropped by mapNotNull,
                    // which shortens that perk's plan list.
                    if (planData is Map<*, *>) {
                        val planInfo = planData as Map<String, Any>
                        val planName = planInfo["plan_name"] as? String ?: planId
                        
                        // Buscar la información del perk correspondiente en el plan
                        val categoriesInfo = planInfo["categories"] as? Map<String, Any>
                        val categoryInfo = categoriesInfo?.get(categoryKey) as? Map<String, Any>
                        val perksPlanInfo = categoryInfo?.get("perks") as? List<Map<String, Any>> ?: emptyList()
                        // Perks are matched across plans by exact title. A title spelled
                        // differently in another plan counts as missing there, and with duplicate
                        // titles the first match wins.
                        val perkPlanInfo = perksPlanInfo.firstOrNull() {
                            it["perk_title"] == perkName
                        }
                        
                        when {
                            perkPlanInfo == null -> {
                                // El perk no existe en este plan: se muestra como no incluido
                                PlanPerkValue(title = planName, value = "", amount = 0)
                            }
                            // This check runs before value_display, so an explicit false hides any
                            // display text the plan also has.
                            perkPlanInfo["included"] == false -> {
                                // Ícono ❌ - perk no incluido en este plan
                                PlanPerkValue(title = planName, value = "", amount = 0)
                            }
                            // A present but non-String value_display gives an empty value. A null
                            // amount marks the text form, unlike the 0/1 flags used in the other
                            // branches.
                            perkPlanInfo["value_display"] != null -> {
                                // Formato JSON: value_display tiene el valor a mostrar (✓ value_display)
                                val valUse = perkPlanInfo["value_display"] as? String ?: ""
    
                                PlanPerkValue(title = planName, value = valUse, amount = null)
                            }
                            else -> {
                                // Formato JSON: estructura booleana
                                val included = perkPlanInfo["included"] == true

                                when {
                                    included -> {
                                        // An amount of 1 means included with no text; 0 in the
                                        // other branches means not included.
                                        PlanPerkValue(title = planName, value = "", amount = 1)
                                    }
                                    else -> {
                                        // No incluido - ícono ❌
                                        PlanPerkValue(title = planName, value = "", amount = 0)
                                    }
                                }
                            }
                        }
                    } else {
                        null
                    }
                }

                // cost stays empty in this path, and the per-use cost travels in amount instead.
                PerkPlansInfo(
                    perk = perkName,
                    cost = "",
                    amount = costPerUse,
                    plans = planPerkValue
                )
            }

            // Categories are appended in the fixed key order above, even when their perk list is
            // empty.
            categories.add(
                CategoryPerks(
                    category = categoryTitle,
                    tabTitle = tabTitle,
                    amount = null,
                    perks = perksPlans
                )
            )
        }
        
        return PerksCategoriesWrapper(categories)
    }

    override suspend fun getProductsDetails(): Flow<Result2<ProductDetailsResultWrapper>> {
        // Returns the billing flow as is, with no conversion.
        return billingDataSource.getProductsDetails()
    }

    override fun launchBillingFlow(sub: PremiumSub): ApiError? {
        // Only the selected plan of the subscription reaches the billing source, and its ApiError
        // result is returned unchanged.
        return billingDataSource.launchBillingFlow(sub.selectedPlan)
    }

    override suspend fun validatePurchase(purchaseToken: String, body: PurchaseBody): ApiError? {
        // The token and body go unchanged to the remote source's central-payments validation.
        return checkoutRemoteDataSource.validatePurchaseInCentralPayments(purchaseToken, body)
    }

    /**
     * The asDomainModel overloads are picked by parameter type, so each ::asDomainModel reference
     * inside map resolves to the overload for that nested list's element type.
     */
    private fun asDomainModel(planInfoWrapperScheme: PlanInfoWrapperScheme): PlanInfoWrapper = planInfoWrapperScheme.run {
        PlanInfoWrapper(data = data.map(::asDomainModel))
    }

    private fun asDomainModel(planInfoScheme: PlanInfoScheme): PlanInfo = planInfoScheme.run {
        PlanInfo(id, title, cover, perksInfo.map(::asDomainModel))
    }

    private fun asDomainModel(perkInfoScheme: PerksInfoScheme): PerksInfo = perkInfoScheme.run {
        PerksInfo(title, perks.map(::asDomainModel))
    }

    private fun asDomainModel(perkScheme: PerksScheme): Perks = perkScheme.run {
        Perks(title, isIncluded)
    }

    private fun asDomainModel(perksCategoriesWrapperScheme: PerksCategoriesWrapperScheme): PerksCategoriesWrapper {
        return PerksCategoriesWrapper(data = perksCategoriesWrapperScheme.data.map(::asDomainModel))
    }

    /**
     * tabTitle is always empty here, unlike the RevenueCat path, which fills it from tab_title or
     * the category title.
     */
    private fun asDomainModel(categoryPerksScheme: CategoryPerksScheme): CategoryPerks = categoryPerksScheme.run {
        CategoryPerks(
            category = category,
            tabTitle = "",
            amount = amount,
            perks = perks.map(::asDomainModel)
        )
    }

    private fun asDomainModel(perksInfoScheme: PerkPlansInfoScheme): PerkPlansInfo = perksInfoScheme.run {
        PerkPlansInfo(
            perk = perk,
            cost = cost,
            amount = amount,
            plans = plans.map(::asDomainModel)
        )
    }

    /**
     * Copies title, value and amount as they are, so a null amount keeps its text-form meaning.
     */
    private fun asDomainModel(planPerkValue: PlanPerkValueScheme): PlanPerkValue = planPerkValue.run {
        PlanPerkValue(
            title = title,
            value = value,
            amount = amount
        )
    }
}
