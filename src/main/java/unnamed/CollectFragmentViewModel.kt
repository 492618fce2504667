package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CollectFragmentViewModel(
    private val repository: ServiceBundle,
    private val useCase: FlowWrapper,
    private val source: CollectionSource,
    private val mapper: ItemRemovalRepository,
    private val config: EndUserSessionUseCase,
    private val analytics: HeaderBinding,
) : BaseViewModel() {

    /**
     * Only this class writes mutableState, and state is its read-only view.
     */
    private val mutableState = MutableStateFlow(UiState())

    private val state = mutableState.asStateFlow()

    data class UiState(
        val showSkeleton: Boolean = false,
        val showEmptyView: Boolean = false,
        val data: List<DelegateAdapterItem>? = null,
        val isUserLogged: Boolean? = null,
        val scrollToTop: Boolean = false,
        val onCollectSuccess: Boolean = false,
        val onUnCollectSuccess: Boolean = false,
        val paginationListenerActive: Boolean = false,
        val error: ApiError? = null,
    )

    private var filter: CollectionView2? = null

    var page = 1

    var query = ""

    var offset = 0

    /**
     * On success, only the skeleton and pagination flags change, and data is left untouched. A
     * null value turns pagination off.
     */
    fun loadCollections() {

        viewModelScope.launch {
            val language = repository.languageProvider.preferences.getLanguage()
            val userId = repository.userSession.getUserId()

            val result = repository.api.getCollections(language, userId, page, offset)

            when (result) {
                is Result2.Success -> mutableState.update {
                    it.copy(
                        showSkeleton = false,
                        paginationListenerActive = result.value?.hasMorePages ?: false
                    )
                }
                is Result2.Failure -> setError(result.throwable)
            }
        }
    }

    /**
     * Removes PlaceholderAdapterItem entries but keeps the other items. Data that is null stays
     * null.
     */
    fun setError(error: ApiError) {
        mutableState.update {
            it.copy(
                showSkeleton = false,
                data = state.value.data?.filterNot { value ->
                    value is PlaceholderAdapterItem
                },
                error = error
            )
        }
    }

    /**
     * This does nothing while filter is null.
     */
    fun setFilterFlag(value: Boolean) {
        filter = filter?.copy(hasResourceInCollection = value)
    }
}
