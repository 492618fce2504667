/*
 * Keeps the state of one form page and turns it into the list of field views that the UI draws.
 * Each event in onAction first swaps formPage for a copy with one field changed, then calls
 * prepareFormPageData. That method launches a coroutine in viewModelScope, rebuilds the whole
 * field list from formPage, startImage and touchedFieldIds, and publishes it through mutableState.
 * OnUiReady has to come first: until it sets formPage, every copy stays null and the rebuilt list
 * is empty.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FormPageViewModel(val repository: ViewCompositionUtils) :
    BaseViewModel() {

    /**
     * The snapshot the UI collects: formInfo holds the page header and formData the field list
     * that prepareFormPageData rebuilt last.
     */
    data class UiState(
        val formInfo: FormInfo = FormInfo(),
        val startImage: ImageMetadata? = null,
        val formData: List<FormFieldView> = emptyList(),
    )

    /**
     * The writable source of uiState; only this class updates it, and callers read the read-only
     * uiState.
     */
    val mutableState = MutableStateFlow(UiState())
    val uiState = mutableState.asStateFlow()

    /**
     * Ids of fields that prepareFormPageData marks with hasError = true. Changing a field's text,
     * value or chosen image removes its id.
     */
    val touchedFieldIds = mutableSetOf<String>()
    /**
     * On a start page the header shows the page image, and OnUiReady skips building the field
     * list.
     */
    var isStartPage: Boolean = false

    /**
     * Never mutated in place: each edit replaces it with a copied page. It is null until OnUiReady
     * supplies a page.
     */
    var formPage: UseCaseFormPage? = null
    /**
     * The user's own image, set by OnCustomImageSelected. It fills the custom slot of every field
     * that allows custom images.
     */
    var startImage: ImageMetadata? = null

    fun onAction(action: FormPageEvent) {
        when (action) {
            is FormPageEvent.OnUiReady -> {
                formPage = action.formPage
                isStartPage = action.isStartPage

                mutableState.update {
                    it.copy(
                        formInfo = FormInfo(
                            title = formPage?.title.orEmpty(),
                            subtitle = formPage?.subtitle.orEmpty(),
                            description = formPage?.description.orEmpty(),
                            image = if (isStartPage) formPage?.image else null,
                        )
                    )
                }

                // A start page ends at the header, so formData keeps its earlier contents, which
                // are empty at first.
                if (isStartPage.not()) {
                    prepareFormPageData()
                }
            }

            is FormPageEvent.OnTextInputChanged -> {
                // Stays null if no page was set. cursorPos is stored on the field and later
                // goes to the list item.
                formPage = formPage?.copy(fields = formPage?.fields.orEmpty().map { field ->
                    if (field.id == action.fieldId) {
                        field.copy(
                            fieldValue = field.fieldValue.copy(
                                text = action.text
                            ),
                            cursorPos = action.cursorPos
                        )
                    } else field
                })

                // Editing a field clears its error flag on the next rebuild.
                if (touchedFieldIds.contains(action.fieldId)) {
                    touchedFieldIds.remove(action.fieldId)
                }

                prepareFormPageData()
            }

            is FormPageEvent.OnValueChanged -> {
                // A plain value goes into defaultValue rather than text, and the stored cursor
                // position stays as it was.
                formPage = formPage?.copy(fields = formPage?.fields.orEmpty().map { field ->
                    if (field.id == action.fieldId) {
                        field.copy(
                            fieldValue = field.fieldValue.copy(
                                defaultValue = action.value
                            )
                        )
                    } else field
                })

                if (touchedFieldIds.contains(action.fieldId)) {
                    touchedFieldIds.remove(action.fieldId)
                }

                prepareFormPageData()
            }

            is FormPageEvent.OnImageSelected -> {
                updateFieldImage(
                    fieldId = action.fieldId,
                    imageMetadata = action.imageMetadata
                )

                if (touchedFieldIds.contains(action.fieldId)) {
                    touchedFieldIds.remove(action.fieldId)
                }

                prepareFormPageData()
            }

            is FormPageEvent.OnImageRemoved -> {
                // Unlike the other edits, removing an image leaves the field's id in
                // touchedFieldIds, so its error flag stays.
                updateFieldImage(
                    fieldId = action.fieldId,
                    imageMetadata = null
                )

                prepareFormPageData()
            }

            is FormPageEvent.OnCustomImageSelected -> {
                // startImage is set before updateFieldImage, so the field's selection is this same
                // instance. The custom slot built later compares equal to it and shows as
                // selected.
                startImage = action.imageMetadata
                updateFieldImage(
                    fieldId = action.fieldId,
                    imageMetadata = startImage
                )

                if (touchedFieldIds.contains(action.fieldId)) {
                    touchedFieldIds.remove(action.fieldId)
                }

                prepareFormPageData()
            }
        }
    }

    /**
     * The state is read when the coroutine runs, not when it is called. viewModelScope dispatches
     * on Main.immediate, so a call from the main thread rebuilds before launch returns. Each run
     * rebuilds from scratch, so the last run wins.
     */
    fun prepareFormPageData() {
        viewModelScope.launch {
            // The startImage property is copied into a local, so the null check and the later copy
            // call see the same value and the smart cast holds.
            val fetchedStartImage = startImage
            val originalFields = formPage?.fields

            // A page with no fields gives an empty list, even if it has a guide image.
            val formFields = if (originalFields.isNullOrEmpty().not()) {

                buildList {
                    // The page image comes first, as a pseudo-field of type "guide" with a fixed
                    // id.
                    formPage?.image?.let { guideImage ->
                        add(
                            FormFieldView(
                                id = "id_ guide",
                                type = "guide",
                                fieldValue = FormFieldValue(imageMetadata = guideImage),
                            )
                        )
                    }
                    // Each preset image becomes a selector item whose itemId is its index. It is
                    // selected when it equals the field's current imageMetadata.
                    addAll(
                        originalFields?.map { field ->
                            var images = field.images?.mapIndexed { index, metadata ->
                                FormImageSelectorItem(
                                    itemId = index,
                                    imageMetadata = ImageMetadata(
                                        preview = metadata.preview,
                                        sourceUri = metadata.sourceUri,
                                        identifier = metadata.identifier,
                                        width = metadata.width,
                                        height = metadata.height,
                                        aspectRatio = metadata.aspectRatio,
                                    ),
                                    selected = field.fieldValue.imageMetadata == metadata
                                )
                            }
                            // Appends a slot for a custom image, filled with the start image once one is picked
                            if (field.allowCustomImage && !images.isNullOrEmpty()) {
                                // The custom slot takes the aspect ratio of the first preset. If
                                // the first preset is 0.75, the slot uses 0.75 even when the start
                                // image has a different ratio.
                                val aspectRatio = images.firstOrNull()?.imageMetadata?.aspectRatio
                                // With no start image the slot is an empty placeholder with
                                // Uri.EMPTY and is never selected. Its itemId of -1 sets it apart
                                // from the preset indices 0..n-1.
                                val customImage = if (fetchedStartImage == null) {
                                    FormImageSelectorItem(
                                        itemId = -1,
                                        imageMetadata = ImageMetadata(
                                            preview = Uri.EMPTY,
                                            sourceUri = Uri.EMPTY,
                                            aspectRatio = aspectRatio,
                                        ),
                                        selected = false
                                    )
                                } else {
                                    // Selection is checked against the original startImage, not
                                    // the copy with the adjusted ratio.
                                    FormImageSelectorItem(
                                        itemId = -1,
                                        imageMetadata = fetchedStartImage.copy(aspectRatio = aspectRatio),
                                        selected = field.fieldValue.imageMetadata == fetchedStartImage
                                    )
                                }
                                // The slot is added last, so three presets give the items 0, 1, 2
                                // and -1.
                                images = images + customImage
                            }
                            FormFieldView(
                                id = field.id,
                                type = field.type,
                                label = field.label,
                                placeholder = field.placeholder,
                                fieldValue = field.fieldValue,
                                imageListSelector = images,
                                slider = field.slider,
                                options = field.options,
                                enumOptions = field.enumOptions,
                                cursorPos = field.cursorPos,
                                description = field.description,
                            )
                        }.orEmpty()
                    )
                }.map { field ->
                    if (field.id in touchedFieldIds) {
                        // Flags are applied after the list is built. The guide entry is flagged
                        // only if "id_ guide" is in the set.
                        field.copy(hasError = true)
                    } else {
                        field
                    }
                }
            } else emptyList()

            // Only formData is replaced; formInfo keeps what OnUiReady set.
            mutableState.update {
                it.copy(formData = formFields)
            }
        }
    }


    /**
     * Sets imageMetadata on the field with the matching id. Nothing happens if formPage is null,
     * and nothing changes if no id matches. It does not rebuild the list, so callers follow it
     * with prepareFormPageData.
     */
    fun updateFieldImage(fieldId: String, imageMetadata: ImageMetadata?) {
        formPage = formPage?.copy(fields = formPage?.fields.orEmpty().map { field ->
            if (field.id == fieldId) {
                field.copy(
                    fieldValue = field.fieldValue.copy(
                        imageMetadata = imageMetadata
                    )
                )
            } else field
        })
    }

    /**
     * Events the UI sends to onAction. Each one names its target field by id, except OnUiReady.
     */
    sealed interface FormPageEvent {
        data class OnUiReady(
            val formPage: UseCaseFormPage?,
            val isStartPage: Boolean
        ) : FormPageEvent

        data class OnImageSelected(val fieldId: String, val imageMetadata: ImageMetadata?) : FormPageEvent
        data class OnImageRemoved(val fieldId: String) : FormPageEvent
        data class OnCustomImageSelected(val fieldId: String, val imageMetadata: ImageMetadata?) : FormPageEvent
        data class OnTextInputChanged(val fieldId: String, val text: String, val cursorPos: Int) : FormPageEvent
        data class OnValueChanged(val fieldId: String, val value: String) : FormPageEvent
    }
}
