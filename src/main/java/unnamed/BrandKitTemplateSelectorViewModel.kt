/*
 * Loads the templates of one brand kit and exposes them as selectable list items, preceded by a
 * "none" entry. UI actions start loads. Each load clears the list and shows a skeleton. It then
 * either flags failure or stores the templates and rebuilds the items against the selected slug
 * kept in the state. The kit id and the last loaded templates are kept between loads, so Retry and
 * rebuilds reuse them.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrandKitTemplateSelectorViewModel(
    private val useCase: GetBrandKitTemplateUseCase,
    private val resources: AndroidResources,
) : BaseViewModel() {

    data class UiState(
        val items: List<DelegateAdapterItem> = emptyList(),
        val selectedSlug: String? = null,
        val showSkeleton: Boolean = false,
        val loadFailed: Boolean = false,
    )

    sealed interface Action {
        data class OnUiReady(val kitId: String, val selectedSlug: String?) : Action
        data object Retry : Action
    }

    private val _state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _state.asStateFlow()

    private var kitId: String? = null
    private var templates: List<BrandKitTemplate> = emptyList()

    fun onAction(action: Action) {
        when (action) {
            is Action.OnUiReady -> {
                // A repeated OnUiReady for the same kit is ignored entirely, including its
                // selectedSlug.
                if (kitId != action.kitId) {
                    kitId = action.kitId
                    _state.update { it.copy(selectedSlug = action.selectedSlug) }
                    load(action.kitId)
                }
            }
            // Before the first OnUiReady, kitId is null and Retry does nothing.
            Action.Retry -> kitId?.let { load(it) }
        }
    }

    private fun load(id: String) {
        // Each load starts from an empty list, so stale items never show beside the skeleton.
        _state.update { it.copy(items = emptyList(), showSkeleton = true, loadFailed = false) }
        viewModelScope.launch {
            // On Left, templates keep their earlier value, but items stay empty because they were
            // cleared above.
            when (val result = useCase.repository.getBrandKit(id)) {
                is Either.Left -> _state.update { it.copy(showSkeleton = false, loadFailed = true) }
                is Either.Right -> {
                    // Templates are stored so that the items can be rebuilt from them when the
                    // selection is compared.
                    templates = result.value.templates
                    updateItems()
                }
            }
        }
    }

    private fun updateItems() {
        _state.update { state ->
            val mapped = buildList {
                // The "none" entry always comes first and is selected when no slug is chosen. For
                // example, selectedSlug "b" with templates a and b gives none(false), a(false),
                // b(true).
                add(
                    BrandKitItem(
                        slug = null,
                        name = resources.getString(R.string.brand_kit_template_none),
                        previewUrl = null,
                        selected = state.selectedSlug == null,
                    )
                )
                templates.forEach { template ->
                    add(
                        BrandKitItem(
                            slug = template.slug,
                            name = template.name,
                            previewUrl = template.previewUrl,
                            selected = template.slug == state.selectedSlug,
                        )
                    )
                }
            }
            state.copy(items = mapped, showSkeleton = false)
        }
    }
}
