package unnamed

import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership
import com.daltarel.freepik.data.remote.users.collections.CollectionType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The create-collection dialog: form state, validation and the create call. */
class CreateCollectionViewModel(private val collections: UserCollectionsAPIDataSource) : BaseViewModel() {

    data class UiState(
        val name: String = "",
        val description: String = "",
        val isPublic: Boolean = false,
        val nameError: List<CollectionFormError>? = null,
        val showLoading: Boolean = false,
        val newCollection: CollectionView? = null,
        val createCollectionEnabled: Boolean = false,
        val error: ApiError? = null,
    )

    val nameValidator = CollectionFormValidator()

    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    fun setPublic(isPublic: Boolean) {
        mutableUiState.update { it.copy(isPublic = isPublic) }
    }

    /** The create button is enabled while the name has text. */
    fun onNameChanged(name: String) {
        mutableUiState.update { it.copy(createCollectionEnabled = name.isNotBlank()) }
    }

    suspend fun createCollection(name: String, description: String) {
        mutableUiState.update { it.copy(showLoading = true, createCollectionEnabled = false) }
        val type = if (uiState.value.isPublic) CollectionType.COLLECTION_PUBLIC.label else CollectionType.COLLECTION_PRIVATE.label
        when (val result = collections.createCollection(name, description, type)) {
            is ResultWrapper.Success -> mutableUiState.update {
                val detail = result.value
                it.copy(
                    showLoading = false,
                    newCollection = CollectionView(
                        id = detail.id, name = detail.name, description = detail.description, url = detail.url,
                        type = detail.type, shareLink = detail.url, ownership = CollectionOwnership.OWNED,
                    ),
                )
            }
            is ResultWrapper.Failure -> mutableUiState.update {
                it.copy(showLoading = false, createCollectionEnabled = true, error = result.error)
            }
        }
    }
}
