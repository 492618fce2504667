package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * Each "All" item gets a negative id from its position: position 0 gives -1, position 2 gives -3.
 */
class ResourceItemBuilder(private val resources: ResourceProvider, private val accessRepository: ResourceAccessChecker) {

    fun createAllItem(position: Int, isSelected: Boolean): ImageItem {
        val text = resources.getString(R.string.style_all)
        return ImageItem(id = -1 - position, text = text, isSelected = isSelected, category = "")
    }

    suspend fun buildSections(globalCategory: String?, items: List<EffectItem>, selectedItems: List<ImageItem>?): List<Any> {
        val sectionedList = mutableListOf<Any>()
        // With a global category there is exactly one section, and it keeps its header even when
        // no item matches.
        val groupedData = if (globalCategory != null) {
            mapOf(globalCategory to items.filter { it.category == globalCategory })
        } else {
            // Sections follow the order in which each category first appears in items.
            items.groupBy { it.category }
        }
        for ((cat, categoryItems) in groupedData) {
            sectionedList.add(SectionHeaderItem(resources.getSectionTitle(cat)))
            for (effect in categoryItems) {
                val access = accessRepository.checkAccess(effect)
                // A null or empty selection selects nothing; otherwise items match by id.
                val isSelected = !selectedItems.isNullOrEmpty() && selectedItems.any { it.id == effect.id }
                sectionedList.add(effect.toUiModel(access).copy(isSelected = isSelected))
            }
        }
        return sectionedList
    }

    suspend fun mapItems(items: List<EffectItem>): List<ImageItem> {
        return items.map { effect ->
            effect.toUiModel(accessRepository.checkAccess(effect))
        }
    }

    companion object {
        fun EffectItem.toUiModel(access: ResourceContentAccess): ImageItem {
            return ImageItem(id = this.id, text = this.name, imageUrl = this.url, imageResId = this.title, isPremium = this.isPremium, isNew = this.isNew, isInitiallySelected = this.isSelected, access = access, category = this.category)
        }
    }
}
