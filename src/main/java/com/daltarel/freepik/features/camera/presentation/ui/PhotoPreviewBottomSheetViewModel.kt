/*
 * Holds the photo preview sheet's state and builds its list: a tools header first, then use case
 * sections derived from the photo. UiReady reads the photo Uri from the fragment arguments and
 * starts loading, while HandleUseCase passes the chosen use case and metadata to the package-level
 * describeImage. All output goes through uiState, a single MutableStateFlow that the fragment
 * observes one field at a time.
 */
package com.daltarel.freepik.features.camera.presentation.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiError
import unnamed.BaseViewModel
import unnamed.ChatToolRepository
import unnamed.EmptyDelegateItem
import unnamed.PremiumStatusChecker
import unnamed.ResourceProvider
import unnamed.SectionConfig
import unnamed.Result2
import unnamed.UseCaseView

/**
 * photoUseCases supplies the header and turns loaded SectionConfig values into list items, and
 * photoLoader does the loading off the main thread; photoSource and resourceProvider are internal,
 * so they are visible within the module to describeImage, which receives this instance.
 */
class PhotoPreviewBottomSheetViewModel(
    private val photoUseCases: ChatToolRepository,
    private val photoLoader: PhotoUseCasesLoader,
    internal val photoSource: PremiumStatusChecker,
    internal val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Kept in a field so that both the success branch and the failure branch put the same header
     * first.
     */
    private var headerItem: DelegateAdapterItem? = null
    internal val uiState = MutableStateFlow(UiState())
    val state = uiState.asStateFlow()

    fun handleAction(event: Event) {
        when (event) {
            is Event.UiReady -> {
                val arguments = event.arguments
                // Missing arguments, a missing key or a non-Uri value all give null, and then
                // nothing loads and data stays empty.
                val uri = if (arguments != null) {
                    // The typed overload is only available from API 33
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments.getParcelable("photo_uri", Uri::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        arguments.getParcelable<Parcelable>("photo_uri") as? Uri
                    }
                } else {
                    null
                }
                if (uri != null) {
                    loadPhotoUseCases(uri)
                }
            }

            is Event.HandleUseCase -> {
                describeImage(event.useCaseView, event.imageMetadata)
            }
        }
    }

    private fun loadPhotoUseCases(imageUri: Uri) {
        viewModelScope.launch {
            headerItem = photoUseCases.loadToolsResult()

            val dataItems = buildList<DelegateAdapterItem> {
                headerItem?.let { add(it) }
                // With a header, the list briefly holds four items, the header plus three
                // EmptyDelegateItem entries; without one, it holds only the three.
                repeat(3) { add(EmptyDelegateItem()) }
            }

            uiState.update { it.copy(data = dataItems) }

            // Loading runs on the IO dispatcher, and the coroutine resumes on the main scope to
            // update state.
            val result = withContext(Dispatchers.IO) { photoLoader.loadBitmap(imageUri) }

            when (result) {
                is Result2.Success<List<SectionConfig>> -> {
                    // Success replaces the EmptyDelegateItem entries with the built sections,
                    // keeping the header first.
                    val loadedUseCases = photoUseCases.buildSections(result.data)
                    val allItems = buildList<DelegateAdapterItem> {
                        headerItem?.let { add(it) }
                        addAll(loadedUseCases)
                    }
                    uiState.update { it.copy(data = allItems) }
                }

                is Result2.Failure -> {
                    val failure = result.error
                    uiState.update {
                        it.copy(
                            error = if (failure is ApiError.InvalidFormat) {
                                resourceProvider.getStringById(R.string.image_format_error)
                            } else {
                                resourceProvider.getStringById(R.string.generic_error_message)
                            },
                            data = listOfNotNull(headerItem)
                        )
                    }
                }
            }
        }
    }

    private fun describeImage(useCaseView: UseCaseView, imageMetadata: ImageMetadata?) {
        viewModelScope.launch {
            // The qualified name points at the package-level describeImage and not at this member
            // of the same name.
            com.daltarel.freepik.features.camera.presentation.ui.describeImage(this@PhotoPreviewBottomSheetViewModel, useCaseView, imageMetadata)
        }
    }

    /**
     * Inputs from the fragment: UiReady once the view is set up, HandleUseCase for each tool or
     * use case click.
     */
    sealed interface Event {
        data class UiReady(val arguments: Bundle?) : Event
        data class HandleUseCase(
            val useCaseView: UseCaseView,
            val imageMetadata: ImageMetadata?
        ) : Event
    }

    /**
     * Each field feeds one collector in the fragment: list contents, error toast, chat navigation
     * or paywall.
     */
    data class UiState(
        val error: String? = null,
        val showGoPremium: Boolean = false,
        val pendingUseCase: UseCaseView? = null,
        val data: List<DelegateAdapterItem> = emptyList()
    )
}
