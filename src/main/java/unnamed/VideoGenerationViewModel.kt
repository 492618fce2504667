/*
 * Keeps one immutable UiState in a StateFlow and changes it only through copy-based updates, most
 * of them from onEvent. When the screen is ready, a source video is chosen: an explicit URI wins
 * over the use case's metadata. That video seeds the carousel and a default trim range, and model
 * and credit loading start in their own coroutines. With no source, the video selector opens
 * instead. Model, resolution and trim changes each end in updateCoinsPrice, which rebuilds the
 * summary chips. References live both as views in UiState and as URL strings in
 * referenceImageList, and removal keeps the two aligned by position.
 */
package unnamed

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.ceil

/**
 * downloadMediaUseCase and trackUserActionUseCase are plain constructor parameters, not
 * properties, so no member can reach them after construction.
 */
class VideoGenerationViewModel internal constructor(
    internal val itemListBuilder: ItemListBuilder,
	internal val videoRepository: CreationUploader,
	internal val creditsRepository: ImageMetadataUploader,
	downloadMediaUseCase: DownloadMediaUseCase,
	trackUserActionUseCase: TrackUserActionUseCase,
    internal val pricingCalculator: PricingCalculator,
    internal val videoModelsSource: VideoModelsSource,
    // The local files picked to go with a variation (the first one is handed to PricingCalculator, whose
    // request has no field for it, so none is sent); the chat's sources are the service's own videos.
    internal val mediaUploader: () -> List<MediaInput>,
    internal val videoSharer: CreditsFlowSource,
	private val stringResolver: ResourceProvider,
    // A slot nothing reads.
    composeUtils: ComposeUtilsKt?
) : BaseViewModel() {

	/**
	 * Every field has a default, so UiState() is the starting screen, and each change emits a new
	 * snapshot built with copy.
	 */
	data class UiState(
		val mainVideo: Uri? = null,
		val carouselVideos: List<DelegateAdapterItem> = emptyList(),
		val referenceImages: List<ReferenceImageView> = emptyList(),
		val referencesListItems: List<DelegateAdapterItem> = emptyList(),
		val isUploadingReference: Boolean = false,
		val goPremium: Boolean = false,
		val error: String? = null,
		val useCaseView: UseCaseView? = null,
		val generateButtonEnabled: Boolean = false,
		val downloadProgress: Int = 0,
		val downloadSuccess: Boolean = false,
		val showShareDialog: Boolean = false,
		val videoTrimRange: VideoTrimRange? = null,
		val isVideoPlaying: Boolean = false,
		val showVideoSelector: Boolean = false,
		val availableModels: List<VideoEditModelItem> = emptyList(),
		val selectedModel: VideoEditModelItem? = null,
		val selectedResolution: VideoEditResolutionItem? = null,
        val showModelSelector: Boolean = false,
        val showResolutionSelector: Boolean = false,
        val userCredits: UserCredits? = null,
        val prepopulatePrompt: String? = null,
        val showShareButton: Boolean = false,
        val optionsResume: List<GeneratorInfo>? = null,
        // The references' labels joined by spaces, null without references.
        val referenceTags: String? = null,
        // Id of the aspect ratio sent with a variation; null sends "auto".
        val selectedAspectRatio: String? = null,
        val isVariationGenerated: Boolean = false,
    )

	/**
	 * Metadata of the video shown as mainVideo; it is replaced on screen ready, on a carousel pick
	 * and on a selector pick.
	 */
	internal var videoMetadata: ImageMetadata? = null
	/**
	 * Only this class writes the mutable flow; observers get the read-only uiState view.
	 */
	internal val _uiState = MutableStateFlow(UiState())
	val uiState: StateFlow<UiState> = _uiState.asStateFlow()

	// The references sent with a variation request, as URLs, in the order of referenceImages.
	internal val referenceImageList = mutableListOf<String>()
	/**
	 * A random UUID made once per view model instance and fixed for its lifetime.
	 */
	internal val sessionId = java.util.UUID.randomUUID().toString()

	/**
	 * Returns a new list with an add-images entry appended last; isCompact is true only when items
	 * already exist, so an empty input yields a single non-compact entry.
	 */
	fun withAddImageOption(items: List<DelegateAdapterItem>): List<DelegateAdapterItem> {
		val lastItem = SeeMoreTruncator(
            text = stringResolver.getStringById(R.string.add_images),
            isCompact = items.isNotEmpty()
        )

		return items + listOf(lastItem)
	}

	/**
	 * Being sealed lets the when in onEvent cover every event without an else branch.
	 */
	sealed interface UiEvent {
		data class OnUiReady(val useCaseView: UseCaseView?, val videoUri: Uri?) : UiEvent

		data class OnReferencesSelected(val imageListMetadata: ArrayList<ImageMetadata>) : UiEvent
		data class OnReferenceRemoved(val reference: ReferenceImageView) : UiEvent
		data class GenerateVariation(val prompt: String) : UiEvent
		data class OnPromptTextChanged(val text: String) : UiEvent
		data class OnVideoTrimChanged(val trimRange: VideoTrimRange) : UiEvent
		data class OnVideoSelected(val videoGeneratedView: ImageGeneratedItem) : UiEvent
		data class OnVideoFromSelectorSelected(val videoMetadata: ImageMetadata) : UiEvent
		data object ShareEventRequested : UiEvent
		data object OnVideoSelectorDismissed : UiEvent
		data class OnModelSelected(val model: VideoEditModelItem) : UiEvent
		data object OnModelSelectorClicked : UiEvent
		data object OnSettingsClicked : UiEvent
		data class OnResolutionSelected(val resolution: VideoEditResolutionItem) : UiEvent
	}

    /**
     * Appends a blank placeholder (id 0, no URL, not loading) via itemListBuilder, and sets error
     * from the ApiError; a null argument clears any shown error.
     */
    fun updateItems(error: ApiError?) {

    val newVideo = ImageGeneratedItem(
		creationId = 0,
		imageUrl = null,
        bitmap = null,
		isLoading = false,
		nsfw = false,
		isSelected = false,
		index = 0,
		generationTimeExpected = 0,
		generationStartTimeMs = 0L,
		label = null
	)

		_uiState.update {
			it.copy(
				carouselVideos = itemListBuilder.addItem(
					items = it.carouselVideos,
					item = newVideo
				),
				error = error?.let { e -> itemListBuilder.errorMessage(e) }
			)
		}
	}

	/**
	 * Handles every event synchronously except references and generation, which launch in
	 * viewModelScope, so onEvent returns before those finish.
	 */
	fun onEvent(event: UiEvent) {
		when (event) {
			is UiEvent.OnUiReady -> {
				var objectUri = event.videoUri

				videoMetadata = event.useCaseView?.imageMetadata
				// Both loads start before the source check, each in its own coroutine, so neither
				// waits on the other.
				viewModelScope.launch { loadAvailableModels() }
				viewModelScope.launch { observeUserCredits() }

				if (objectUri == null) {
					objectUri = event.useCaseView?.imageMetadata?.sourceUri
				}

				if (objectUri != null) {
					// Without use case metadata, the URI fills both metadata positions.
					val metadata = event.useCaseView?.imageMetadata ?: ImageMetadata(objectUri, objectUri)
					videoMetadata = metadata
					setSourceUri(objectUri)
					val videoUrlResult = objectUri.toString()
					// Falls back from creationId to identifier parsed as a Long, then to 0;
					// identifier "123" gives 123, while "abc" gives 0.
					val creationIdResult = metadata.creationId
						?: metadata.identifier?.toLongOrNull()
						?: 0L

                    addVideoItem(
                        ImageGeneratedItem(
                            creationId = creationIdResult,
                            imageUrl = videoUrlResult,
                            isSelected = true,
                            label = stringResolver.getStringById(R.string.original_size)
                        )
                    )

                    _uiState.update {
						// Overwrites any earlier range; the price summary is not recomputed here,
						// only on later trim, model or resolution events.
						it.copy(videoTrimRange = VideoTrimRange(0.0, 5.0, 10.0))
					}
				} else {
					_uiState.update { it.copy(showVideoSelector = true) }
				}

				// Runs on both branches; it resets the reference list to only the add entry but
				// leaves referenceImages and referenceImageList as they were.
				_uiState.update {
                    it.copy(
                        referencesListItems = withAddImageOption(emptyList()),
                        useCaseView = event.useCaseView
                    )
                }
			}

			is UiEvent.OnReferencesSelected -> {
				viewModelScope.launch {
					referencesSelectedCoroutine(event.imageListMetadata)
				}
			}

			is UiEvent.GenerateVariation -> {
				viewModelScope.launch {
					generateVariationCoroutine(event.prompt)
				}
			}

			is UiEvent.OnReferenceRemoved -> {
				val currentImages = _uiState.value.referenceImages.toMutableList()
				// The index is taken before removal so the URL at the same position can be
				// dropped; an unknown reference gives -1, and then neither list changes.
				val indexToRemove = currentImages.indexOf(event.reference)
				// Removes only the first equal entry.
				currentImages.remove(event.reference)
				if (indexToRemove in referenceImageList.indices) {
					referenceImageList.removeAt(indexToRemove)
				}
                _uiState.update {
                    it.copy(
                        referenceImages = currentImages,
                        referencesListItems = withAddImageOption(currentImages)
                    )
                }

			}

			is UiEvent.OnVideoSelected -> {
				val video = event.videoGeneratedView

				val videoUrlResult = video.imageUrl ?: ""
                setSourceUri(videoUrlResult.toUri())
                videoMetadata = ImageMetadata(
                    videoUrlResult.toUri(),
                    videoUrlResult.toUri(),
                    identifier = video.creationId.toString()
                )

                // Selection is matched by URL, so every item sharing that URL becomes selected;
                // entries that are not ImageGeneratedItem pass through unchanged.
                val updatedCarousel = _uiState.value.carouselVideos.map {
                    if (it is ImageGeneratedItem) {
                        it.copy(isSelected = it.imageUrl == videoUrlResult)
                    } else {
                        it
                    }
                }

				_uiState.update {
					it.copy(
                        carouselVideos = updatedCarousel,
                        showShareButton = video.label.isNullOrEmpty()
                    )
				}
			}

			is UiEvent.OnPromptTextChanged -> {
				// Trimming keeps a whitespace-only prompt from enabling the button.
				_uiState.update { it.copy(generateButtonEnabled = event.text.trim().isNotEmpty()) }
			}

			is UiEvent.OnVideoTrimChanged -> {
				_uiState.update {
					it.copy(videoTrimRange = event.trimRange)
				}
				// Runs after the range is stored, so the price reads the new duration.
				updateCoinsPrice()
			}

            is UiEvent.OnVideoFromSelectorSelected -> {
				// The local shadows the property, hence the explicit this on the next line.
				val videoMetadata = event.videoMetadata
				this.videoMetadata = videoMetadata
				val videoUrlResult = videoMetadata.sourceUri.toString()
				setSourceUri(videoMetadata.sourceUri)

				val creationIdResult = videoMetadata.creationId
					?: videoMetadata.identifier?.toLongOrNull()
					?: 0L

                addVideoItem(
                    ImageGeneratedItem(
                        creationId = creationIdResult,
                        imageUrl = videoUrlResult,
                        isSelected = true,
                        label = stringResolver.getStringById(R.string.original_size)
                    )
                )

                // Applies the same default range as screen ready and also closes the selector.
                _uiState.update {
                    it.copy(
                        videoTrimRange = VideoTrimRange(0.0, 5.0, 10.0),
                        showVideoSelector = false
                    )
                }
            }

			is UiEvent.ShareEventRequested -> {
				val currentState = _uiState.value

				// The return leaves onEvent, so the dialog flag stays false; this message text is
				// not resolved through stringResolver.
				if (currentState.mainVideo == null) {
					_uiState.update { it.copy(error = "No video available to share") }
					return
				}
				_uiState.update { it.copy(showShareDialog = true) }
			}

			is UiEvent.OnVideoSelectorDismissed -> {
				_uiState.update { it.copy(showVideoSelector = false) }
			}

			is UiEvent.OnModelSelected -> {
				// isAuto is recomputed from id, modelName and name instead of taken from the
				// incoming item.
				val selectedModel = event.model.copy(
					isSelected = true,
					isAuto = AutoModelMatcher.isAutoModel(event.model.id, event.model.modelName, event.model.name)
				)
                // The list flags are set by id, but selectedModel comes from the event's copy, not
                // from this list.
                val updatedModels = _uiState.value.availableModels.map {
                    it.copy(
                        isSelected = it.id == event.model.id
                    )
                }

                // Picking a non-auto model while references exist drops them from both lists, and
                // referencesListItems becomes empty, without the add entry.
                val isSelectedImageModel = !selectedModel.isAuto && _uiState.value.referenceImages.isNotEmpty()

                if (isSelectedImageModel) {
                    referenceImageList.clear()
                    _uiState.update {
                        it.copy(
                            referenceImages = emptyList(),
                            referencesListItems = emptyList(),
                            availableModels = updatedModels,
                            selectedModel = selectedModel,
                            selectedResolution = selectedModel.resolutions?.firstOrNull(),
                            showModelSelector = false
                        )
                    }
                } else {
                    _uiState.update {
                        it.copy(
                            availableModels = updatedModels,
                            selectedModel = selectedModel,
                            selectedResolution = selectedModel.resolutions?.firstOrNull(),
                            showModelSelector = false
                        )
                    }
                }
                updateCoinsPrice()
			}

			is UiEvent.OnModelSelectorClicked -> {
				_uiState.update { it.copy(showModelSelector = true) }
			}

			is UiEvent.OnSettingsClicked -> {
				_uiState.update { it.copy(showResolutionSelector = true) }
			}

			is UiEvent.OnResolutionSelected -> {
				val selectedResolution = event.resolution
				val selectedModel = _uiState.value.selectedModel
				// Flags the chosen entry in the selected model by resolution string; with no model
				// selected, selectedModel stays null while selectedResolution is still set.
				val updatedResolutions = selectedModel?.resolutions?.map {
					it.copy(isSelected = it.resolution == selectedResolution.resolution)
				}
				_uiState.update {
					it.copy(
						selectedModel = selectedModel?.copy(resolutions = updatedResolutions),
						selectedResolution = selectedResolution,
						showResolutionSelector = false
					)
				}
				updateCoinsPrice()
			}
		}
	}

    /**
     * Cost is ceil(rate × (end − start)), with the rate taken from the resolution's
     * creditsPerSecond, else the model's, else 0. For example, rate 3 over 0.0 to 4.5 seconds
     * gives ceil(13.5) = 14. With no trim range the cost is 0.
     */
    fun updateCoinsPrice(){
        val selectedModel = _uiState.value.selectedModel
        val selectedResolution = _uiState.value
            .selectedResolution
        val durationRange = _uiState.value
            .videoTrimRange
        val generatorInfo = ArrayList<GeneratorInfo>()
        val createCost = durationRange?.let { it.endSeconds - it.startSeconds }?.let { duration ->
            ceil(
                ((selectedResolution?.creditsPerSecond ?: (selectedModel?.creditsPerSecond ?: 0))) * duration
            )
        }?.toInt() ?: 0

        // A cost of 0 adds no coin chip, so the summary may hold only the resolution chip or be
        // empty.
        if (createCost > 0) {
            generatorInfo.add(
                GeneratorInfo(
                    title = createCost.toString(),
                    icon = R.drawable.ic_coins_big,
                    tint = null
                )
            )
        }

        // Adds the resolution text as a chip with no icon, after the coin chip.
        selectedResolution?.let { selectedModel ->
            generatorInfo.add(
                GeneratorInfo(
                    title = selectedModel.resolution,
                    icon = null,
                    tint = null
                )
            )
        }

        // Replaces the whole summary each time, never appending to the old one.
        _uiState.update {
            it.copy(
                optionsResume = generatorInfo
            )
        }
    }

    /**
     * Rebuilds the carousel from its ImageGeneratedItem entries only, dropping any other item
     * types. Entries whose URL equals the new one are marked selected, and the new item goes last.
     * An existing entry with the same URL is not replaced, so both remain selected.
     */
    fun addVideoItem(videoItem: ImageGeneratedItem) {
        val videoUrlResult = videoItem.imageUrl ?: ""
        val uri = videoUrlResult.toUri()
        val known = _uiState.value.carouselVideos

        val creationId = videoItem.creationId
        val title = videoItem.label

        // Only creationId, URL and label are carried over from videoItem.
        val newVideo = ImageGeneratedItem(
            creationId = creationId,
            imageUrl = uri.toString(),
            isSelected = true,
            label = title
        )

        val updatedVideos = buildList {
            known.forEach {
                if (it is ImageGeneratedItem) {
                    add(it.copy(isSelected = it.imageUrl == uri.toString()))
                }
            }
            add(newVideo)
        }

        _uiState.update { it.copy(carouselVideos = updatedVideos) }
    }

	/**
	 * Sets only mainVideo; every caller updates videoMetadata itself.
	 */
	fun setSourceUri(sourceUri: Uri) {
        _uiState.update {
            it.copy(mainVideo = sourceUri)
        }
    }

    object AutoModelMatcher {
        /**
         * The match is case-insensitive against the lowercase set, so a name of "Auto" counts; any
         * one of the three strings matching is enough.
         */
        fun isAutoModel(modelId: String, modelName: String, modelTag: String): Boolean {
            return modelId.lowercase() in SPECIAL_MODEL_IDS ||
                    modelName.lowercase() in SPECIAL_MODEL_IDS ||
                    modelTag.lowercase() in SPECIAL_MODEL_IDS
        }
    }

    companion object {
        val SPECIAL_MODEL_IDS = setOf("auto", "aleph")

        fun renumberReferences(list: List<ReferenceImageView>): ArrayList<ReferenceImageView> {
            return ArrayList(list.mapIndexed { idx, it -> it.copy(label = "@Img${idx + 1}") })
        }

    }

}
