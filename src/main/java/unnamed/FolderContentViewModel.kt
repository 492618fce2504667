/*
 * Keeps screen state in a MutableStateFlow, exposed read-only as uiStateFlow, starting from a
 * UiState with the skeleton shown and no data. It also holds a page counter that starts at 1 and a
 * CachedState. UiState is a value class whose copy, equals and hashCode all cover the same four
 * fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FolderContentViewModel(
    val repository: ContentRepository
) : BaseViewModel() {
    val stateHolder = MutableStateFlow(UiState())
    val uiStateFlow = stateHolder.asStateFlow()
    var currentPage = 1
    var cachedState: CachedState = CachedState(0)

    class UiState(
        val showSkeleton: Boolean = true,
        val data: List<DelegateAdapterItem>? = null,
        val showEmptyView: Boolean = false,
        val error: AnalysisResult? = null
    ) {
        // Each argument left out keeps this instance's value, so copy(showSkeleton = false) keeps
        // data, showEmptyView and error.
        fun copy(
            showSkeleton: Boolean = this.showSkeleton,
            data: List<DelegateAdapterItem>? = this.data,
            showEmptyView: Boolean = this.showEmptyView,
            error: AnalysisResult? = this.error
        ): UiState {
            return UiState(showSkeleton, data, showEmptyView, error)
        }

        // Two states are equal when all four fields match by ==, so data lists compare by content.
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other is UiState) {
                    if (showSkeleton == other.showSkeleton && data == other.data &&
                        showEmptyView == other.showEmptyView && error == other.error
                    ) {
                        return true
                    }
                }
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val combined = ((showSkeleton.hashCode() * 31 + (data?.hashCode() ?: 0)) * 31 + showEmptyView.hashCode()) * 31
            return combined + (error?.hashCode() ?: 0)
        }

        override fun toString(): String {
            // messageToUser=0 and failure=null are fixed text here, not fields of this class.
            return "UiState(showSkeleton=$showSkeleton, data=$data, showEmptyView=$showEmptyView, messageToUser=0, error=$error, failure=null)"
        }
    }
}
