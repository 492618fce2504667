/*
 * Drives a creation detail screen: the fragment sends Events to onEvent, which passes each one to
 * a private handler that updates a single UiState flow. OnUiReady reads a Creation from the
 * arguments Bundle and either builds the AI tool list or switches to the empty view.
 * OnImageResourceLoaded keeps the decoded bitmap in a field, which the background-remover request
 * later saves to a Uri. Any bitmap saved for that request must come from an OnImageResourceLoaded
 * event received earlier; without one, that request only sets an error. Other requests publish the
 * image URL or the prompt in state for the UI to act on.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import adapter.FilterListItem
import aitools.AiTool
import aitools.AiToolType
import aitoolslist.AiToolsItem
import analytics.Analytics
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import creations.Creation
import dividers.DividerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import providers.ResourceStringProvider
import reimagine.ReimagineRepository
import resources.ResourceLoader
import spacers.SpacerItem
import strings.StringProvider
import tools.ToolRepository

class CreationDetailFragmentViewModel(
    stringProvider: ResourceStringProvider,
    private val fileDownloader: ReimagineRepository,
    private val toolRepository: ToolRepository,
    private val analytics: Analytics,
    private val resourceLoader: ResourceLoader,
) : ViewModel() {

    /**
     * The ResourceStringProvider parameter is stored through the StringProvider type and supplies
     * the error text below.
     */
    private val stringProvider: StringProvider = stringProvider

    /**
     * Each nullable field stays null until the matching event sets it.
     */
    data class UiState(
        val emptyView: Boolean = false,
        val image: String? = null,
        val showLogin: Boolean = false,
        val listAdapter: List<FilterListItem> = emptyList(),
        val reimagineUrl: String? = null,
        val bgRemoverUri: Uri? = null,
        val prompt: String? = null,
        val error: String? = null,
    )

    sealed interface Event {
        data class OnUiReady(val arguments: Bundle?) : Event
        data object DownloadFile : Event
        data class RequestAiToolAccess(val aiTool: AiTool) : Event
        data object RequestPromptAccess : Event
        data object OnImageResourceFailed : Event
        data class OnImageResourceLoaded(val bitmap: Bitmap) : Event
    }

    /**
     * Set only in onUiReady; while it is null, download does nothing and the reimagine and prompt
     * requests publish null.
     */
    private var creation: Creation? = null
    /**
     * Null until OnImageResourceLoaded arrives, and the background-remover path checks it before
     * saving.
     */
    private var bitmap: Bitmap? = null

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    fun onEvent(event: Event) {
        when (event) {
            is Event.OnUiReady -> onUiReady(event.arguments)
            is Event.DownloadFile -> downloadFile()
            is Event.RequestAiToolAccess -> requestAiToolAccess(event.aiTool)
            Event.RequestPromptAccess -> requestPromptAccess()
            Event.OnImageResourceFailed -> onImageResourceFailed()
            is Event.OnImageResourceLoaded -> onImageResourceLoaded(event.bitmap)
        }
    }

    private fun onUiReady(arguments: Bundle?) {
        // A null Bundle or a missing or wrong-typed entry leaves creation null.
        creation = arguments?.let {
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // with a safe cast, so a value of another type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("freepik:creation", Creation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("freepik:creation") as? Creation
            }
        }
        // With a creation, the image and tool list are filled in; without one, only emptyView is
        // set.
        creation?.let {
            mutableUiState.update { state ->
                state.copy(
                    image = creation?.image,
                    listAdapter = buildList {
                        // The list holds one AiToolsItem with the background remover first and
                        // reimagine second, then a divider and a spacer; the labels come from
                        // toolRepository's string provider.
                        add(
                            AiToolsItem(
                                buildList {
                                    add(
                                        AiTool(
                                            AiToolType.BG_REMOVER.id,
                                            toolRepository.stringProvider.getString(2131952256)
                                        )
                                    )
                                    add(
                                        AiTool(
                                            AiToolType.REIMAGINE.id,
                                            toolRepository.stringProvider.getString(2131952165)
                                        )
                                    )
                                }
                            )
                        )
                        add(DividerItem(true))
                        add(SpacerItem(3002))
                    }
                )
            }
        } ?: mutableUiState.update { it.copy(emptyView = true) }
    }

    private fun downloadFile() {
        viewModelScope.launch {
            // Nothing is downloaded when there is no creation or it has no image.
            creation?.image?.let { fileDownloader.download(it) }
        }
    }

    private fun requestAiToolAccess(aiTool: AiTool) {
        // Tool ids other than these two are ignored.
        when (aiTool.id) {
            AiToolType.REIMAGINE.id -> viewModelScope.launch {
                mutableUiState.update { it.copy(reimagineUrl = creation?.image) }
            }
            AiToolType.BG_REMOVER.id -> {
                // This text is used for both failures: no bitmap yet, or saveBitmap returning
                // null.
                val error = stringProvider.getString(2131951686)
                if (bitmap == null) {
                    mutableUiState.update { it.copy(error = error) }
                } else {
                    viewModelScope.launch {
                        // The var field is read again inside the coroutine, and the let skips the
                        // save if it has become null.
                        val uri = bitmap?.let { resourceLoader.saveBitmap(it) }
                        mutableUiState.update {
                            // A successful save clears any earlier error, and a failed one sets
                            // the error with a null Uri.
                            it.copy(bgRemoverUri = uri, error = if (uri == null) error else null)
                        }
                    }
                }
            }
        }
    }

    private fun requestPromptAccess() {
        viewModelScope.launch {
            mutableUiState.update { it.copy(prompt = creation?.prompt) }
        }
    }

    /**
     * Shows the empty view even when a creation was read from the arguments.
     */
    private fun onImageResourceFailed() {
        mutableUiState.update { it.copy(emptyView = true) }
    }

    private fun onImageResourceLoaded(bitmap: Bitmap) {
        this.bitmap = bitmap
    }
}
