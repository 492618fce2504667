/*
 * Builds effect rows for a list UI: mapItems converts effects to rows with their checked access,
 * buildSections groups them under a header per category, and createAllItem makes the localized
 * "All" row.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ResourceItemBuilder(internal val resources: ResourceProvider, private val accessRepository: ResourceAccessChecker) {

    fun createAllItem(position: Int, isSelected: Boolean): EffectRowItem {
        val text = resources.getString(R.string.style_all)
        // Negative ids keep All rows apart from effect rows: position 0 gives -1, position 2 gives
        // -3.
        return EffectRowItem(id = -1 - position, name = text, isSelected = isSelected, category = "")
    }

    suspend fun buildSections(globalCategory: String?, items: List<EffectItem>, selectedItems: List<EffectRowItem>?): List<Any> {
        val sectionedList = mutableListOf<Any>()
        // A global category keeps only its own items as one section, whose header is added even
        // when no item matches.
        val groupedData = if (globalCategory != null) {
            mapOf(globalCategory to items.filter { it.category == globalCategory })
        } else {
            items.groupBy { it.category }
        }
        for ((cat, categoryItems) in groupedData) {
            sectionedList.add(StylesSectionHeader(cat, resources.getStringByKey(cat)))
            for (effect in categoryItems) {
                val access = accessRepository.checkAccess(effect)
                // isSelected comes only from matching row ids in selectedItems; a null or empty
                // list leaves every row unselected.
                val isSelected = !selectedItems.isNullOrEmpty() && selectedItems.any { it.id == effect.rowId() }
                sectionedList.add(effect.toUiModel(access).copy(isSelected = isSelected))
            }
        }
        return sectionedList
    }

    suspend fun mapItems(items: List<EffectItem>): List<EffectRowItem> {
        return items.map { effect ->
            effect.toUiModel(accessRepository.checkAccess(effect))
        }
    }

    companion object {
        fun EffectItem.toUiModel(access: ResourceContentAccess): EffectRowItem {
            return EffectRowItem(id = rowId(), name = this.name, imageUrl = this.url, isPremium = this.isPremium, isNew = this.isNew, isInitiallySelected = this.isSelected, access = access, category = this.category, type = this.type)
        }

        /** Effect ids are numeric strings; the row keeps them as Int (negative ids are the "All" rows). */
        fun EffectItem.rowId(): Int = id.toIntOrNull() ?: 0
    }
}
