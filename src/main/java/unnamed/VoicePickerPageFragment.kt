package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.GlassBorderView
import com.google.android.material.card.MaterialCardView

/**
 * Form page with a voice picker input.
 */
class VoicePickerPageFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so every page shares one ViewModel and its field state.
     */
    private val viewModel: AppDetailViewModel by viewModels<AppDetailViewModel>(ownerProducer = { requireParentFragment() })

    var _binding: FormVoicePickerPageBinding? = null

    /**
     * This throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * A missing argument gives an empty string rather than throwing.
     */
    val inputId: String
        get() = requireArguments().getString("arg_input_id").orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding names the first required view missing from the layout.
        val binding = FormVoicePickerPageBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view so the fragment does not hold a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no field matches inputId, the label and info icon keep their state from the layout.
        viewModel.findField(inputId)?.let { field ->
            // Title label
            binding.labelTv.text = field.label.orEmpty()

            // Info icon shows the field's description and image, if there is any.
            val description = field.description
            val imageUrl = field.descriptionMedia?.url
            // Either a non-blank description or a non-blank image URL is enough to show the icon.
            val hasInfo = !description.isNullOrBlank() || !imageUrl.isNullOrBlank()
            if (hasInfo) {
                binding.infoIv.isVisible = true
                binding.infoIv.setOnClickListener {
                    showDescriptionDialog(
                        caption = field.label.orEmpty(),
                        text = description.orEmpty(),
                        imageUrl = imageUrl,
                    )
                }
            } else {
                binding.infoIv.isGone = true
                // The listener is removed so a hidden icon does not keep an earlier field's dialog
                // handler.
                binding.infoIv.setOnClickListener(null)
            }
        }

        // Prompt text follows the state while the view is started, and a missing field or value
        // shows as empty.
        collectWhenStarted(
            viewModel.uiState,
            viewLifecycleOwner,
            { state -> state.voiceNames[inputId] ?: (state.formState?.getValue(inputId) as? SearchFilterValue.Text)?.value },
        ) { value -> binding.promptTv.text = value.orEmpty() }

        // tap — clear field's value.
        binding.coverCard.setOnClickListener {
            viewModel.updateTextInput(inputId, "")
        }

        binding.iconIv.setOnClickListener {
            // The child fragment manager ties the sheet to this page's lifecycle.
            // The app's voice picker; the picked voice (its public id, else its id) is the value.
            VoicesModalFragment.newInstance().apply {
                val modal = this
                onVoiceSelected = { voiceId, publicId, _, isClone ->
                    // The voice's name from the sheet's own lists is shown in place of its id.
                    val state = modal.viewModel.uiState.value
                    val name = if (isClone) state.clonedVoices.firstOrNull { it.id == voiceId }?.name else state.voices.firstOrNull { it.id == voiceId }?.name
                    this@VoicePickerPageFragment.viewModel.updateTextInput(inputId, publicId.ifEmpty { voiceId.toString() }, name)
                }
            }.show(childFragmentManager, "VoicePickerSheet")
        }
    }

    /** The field's help (ClickHandler3 case 3, as on the sibling form pages). */
    private fun showDescriptionDialog(caption: String, text: String, imageUrl: String?) {
        FormFieldInfoDialog().apply {
            arguments = bundleOf(
                "arg_title" to caption,
                "arg_description" to text,
                "arg_image_url" to imageUrl,
            )
        }.show(parentFragmentManager, "FormFieldInfoDialogFragment")
    }
}
