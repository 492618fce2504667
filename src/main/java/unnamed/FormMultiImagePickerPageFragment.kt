/*
 * Shows one multi-image form input as a page: its label, an optional help button, and a six-column
 * grid holding an add button followed by previews of the images already picked. State lives in the
 * parent fragment's AppDetailViewModel, and the input is found by the id in the fragment
 * arguments. Adding opens a FramePickerModal limited to the remaining slots and appends the picked
 * images and previews to the state. Removing drops the image and preview at one index and
 * refreshes the cost simulation. pickerItems rebuilds the grid list from each collected UI state.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.databinding.FragmentFormMultiImagePickerPageBinding
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FormMultiImagePickerPageFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so state written here is shared with the parent and anything
     * else using that scope.
     */
    val viewModel: AppDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in onViewCreated rely on the
     * view existing.
     */
    var binding: FragmentFormMultiImagePickerPageBinding? = null
    /**
     * A missing id argument gives an empty string; requireArguments still throws when the fragment
     * has no arguments at all.
     */
    val inputId get() = requireArguments().getString(ARG_INPUT_ID).orEmpty()

    /**
     * Delegates for the add cell, the image cells that report removal, and the spacers pickerItems
     * inserts.
     */
    val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, MultiImageAddAdapter(::onAddClick))
            put(1, MultiImageAdapterDelegate(::onRemoveClick))
            put(2, SpacerAdapter(EditorItem.Spacer::class.java))
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentFormMultiImagePickerPageBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the input is not found, the label and help button stay as inflated, but the grid is
        // still set up.
        val field = viewModel.findField(inputId)
        if (field != null) {
            binding!!.labelTv.text = field.label.orEmpty()
            val description = field.description
            val mediaUrl = field.descriptionMedia?.url
            // Help appears when either the description or the media URL is non-blank; the other
            // may be null or blank.
            val hasDesc = description?.isNotBlank() == true
            val hasMedia = mediaUrl?.isNotBlank() == true
            if (hasDesc || hasMedia) {
                binding!!.infoIv.visibility = View.VISIBLE
                // Field help as on the sibling form pages (ClickHandler3 case 3).
                binding!!.infoIv.setOnClickListener {
                    FormFieldInfoDialog().apply {
                        arguments = bundleOf(
                            "arg_title" to field.label.orEmpty(),
                            "arg_description" to description,
                            "arg_image_url" to mediaUrl,
                        )
                    }.show(parentFragmentManager, "FormFieldInfoDialogFragment")
                }
            } else {
                // Hidden and without a listener when there is no help content.
                binding!!.infoIv.visibility = View.GONE
                binding!!.infoIv.setOnClickListener(null)
            }
        }

        // Six spans per row; the span of each item is decided by SwatchSpanSizeLookup.
        val layoutManager = GridLayoutManager(requireContext(), 6).apply {
            spanSizeLookup = SwatchSpanSizeLookup(this@FormMultiImagePickerPageFragment)
        }

        binding!!.itemsRv.layoutManager = layoutManager
        binding!!.itemsRv.adapter = adapter

        // Each collected state is turned into the grid list by pickerItems and submitted to the
        // adapter.
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner, ::pickerItems) {
            adapter.submitList(it)
        }
    }

    private fun onAddClick(inputId: String) {
        val field = viewModel.findField(inputId) ?: return
        // A missing form state, a missing value or a non-Items value counts as 0 stored images.
        val current = viewModel.uiState.value.formState
            ?.values?.get(inputId)
            ?.let { it as? SearchFilterValue.Items }
            ?.items
            ?.size ?: 0
        // at most 14 images per input, but always allow picking at least one
        val remaining = (14 - current).coerceAtLeast(1)

        // Example: 10 stored images leave 4 selections; 14 or more still allow 1, so the modal
        // never opens with 0.
        val modal = FramePickerModal.newInstance(
            title = field.label.orEmpty(),
            galleryType = GalleryType.Photo,
            numSelections = remaining
        )
        // Handled in a coroutine of the fragment's own lifecycle, not the view's.
        modal.onSelectionChanged = { picked ->
            lifecycleScope.launch { onImagesPicked(inputId, picked) }
        }
        modal.show(parentFragmentManager, "FramePickerModalFragment")
    }

    private fun onRemoveClick(inputId: String, index: Int) {
        // Image list and preview list change in one update of the state flow.
        viewModel.uiStateFlow.update { state ->
            val formState = state.formState
            val currentUris = (formState?.values?.get(inputId) as? SearchFilterValue.Items)
                ?.items ?: emptyList()
            // An index outside the stored images leaves the state unchanged; this also covers a
            // null form state, whose list is empty.
            if (index !in currentUris.indices) return@update state

            // Copies before removing, so the previous state's list is not altered.
            val newUris = ArrayList(currentUris).apply { removeAt(index) }
            val updatedForm = formState?.putValue(inputId, SearchFilterValue.Items(newUris))

            var newPreviews = state.multiImagePreviews
            val currentPreviews = newPreviews[inputId] ?: emptyList()
            // A preview is removed only when one exists at that index, since previews can be fewer
            // than images.
            if (index in currentPreviews.indices) {
                val previewsCopy = ArrayList(currentPreviews).apply { removeAt(index) }
                newPreviews = newPreviews + (inputId to previewsCopy)
            }

            state.copy(
                formState = updatedForm,
                multiImagePreviews = newPreviews
            )
        }
        // Called after the update, so the simulation sees the list without the removed image.
        viewModel.refreshCostSimulation()
    }

    /**
     * The add button, then one preview per picked image, in rows of three; a shorter last row is
     * centred with spacers (MultiActionHandler case 28).
     */
    private fun pickerItems(state: AppDetailViewModel.UiState): List<EditorItem> {
        // A missing or non-Items value yields only the add button.
        val images = (state.formState?.values?.get(inputId) as? SearchFilterValue.Items)?.items ?: emptyList()
        val previews = state.multiImagePreviews[inputId] ?: emptyList()
        val items = arrayListOf<EditorItem>(EditorItem.AddButton(inputId))
        // A preview is null when none is stored at that index.
        images.indices.forEach { items.add(EditorItem.ImagePreview(inputId, it, previews.getOrNull(it))) }
        val rows = ArrayList<EditorItem>()
        // Example: add button plus four images is five items, chunked into 3 and 2; the first row
        // stays as is, the second becomes spacer, two cells, spacer. A lone cell gets two spacers
        // on each side.
        items.chunked(3).forEachIndexed { row, cells ->
            when (cells.size) {
                // Spacer keys combine row index and position, so no two spacers share a key.
                1 -> rows += listOf(EditorItem.Spacer("${row}r-l1"), EditorItem.Spacer("${row}r-l2"), cells[0],
                    EditorItem.Spacer("${row}r-t1"), EditorItem.Spacer("${row}r-t2"))
                2 -> rows += listOf(EditorItem.Spacer("${row}r-l"), cells[0], cells[1], EditorItem.Spacer("${row}r-t"))
                else -> rows += cells
            }
        }
        return rows
    }

    /**
     * The picked images (DispatchLambda2 case 12): one with an identifier is kept by it, any other
     * is uploaded from its source URI; their previews stay at the same indexes as the images.
     */
    private fun onImagesPicked(inputId: String, picked: List<ImageMetadata>) {
        // An empty selection changes nothing.
        if (picked.isEmpty()) return
        // An identifier, when present, is used instead of the source URI.
        val media = picked.map { meta ->
            ContentItem.Media(meta.identifier?.let { ImageReference.ExistingImage(it) }
                ?: ImageReference.UploadedImage(meta.sourceUri.toString()))
        }
        // New previews go after any already stored for this input, in picked order.
        viewModel.uiStateFlow.update { state ->
            state.copy(multiImagePreviews = state.multiImagePreviews +
                (inputId to (state.multiImagePreviews[inputId] ?: emptyList()) + picked.map { it.preview.toString() }))
        }
        viewModel.appendFormValue(inputId, SearchFilterValue.Items(media))
    }

    private companion object {
        /**
         * Key read by inputId.
         */
        const val ARG_INPUT_ID = "arg_input_id"
    }

}
