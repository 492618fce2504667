/*
 * Holds the AI tools screen state as a StateFlow that starts loading, with no data and no error.
 * Writes go through mutableState, and readers see the same value through uiState.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AiToolsUiStateHolder(
    val repository: CategoriesUseCase,
    val savedStateHandle: ResourceProvider,
) : BaseViewModel() {

    /**
     * Equality is the data-class default over loading, data and error. Adding a constant to the
     * hash keeps equal states hashing equal.
     */
    data class UiState(
        val loading: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val error: String? = null
    ) {
        // The always-false showEmptyView flag still takes part in the hash.
        override fun hashCode(): Int {
            var result = loading.hashCode()
            result = result * 31 + (data?.hashCode() ?: 0)
            result = result * 31 + false.hashCode()
            result = result * 31 + (error?.hashCode() ?: 0)
            return result
        }

        /**
         * Reports showEmptyView as the same fixed false that hashCode folds in, although UiState
         * stores no such field.
         */
        override fun toString(): String {
            return "UiState(loading=$loading, data=$data, showEmptyView=false, error=$error)"
        }
    }

    /**
     * Starting from UiState() means collectors first see loading = true, data = null and error =
     * null.
     */
    val mutableState: MutableStateFlow<UiState> =
        MutableStateFlow(
            value = UiState()
        )
    val uiState: StateFlow<UiState> = mutableState.asStateFlow()
}
