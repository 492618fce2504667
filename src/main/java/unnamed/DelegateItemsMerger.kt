/*
 * Builds filter list items with filterListPresenter.buildItems on BackgroundDispatcher, then
 * carries each named group's value over from the current list, so a rebuild keeps the groups'
 * modes.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.withContext

class DelegateItemsMerger(
    val filterListPresenter: FilterListPresenter
) {
    suspend fun loadItems(
        iconType: IconType,
        filtersState: FiltersState,
        currentItems: List<DelegateAdapterItem>
    ): List<DelegateAdapterItem> {
        val result = withContext(BackgroundDispatcher) {
            this@DelegateItemsMerger.filterListPresenter.buildItems(iconType, filtersState)
        }
        val result2 = result.map { item ->
            var mergedItem = item
            if (item is NamedValueHolder) {
                // The first current item with the same name supplies the value; with no match, the
                // freshly built item stays unchanged.
                val mergedValue = currentItems.firstOrNull { holder ->
                    holder is NamedValueHolder && holder.name == item.name
                } as? NamedValueHolder

                if (mergedValue != null) {
                    // Button and switch groups take the value through withGroupMode and color
                    // groups through copy; other NamedValueHolder types keep their built value.
                    mergedItem = when (item) {
                        is FiltersButtonsGroup -> item.withGroupMode(
                            mergedValue.value
                        )

                        is FiltersSwitchGroup -> item.withGroupMode(
                            mergedValue.value
                        )

                        is FiltersColorsGroup -> item.copy(groupMode = mergedValue.value)
                        else -> item
                    }
                }
            }
            mergedItem
        }

        return result2
    }
}
