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
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.GlassBorderView
import com.google.android.material.card.MaterialCardView

/**
 * Form page with a voice picker input.
 */
class VoicePickerPageFragment : BasePageFragment() {

    /**
     * Scoped to the parent fragment, so every page shares one ViewModel and its field state.
     */
    private val viewModel: AppDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    var _binding: ImagePreviewBinding? = null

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
        val view = inflater.inflate(R.layout.fragment_form_voice_picker_page, container, false)
        // Each required view is looked up in turn; the first one missing is reported.
        var missingId = R.id.clearBtn
        val clearBtn = ViewLookup.find(R.id.clearBtn, view) as ImageView?
        if (clearBtn != null) {
            missingId = R.id.coverCard
            val coverCard = ViewLookup.find(R.id.coverCard, view) as MaterialCardView?
            if (coverCard != null) {
                missingId = R.id.glassBorder
                // The glass border, label container and overlay container are only checked here;
                // they are not kept in the binding.
                if ((ViewLookup.find(R.id.glassBorder, view) as GlassBorderView?) != null) {
                    missingId = R.id.iconIv
                    val iconIv = ViewLookup.find(R.id.iconIv, view) as ImageView?
                    if (iconIv != null) {
                        missingId = R.id.infoIv
                        val infoIv = ViewLookup.find(R.id.infoIv, view) as ImageView?
                        if (infoIv != null) {
                            missingId = R.id.labelContainer
                            if ((ViewLookup.find(R.id.labelContainer, view) as ConstraintLayout?) != null) {
                                missingId = R.id.labelTv
                                val labelTv = ViewLookup.find(R.id.labelTv, view) as TextView?
                                if (labelTv != null) {
                                    missingId = R.id.overlayContainer
                                    if ((ViewLookup.find(R.id.overlayContainer, view) as FrameLayout?) != null) {
                                        missingId = R.id.previewIv
                                        val previewIv = ViewLookup.find(R.id.previewIv, view) as ImageView?
                                        if (previewIv != null) {
                                            missingId = R.id.promptTv
                                            val promptTv = ViewLookup.find(R.id.promptTv, view) as TextView?
                                            if (promptTv != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws.
                                                val root = view as ConstraintLayout
                                                _binding = ImagePreviewBinding(
                                                    root, clearBtn, coverCard, iconIv,
                                                    infoIv, labelTv, previewIv, promptTv,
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
            }
        }
        // The message uses the resource name of the first missing view, for example clearBtn, so a
        // broken layout is easy to trace.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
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
            val imageUrl = field.descriptionMedia?.url()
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
        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            { state -> state.findField(inputId) },
            { field -> binding.promptTv.text = field?.value.orEmpty() },
        )

        // tap — clear field's value.
        binding.coverCard.setOnClickListener {
            viewModel.clearField(inputId)
        }

        binding.iconIv.setOnClickListener {
            // The child fragment manager ties the sheet to this page's lifecycle.
            VoicePickerSheet.newInstance(inputId).show(childFragmentManager, VoicePickerSheet.TAG)
        }
    }

}
