package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Another user's public collection, page by page: the same detail and resource pages as the
 * owner's screen (GetCollectionDetailForViewUseCase), read-only.
 */
class PublicCollectionViewModel(private val repository: GetCollectionDetailForViewUseCase) : BaseViewModel() {

    data class UiState(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val items: List<DelegateAdapterItem>? = null,
        val selectedItem: CollectionResourceItem? = null,
        /** The selected resource needs a plan the user does not have. */
        val isLocked: Boolean = false,
        val error: ApiError? = null,
    )

    val mutableState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()

    var collectionId: Int = 0
    var page: Int = 1
    var pendingPage: Int = 1
    var totalPages: Int = 1

    /** Loads [page]; the rows already shown are kept and the new ones appended. */
    fun load() {
        mutableState.update { it.copy(isLoading = true, isError = false) }
        viewModelScope.launch {
            when (val result = repository.load(collectionId, page, uiState.value.items ?: emptyList())) {
                is ResultWrapper.Success -> {
                    val detail = result.value as CollectionDetailView
                    totalPages = if (detail.hasMorePages) page + 1 else page
                    pendingPage = page
                    mutableState.update { it.copy(isLoading = false, items = detail.data) }
                }
                is ResultWrapper.Failure -> mutableState.update { it.copy(isLoading = false, isError = true, error = result.error) }
            }
        }
    }

    /** A resource is available unless its row says the user's plan does not unlock it. */
    fun isAvailable(resourceId: Int): Boolean = uiState.value.items.orEmpty()
        .none { it is CollectionResourceView && it.id == resourceId && it.resourceContentAccess == ResourceContentAccess.LOCKED }
}
