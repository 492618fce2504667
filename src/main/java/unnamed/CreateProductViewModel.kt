/*
 * Drives a form for creating a product from a name, a type, a quality level and a list of picked
 * image URIs, and publishes it as a list of adapter items through a state flow. User actions come
 * in through onEvent, which edits a private form snapshot and, for some events, rebuilds the item
 * list with pushState. On screen load it fetches per-quality cost and remaining figures, then asks
 * the sheet to pick images. On create it validates the form, caches a training draft and either
 * navigates with the cache key or shows an error dialog through a one-off event channel.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * dependencies runs the validation and creation, and cacheManager supplies both the limits
 * repository and the draft cache.
 */
class CreateProductViewModel(
    val resourceProvider: ResourceProvider,
    val dependencies: CreateProductDependencies,
    val cacheManager: TrainingDraftCache,
) : BaseViewModel() {
    /**
     * These four values stay 0 until loadTrainingObjects succeeds, and also when a key is missing
     * from its result; pushState reads them each time it runs.
     */
    var highLimit = 0
    var ultraLimit = 0
    var highCost = 0
    var ultraCost = 0

    /**
     * Writes go through update, which applies the change atomically, so the loading flags and the
     * item list can be changed from different coroutines without losing each other's fields.
     */
    private val stateFlow = MutableStateFlow(UIState())
    val uiState = stateFlow.asStateFlow()

    private var formState: CreateElementView = CreateElementView(
        name = "",
        type = "",
        quality = QualityItem.QualityLevel.HIGH,
        imagesReference = mutableListOf<Uri>(),
    )

    /**
     * Fetches both quality keys in one call; on failure the fields keep their current values and
     * no error is surfaced.
     */
    private suspend fun loadTrainingObjects() {
        when (val outcome =
            cacheManager.trainingRepository.fetchToolLimits(
                listOf(
                    "training-object-high",
                    "training-object-ultra",
                ),
            )
        ) {
            is Result2.Success -> {
                // Limit fields take each entry's cost and the cost fields take its remaining
                // count; pushState passes them on under those same meanings.
                highLimit =
                    outcome.value["training-object-high"]?.cost ?: 0
                ultraLimit =
                    outcome.value["training-object-ultra"]?.cost ?: 0
                highCost =
                    outcome.value["training-object-high"]?.remaining ?: 0
                ultraCost =
                    outcome.value["training-object-ultra"]?.remaining ?: 0
            }

            is Result2.Failure -> {}
        }
    }

    /**
     * With unlimited capacity, trySend never waits and does not drop an event for lack of room.
     */
    private val uiEvents = Channel<EventMarker>(Channel.UNLIMITED)
    /** One-off events for the sheet, each delivered once. */
    val events = uiEvents.receiveAsFlow()

    private fun sendUiEvent(event: EventMarker) {
        uiEvents.trySend(event)
    }

    sealed class Event {
        object OnScreenLoaded : Event()

        data class OnNameChanged(
            val name: String,
        ) : Event()

        data class OnTypeChanged(
            val type: String,
        ) : Event()

        data class OnImageAdded(
            val images: List<Uri>,
        ) : Event()

        data class OnImageDeleted(
            val imageUri: Uri,
        ) : Event()

        data class OnQualitySelected(
            val quality: QualityItem.QualityLevel,
        ) : Event()

        object OnCreateClicked : Event()
    }

    /**
     * Events are handled on the caller's thread except OnCreateClicked and OnScreenLoaded, which
     * do their work in viewModelScope.
     */
    fun onEvent(event: Event) {
        // Name and type changes only replace formState without calling pushState, so they reach
        // the item list the next time pushState runs; for example "  red  mug " is stored as
        // "red_mug".
        when (event) {
            // Runs of whitespace in the name become underscores
            is Event.OnNameChanged ->
                formState =
                    formState.copy(
                        name =
                            event.name
                                .trim()
                                .replace(
                                    Regex("\\s+"),
                                    "_",
                                ),
                    )

            is Event.OnTypeChanged ->
                formState =
                    formState.copy(
                        type = event.type.trim(),
                    )

            is Event.OnImageAdded -> {
                // New images are placed before the existing ones
                formState =
                    formState.copy(
                        imagesReference = event.images + formState.imagesReference,
                    )

                // The list is rebuilt here so the image item shows the new order, e.g. existing
                // [a] plus added [b, c] becomes [b, c, a].
                pushState()
            }

            is Event.OnImageDeleted -> {
                // Every entry equal to the URI is removed, so duplicates go together; an unknown
                // URI leaves the list unchanged.
                formState =
                    formState.copy(
                        imagesReference =
                            formState.imagesReference
                                .filter { it != event.imageUri },
                    )

                pushState()
            }

            is Event.OnQualitySelected -> {
                formState =
                    formState.copy(
                        quality = event.quality,
                    )

                pushState()
            }

            is Event.OnCreateClicked -> {
                // Loading is set before the coroutine starts, and each branch below clears it
                // again.
                stateFlow.update {
                    it.copy(
                        isLoading = true,
                    )
                }

                viewModelScope.launch {
                    when (
                        val result =
                            dependencies.validateAndCreate(
                                formState.toDomain(),
                            )
                    ) {
                        is Either.Right -> {
                            // A null key means the draft could not be cached, and is reported as a
                            // generic error dialog instead of navigation.
                            val cacheKey =
                                cacheManager
                                    .cacheTrainingDraft(
                                        result.value,
                                        CreateSubject.Product,
                                    )
                            if (cacheKey != null) {
                                sendUiEvent(
                                    EventMarker.NavigateToFineTuning(
                                        modelId = cacheKey,
                                        type = CreateSubject.Product.name,
                                    ),
                                )
                            } else {
                                sendUiEvent(EventMarker.ShowDialog(resourceProvider.getString(R.string.generic_error_message)))
                            }

                            stateFlow.update {
                                it.copy(isLoading = false)
                            }

                            return@launch
                        }

                        is Either.Left -> {
                            // Each error case maps to either a state flag or a dialog message; all
                            // of them fall through to the shared loading reset below.
                            when (val error = result.value) {
                                is ProductCreationError.LimitReached -> {
                                    // Only the limit case changes state instead of sending an
                                    // event, so the screen reacts to limitReached rather than to a
                                    // dialog.
                                    stateFlow.update {
                                        it.copy(
                                            isLoading = false,
                                            limitReached = true,
                                        )
                                    }
                                }

                                ProductCreationError.MinimumImages -> {
                                    sendUiEvent(
                                        EventMarker.ShowDialog(
                                            message =
                                                resourceProvider.getString(R.string.create_product_min_images_message),
                                        ),
                                    )
                                }

                                ProductCreationError.LoadingImages -> {
                                    sendUiEvent(EventMarker.ShowDialog(resourceProvider.getString(R.string.generic_error_message)))
                                }

                                is ProductCreationError.UseCaseFailure -> {
                                    // The when is exhaustive over the two validation errors, so
                                    // each one yields its own message.
                                    val errorMessage =
                                        when (error.error) {
                                            ValidationError.InvalidExtension ->
                                                resourceProvider
                                                    .getString(R.string.image_validation_invalid_extension)

                                            ValidationError.InsufficientResolution ->
                                                resourceProvider
                                                    .getString(R.string.image_validation_invalid_resolution)
                                        }
                                    sendUiEvent(EventMarker.ShowDialog(errorMessage))
                                }
                            }

                            // This reset also runs after the limit case, which has already cleared
                            // the flag.
                            stateFlow.update {
                                it.copy(isLoading = false)
                            }

                            return@launch
                        }
                    }
                }
            }

            is Event.OnScreenLoaded -> {
                // Limits are loaded before the pick request is sent, so the first pushState after
                // images arrive already has the cost and remaining figures.
                viewModelScope.launch {
                    loadTrainingObjects()
                    sendUiEvent(EventMarker.PickImages)
                }
            }
        }
    }

    /**
     * The fields are copied into locals first, so the list is built from one consistent snapshot
     * even if they change while it is built.
     */
    private fun pushState() {
        val formState = formState
        val highQualityLimit = highLimit
        val ultraQualityLimit = ultraLimit
        val highRemaining = highCost
        val ultraRemaining = ultraCost
        val resources = resourceProvider

        // The items are added in a fixed order: name, type, images, quality, privacy, info header,
        // then three collapsible sections.
        val items =
            buildList<DelegateAdapterItem> {
                add(
                    FormFieldItem(
                        value = formState.name,
                        kind = FormFieldItem.Kind.NAME,
                    ),
                )

                add(
                    FormFieldItem(
                        value = formState.type,
                        kind = FormFieldItem.Kind.TYPE,
                    ),
                )

                add(
                    ImageListItem(formState.imagesReference.map { it }),
                )

                add(
                    QualityItem(
                        kind = formState.quality,
                        highQualityCost = highQualityLimit,
                        ultraQualityCost = ultraQualityLimit,
                        highQualityRemaining = highRemaining,
                        ultraQualityRemaining = ultraRemaining,
                    ),
                )

                add(
                    PrivacyItem(
                        actionLabel = resources.getString(R.string.create_product),
                        message = resources.getString(R.string.product_privacy_message),
                    ),
                )

                add(
                    SectionHeaderItem(
                        titleRes = R.string.product_info_title,
                    ),
                )

                // Only the first collapsible section starts expanded; the other two start
                // collapsed.
                add(
                    CollapsibleSectionItem(
                        title = resources.getString(R.string.product_info_title_what_images),
                        description = resources.getString(R.string.product_info_message_what_images),
                        isExpanded = true,
                    ),
                )

                add(
                    CollapsibleSectionItem(
                        title = resources.getString(R.string.product_info_title_angles),
                        description = resources.getString(R.string.product_info_message_angles),
                        isExpanded = false,
                    ),
                )

                add(
                    CollapsibleSectionItem(
                        title = resources.getString(R.string.product_info_title_characteristics),
                        description = resources.getString(R.string.product_info_message_characteristics),
                        isExpanded = false,
                    ),
                )
            }

        // Only data is replaced; isLoading and limitReached keep whatever the create flow last
        // set.
        stateFlow.update {
            it.copy(
                data = items,
            )
        }
    }

    /**
     * Within this class only data, isLoading and limitReached are written; the other fields keep
     * their defaults.
     */
    data class UIState(
        val imageReferences: List<String> = listOf(),
        val data: List<DelegateAdapterItem> = listOf(),
        val error: String? = null,
        val loraCreated: LoraView? = null,
        val isLoading: Boolean = false,
        val limitReached: Boolean = false,
    )
}
