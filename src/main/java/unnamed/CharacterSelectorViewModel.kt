package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.flow.update

/**
 * The lora (character) selector: the user's characters and the public ones, from the custom-models
 * listing of [repository] (its characters list), filtered by tab and search query.
 */
class CharacterSelectorViewModel(
    private val repository: TextToImageRepositoryImpl,
    private val resources: ResourceProvider,
) : FilterViewModel2<LoraTab>(LoraDependencies()) {

    override fun getDefaultFilter(): LoraTab = LoraTab.ALL

    override fun getCurrentFilter(): LoraTab = mutableState.value.filter ?: LoraTab.ALL

    /** Set by the element selector (ElementsFragment): the list is the products, not the characters. */
    var listsProducts = false

    /** A failed load hides the skeleton and shows an error; null leaves the list as it is. */
    override suspend fun fetchItems(): List<LoraView>? =
        when (val result = if (listsProducts) repository.fetchHistory() else repository.fetchCinematographers()) {
            is Result2.Success -> result.value.map { it.toLoraView() }
            is Result2.Failure -> {
                mutableState.update { it.copy(showSkeleton = false, error = resolveLabel(result.error)) }
                null
            }
        }

    override suspend fun onItemsFetched(loras: List<LoraView>) {
        allLoras = loras
        mutableState.update { it.copy(showSkeleton = false) }
        refreshItems()
    }

    /**
     * The user's own characters come first under their section title; the ALL tab then lists the
     * other characters under its own title. The query matches names, ignoring case.
     */
    override fun buildItems(
        loras: List<LoraView>,
        filter: LoraTab?,
        query: String,
        selectedIds: Set<Int>,
    ): ArrayList<DelegateAdapterItem> {
        val shown = loras
            .filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
            .map { it.copy2(isSelected = it.id in selectedIds) }
        val (own, others) = shown.partition { it.isOwned }
        val items = ArrayList<DelegateAdapterItem>()
        if (own.isNotEmpty()) {
            items.add(SectionItem(resources.getString(R.string.characters_section_my_characters)))
            items.addAll(own)
        }
        if (filter != LoraTab.MY_CHARACTERS && others.isNotEmpty()) {
            items.add(SectionItem(resources.getString(R.string.characters_section_all)))
            items.addAll(others)
        }
        return items
    }

    override fun resolveLabel(error: GenerationError): String =
        (error as? ApiError.MessageError)?.message?.takeIf { it.isNotBlank() }
            ?: resources.getString(R.string.generic_error_message)

    private fun LoraModel.toLoraView(): LoraView =
        LoraView(id, name, previewUrl, isPremium, type, isFavorited, isFeatured, strength, isPublic, modes, isOwned, isTraining)
}
