/*
 * Holds the icon detail screen state. onAction records the requested icon in iconId and
 * selectedIcon, and loadIconDetail fetches that icon and writes the outcome into uiStateFlow,
 * which is exposed read-only as uiState. UiReady and ChangeIconVariant set iconId before starting
 * a load, because loadIconDetail fetches by whatever iconId holds. ShowInfo builds rows only from
 * selectedIcon, so it yields an empty list until a load has succeeded.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.icons.presentation.model.IconView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IconDetailFragmentViewModel(
    private val repository: IconRepository,
    internal val tracker: FlowWrapper
) : BaseViewModel() {

    sealed interface Action {
        data class UiReady(val id: Int) : Action
        data class ChangeIconVariant(val id: Int) : Action
        data object ShowInfo : Action
        data object OnRefresh : Action
    }

    /**
     * The value is 0 until the first UiReady, and every load and refresh fetches by it.
     */
    private var iconId = 0
    /**
     * The value is set only by a successful load with a non-null value. While it is null, ShowInfo
     * yields no rows and a failed load shows the empty view.
     */
    private var selectedIcon: IconView? = null

    internal val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    fun onAction(action: Action) {
        when (action) {
            is Action.UiReady -> {
                iconId = action.id
                // The login check runs in its own coroutine, so the detail load starts without
                // waiting for it.
                viewModelScope.launch { CheckUserLoggedCoroutine(this@IconDetailFragmentViewModel)() }
                loadIconDetail()
            }
            is Action.ChangeIconVariant -> {
                iconId = action.id
                // The old icon is cleared so a failed load of the new variant shows the empty view
                // instead of the previous icon.
                selectedIcon = null
                loadIconDetail()
            }
            is Action.ShowInfo -> {
                val infoItems = selectedIcon?.let { icon ->
                    listOf(
                        ResourceInfoFieldView(
                            id = ItemType.TYPE.value,
                            label = "resource_info_type_base",
                            value = "icon"
                        ),
                        ResourceInfoFieldView(
                            id = ItemType.FORMAT.value,
                            label = "resource_info_file_type_base",
                            value = "PNG, SVG"
                        ),
                        ResourceInfoFieldView(
                            id = ItemType.LICENSE.value,
                            label = "resource_info_asset_license",
                            value = if (icon.isFree) {
                                "license_icon_free_message"
                            } else {
                                "license_icon_premium_message"
                            }
                        )
                    )
                } ?: emptyList()
                // The info list is replaced outright. With no icon loaded it becomes an empty
                // list, not null.
                uiStateFlow.update { it.copy(info = infoItems) }
            }
            is Action.OnRefresh -> loadIconDetail()
        }
    }

    private fun loadIconDetail() {
        viewModelScope.launch {
            when (val result = repository.loadIconDetail(iconId)) {
                is ResultWrapper.Success -> {
                    // A null value changes nothing, so the skeleton stays as it was.
                    result.value?.let { wrapper ->
                        selectedIcon = wrapper.iconView
                        uiStateFlow.update {
                            // Only the first thumbnail is used. With no thumbnails, or no image on
                            // it, previewImageUrl becomes null.
                            val previewUrl = wrapper.iconView.thumbnails.firstOrNull()
                                ?.image?.url

                            it.copy(
                                showSkeleton = false,
                                previewImageUrl = previewUrl,
                                data = wrapper.dataForView
                            )
                        }
                    }
                }
                is ResultWrapper.Failure -> {
                    // The empty view appears only when no icon has loaded yet, so a failed refresh
                    // keeps the earlier content while still reporting the error.
                    uiStateFlow.value = uiStateFlow.value.copy(
                        showSkeleton = false,
                        error = result.value,
                        showEmptyView = selectedIcon == null
                    )
                }
            }
        }
    }

    data class UiState(
        val isUserLogged: Boolean = false,
        val shareLink: String? = null,
        val showSkeleton: Boolean = true,
        val showEmptyView: Boolean = false,
        val previewImageUrl: String? = null,
        val data: List<DelegateAdapterItem>? = null,
        val info: List<ResourceInfoFieldView>? = null,
        val showLoading: Boolean = false,
        val userSessionCreated: Boolean? = null,
        val messageToUser: Int = 0,
        val error: ApiError? = null
    )
}
