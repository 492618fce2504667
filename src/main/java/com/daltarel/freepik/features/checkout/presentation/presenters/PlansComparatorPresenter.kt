/*
 * Turns perk categories from a use case into comparator rows and tab titles for a plans comparison
 * screen. The direct methods call the use case synchronously. The Flow methods map each emission
 * of its fromRevenueCat source and fall back when a result fails. Each category becomes one list
 * of adapter items, built by a private extension, and the lists are gathered into an
 * insertion-ordered set.
 */
package com.daltarel.freepik.features.checkout.presentation.presenters

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.checkout.domain.model.CategoryPerks
import com.daltarel.freepik.features.checkout.domain.model.PerksCategoriesWrapper
import com.daltarel.freepik.features.checkout.domain.usecase.GetPerksByCategoriesUseCase
import com.daltarel.freepik.features.checkout.presentation.model.PlansComparatorInfoView
import com.daltarel.freepik.features.checkout.presentation.model.PlansComparatorSectionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.Result2

class PlansComparatorPresenter(
    private val getPerksByCategoriesUseCase: GetPerksByCategoriesUseCase
) {

    internal fun getTabTitlesForView(): List<String> {
        return emptyList()
    }

    fun getPlanComparatorPerksForView(): Set<List<DelegateAdapterItem>> {
        // A null result or null data gives an empty set.
        val perksPresentationModel = getPerksByCategoriesUseCase()?.data.orEmpty()
        // LinkedHashSet keeps the category order, and a list equal to an earlier one is not added
        // again.
        return perksPresentationModel.mapTo(LinkedHashSet()) { category ->
            category.asPresentationModel()
        }
    }

    suspend fun getTabTitlesFromRevenueCat(): Flow<List<String>> {
        return getPerksByCategoriesUseCase.fromRevenueCat().map { result ->
            when (result) {
                is Result2.Success -> {
                    // One title per category, in the same order as the perks.
                    result.value?.data.orEmpty().map { it.tabTitle }
                }
                is Result2.Failure -> {
                    // On failure the titles come from getTabTitlesForView, which returns an empty
                    // list.
                    getTabTitlesForView()
                }
            }
        }
    }

    internal fun convertToUiModel(perksCategory: PerksCategoriesWrapper): Set<List<DelegateAdapterItem>> {
        return perksCategory.data.mapTo(LinkedHashSet()) { category ->
            category.asPresentationModel()
        }
    }

    /**
     * A successful emission with a null value also falls back to the synchronous perks, so the use
     * case is called again for that emission.
     */
    suspend fun getPlanComparatorPerksFromRevenueCat(): Flow<Set<List<DelegateAdapterItem>>> {
        return getPerksByCategoriesUseCase.fromRevenueCat().map { result ->
            // On failure, fall back to the locally provided perks
            when (result) {
                is Result2.Success -> result.value?.let(::convertToUiModel) ?: getPlanComparatorPerksForView()
                is Result2.Failure -> getPlanComparatorPerksForView()
            }
        }
    }

    private fun CategoryPerks.asPresentationModel(): List<DelegateAdapterItem> {
        val planComparatorList = mutableListOf<DelegateAdapterItem>()

        // Each perk adds a section row followed by one info row per plan, so a category with 2
        // perks of 3 plans each gives 8 items.
        perks.forEach { perk ->
            planComparatorList.add(
                PlansComparatorSectionView(title = perk.perk, cost = perk.cost, amount = perk.amount)
            )
            perk.plans.forEach { plan ->
                planComparatorList.add(
                    PlansComparatorInfoView(
                        perk = perk.perk,
                        plan = plan.title,
                        value = plan.value,
                        amount = plan.amount,
                        drawableId = if (plan.value.contains("premium")) {
                            // Chosen when the plan value contains "premium", matched
                            // case-sensitively; otherwise the row has no icon.
                            R.drawable.ic_crown_16
                        } else null
                    )
                )
            }
        }
        return planComparatorList
    }
}
