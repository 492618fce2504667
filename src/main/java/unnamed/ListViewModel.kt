package unnamed

import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads the first page of collections once, at construction, and exposes the list, loading and
 * error flags through uiState.
 */
class ListViewModel(
    private val repository: CollectionDetailSource,
    private val useCase: CollectionsUseCase,
    private val analytics: HeaderBinding
) : BaseViewModel() {

    /**
     * data is null until the first result is collected; after that it is a list, possibly empty.
     */
    data class UiState(
        val data: List<DelegateAdapterItem>? = null,
        val showSkeleton: Boolean = false,
        val showEmptyView: Boolean = false,
        val isRefreshing: Boolean = false,
        val scrollToTop: Boolean = false,
        val paginationListenerActive: Boolean = false,
        val error: ApiError? = null
    )

    private var currentPage = INITIAL_PAGE

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            repository.collections(currentPage, null, null)
                .onStart {
                    // The skeleton is shown only when INITIAL_PAGE is being loaded.
                    if (currentPage == INITIAL_PAGE) {
                        _uiState.update {
                            it.copy(
                                showSkeleton = true,
                                showEmptyView = false
                            )
                        }
                    }
                }
                .catch { exception ->
                    _uiState.update {
                        // Exceptions thrown by the flow get a fixed "User Info Error" message,
                        // unlike Error results below, which keep the throwable's own message.
                        val apiError = when(exception){
                            is ServerError.Http -> {
                                ApiError.Server(code = exception.code, responseCode = "SERVER_ERROR", userMessage = "User Info Error")
                            }
                            is ServerError.Cloud -> {
                                ApiError.Server(code = exception.error.code, responseCode = exception.error.responseCode, userMessage = exception.error.userMessage)

                            }
                            is IOException -> {
                                ApiError.ConnectivityError( userMessage = "User Info Error")
                            }
                            else -> {
                                ApiError.Unknown(responseCode = "SERVER_ERROR", userMessage = "User Info Error")

                            }
                        }
                        it.copy(
                            showEmptyView = true,
                            showSkeleton = false,
                            error = apiError
                        )
                    }
                }
                .onCompletion {
                    // Runs after success, a caught failure or cancellation, so the refresh,
                    // pagination and skeleton flags are reset in every case.
                    _uiState.update {
                        it.copy(
                            scrollToTop = false,
                            isRefreshing = false,
                            paginationListenerActive = false,
                            showSkeleton = false
                        )
                    }
                }
                .collect { result ->
                    when(result) {
                        is Success -> {
                            _uiState.update {
                                // A trailing LoadingItem from the previous page is removed before
                                // appending, so it stays last. A page of 20 or more re-adds it and
                                // keeps pagination active; e.g. 20 new items on top of 20 loaded
                                // gives 41 entries.
                                val items = (it.data ?: mutableListOf()).toMutableList().apply {
                                    if (lastOrNull() == LoadingItem) removeAt(lastIndex)
                                    addAll(result.data)

                                    if(result.data.size >= 20) {
                                        add(LoadingItem)
                                    }
                                }

                                // showEmptyView is true only when no items remain after the merge.
                                it.copy(
                                    data = items,
                                    paginationListenerActive = result.data.size >= 20,
                                    showEmptyView = items.isEmpty(),
                                    scrollToTop = false
                                )
                            }
                        }
                        is Error -> {
                            // IO and unknown errors fall back to fixed text when the throwable has
                            // no message.
                            val error = when (result.throwable) {
                                is ServerError.Http -> ApiError.Server(
                                    code = result.throwable.code,
                                    responseCode = "SERVER_ERROR",
                                    userMessage = result.throwable.message
                                )
                                is ServerError.Cloud -> ApiError.Server(
                                    code = result.throwable.error.code,
                                    responseCode = result.throwable.error.responseCode,
                                    userMessage = result.throwable.error.userMessage
                                )
                                is IOException -> ApiError.ConnectivityError(
                                    userMessage = result.throwable.message ?: "Connectivity error"
                                )
                                else -> ApiError.Unknown(
                                    responseCode = "SERVER_ERROR",
                                    userMessage = result.throwable.message ?: "Unknown error"
                                )
                            }

                            _uiState.update {
                                // Keeps the items already loaded and drops only the LoadingItem;
                                // showEmptyView is set even when items remain.
                                val items = (it.data ?: mutableListOf()).toMutableList().apply {
                                    if (lastOrNull() == LoadingItem) removeAt(lastIndex)
                                }
                                it.copy(
                                    data = items,
                                    error = error,
                                    showEmptyView = true,
                                    showSkeleton = false,
                                    scrollToTop = false
                                )
                            }
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Pages are numbered from 1.
         */
        private const val INITIAL_PAGE = 1
    }
}
