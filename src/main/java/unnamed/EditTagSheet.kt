/*
 * Shows a bottom sheet for editing a tag's name and color. onCreateView inflates the layout,
 * checks that each required child view is there and builds the binding. onViewCreated then reads
 * the tag from the arguments and adds one swatch per TagColor. It routes name edits, swatch taps,
 * save and delete to the view model and observes its state for the highlight, loading, error and
 * close. It also seeds the view model with the folder reference, tag id, name and color. The
 * binding and swatchViews are valid only from view creation until onDestroyView clears them.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.update

class EditTagSheet : BaseBottomSheet() {

    /**
     * Null before onCreateView succeeds and after onDestroyView; the binding!! uses in
     * onViewCreated and in the observers rely on it being set between those points.
     */
    var binding: EditTagSheetBinding? = null
    val viewModel: EditTagViewModel by viewModels()
    /**
     * Insertion-ordered map from each color to its swatch binding, filled in TagColor.entries
     * order so highlightSwatch can toggle every indicator; emptied in onDestroyView.
     */
    val swatchViews = linkedMapOf<TagColor, ColorSwatchBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the WRAP_CONTENT mode is chosen before any view is created.
        screenMode = ScreenMode.WRAP_CONTENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_tag_sheet, container, false)
        // Id of the required child view checked last, reported when it is missing
        var missingId = R.id.colorSwatchesContainer
        // Each required child is looked up in turn; missingId is advanced before each lookup, so a
        // failure reports the first view not found.
        val colorSwatchesContainer = ViewLookup.findChildView(R.id.colorSwatchesContainer, view) as LinearLayout?
        if (colorSwatchesContainer != null) {
            missingId = R.id.deleteIv
            val deleteIv = ViewLookup.findChildView(R.id.deleteIv, view) as ImageView?
            if (deleteIv != null) {
                missingId = R.id.grabber
                val grabber = ViewLookup.findChildView(R.id.grabber, view)
                if (grabber != null) {
                    missingId = R.id.loadingPb
                    val loadingPb = ViewLookup.findChildView(R.id.loadingPb, view) as CircularProgressIndicator?
                    if (loadingPb != null) {
                        missingId = R.id.nameLabelTv
                        // nameLabelTv and titleTv are only checked for presence; the binding keeps
                        // no reference to them.
                        if ((ViewLookup.findChildView(R.id.nameLabelTv, view) as TextView?) != null) {
                            missingId = R.id.saveBtn
                            val saveBtn = ViewLookup.findChildView(R.id.saveBtn, view) as MaterialButton?
                            if (saveBtn != null) {
                                missingId = R.id.tagNameEt
                                val tagNameEt = ViewLookup.findChildView(R.id.tagNameEt, view) as TextInputEditText?
                                if (tagNameEt != null) {
                                    missingId = R.id.titleTv
                                    if ((ViewLookup.findChildView(R.id.titleTv, view) as TextView?) != null) {
                                        // The cast assumes the layout root is a ConstraintLayout;
                                        // any other root type throws ClassCastException here.
                                        val root = view as ConstraintLayout
                                        binding = EditTagSheetBinding(
                                            root,
                                            colorSwatchesContainer,
                                            deleteIv,
                                            grabber,
                                            loadingPb,
                                            saveBtn,
                                            tagNameEt
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; the resource name of missingId identifies that
        // view, and null is returned if fail comes back.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // On API 33 and up the typed getParcelable overload is used; older versions use the
        // deprecated untyped call with a safe cast, which yields null for a missing or non-TagItem
        // value.
        val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_KEY_TAG, TagItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>(ARG_KEY_TAG) as? TagItem
        }

        // Without a tag there is nothing to edit, so the sheet closes before any swatch or
        // listener is set up.
        if (tag == null) {
            dismiss()
            return
        }

        // Build swatches dynamically
        TagColor.entries.forEach { tagColor ->
            val swatchBinding = ColorSwatchBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding!!.colorSwatchesContainer
            )

            val swatchView = swatchBinding.root

            // Map color name to color resource
            val resolvedColor = TagColorPalette.resolve(tagColor.colorName)

            // Each swatch image is tinted with the palette color resource resolved from that
            // entry's colorName.
            swatchBinding.swatchImage.imageTintList =
                ColorLookup.getColorStateList(requireContext(), resolvedColor.colorRes)

            // A tap only sets the color in the view model; the highlight moves when the color
            // observer sees the new state.
            swatchView.setOnClickListener { viewModel.setColor(tagColor) }
            binding!!.colorSwatchesContainer.addView(swatchView)
            swatchViews[tagColor] = swatchBinding
        }

        // setText runs before the watcher is attached, so filling in the stored name pushes no
        // update; the view model gets the initial name explicitly further down.
        binding!!.tagNameEt.setText(tag.name)
        binding!!.tagNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val name = editable?.toString() ?: ""
                // Each edit replaces the state with a copy holding the new name; a null Editable
                // is stored as an empty string.
                viewModel.mutableState.update { it.copy(name = name) }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding!!.saveBtn.setOnClickListener { viewModel.save() }

        // Delete Button
        binding!!.deleteIv.setOnClickListener { viewModel.delete() }

        // State Observation
        val stateFlow = viewModel.stateFlow
        // Registered without an explicit lifecycle state, unlike the three observers below, which
        // pass STARTED.
        observeSelection(stateFlow, viewLifecycleOwner, { it.color }) { color ->
            highlightSwatch(color)
        }
        observeSelectionWhen(stateFlow, viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { isLoading ->
            binding!!.loadingPb.isVisible = isLoading
        }
        observeSelectionWhen(stateFlow, viewLifecycleOwner, { it.nameErrorMessage }, Lifecycle.State.STARTED) { errorMessage ->
            binding!!.tagNameEt.error = errorMessage
        }
        // Only a true value dismisses the sheet; false is ignored.
        observeSelectionWhen(stateFlow, viewLifecycleOwner, { it.shouldCloseAfterSuccess }, Lifecycle.State.STARTED) { shouldClose ->
            if (shouldClose) dismiss()
        }

        // Set folder reference and tag ID for viewModel
        val folderReference = requireArguments().getString(ARG_KEY_FOLDER_REFERENCE) ?: ""
        // A missing folder reference argument becomes an empty string.
        viewModel.folderReference = folderReference
        viewModel.tagId = tag.id

        // Initial name and color; unknown color names fall back to the default color
        viewModel.mutableState.update {
            // The stored color is trimmed and compared case-insensitively, so a value with stray
            // spaces or different letter case still matches its entry.
            it.copy(
                name = tag.name,
                color = TagColor.entries.firstOrNull { tagColor ->
                    tagColor.colorName.equals(tag.color.trim(), ignoreCase = true)
                } ?: TagColor.DEFAULT
            )
        }
        // Highlights straight from the current state value, so the right swatch shows without
        // waiting for the color observer to emit.
        highlightSwatch(tagColor = viewModel.stateFlow.value.color)
    }

    /**
     * Highlights the currently selected color swatch by showing its selection indicator.
     */
    fun highlightSwatch(tagColor: TagColor) {
        // Every swatch is visited, so exactly one indicator shows when tagColor has a swatch, and
        // none shows otherwise.
        swatchViews.forEach { (color, swatchBinding) ->
            val isSelected = color == tagColor
            val view = swatchBinding.selectionIndicator
            view.isVisible = isSelected
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear dictionary
        swatchViews.clear()
        // After this, any binding!! access in this fragment throws NullPointerException.
        binding = null
    }

}

/**
 * Argument keys under which the folder reference and the tag are read; ARG_KEY_TAG is public,
 * while the folder key is private to this file.
 */
private const val ARG_KEY_FOLDER_REFERENCE = "freepik:folder_reference"
const val ARG_KEY_TAG = "freepik:tag"
