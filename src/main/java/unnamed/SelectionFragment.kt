package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The parameters page of an app's form: one row per parameter input of "arg_input_ids", built from
 * the input's type (BranchingSuspendLambda's bindSelectionFields): a prompt or free value as a text
 * field, a value with options as a dropdown whose pick goes to the form.
 */
class SelectionFragment : BaseFragment() {

    /** The sheet's view model: every page shares its form. */
    val viewmodel: AppDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var binding: DialogFragmentFormBinding? = null

    val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, FreeTextInputAdapter({ key, value -> viewmodel.updateTextInput(key, value) }) { field ->
                showFieldInfo(field.label, field.description, field.descriptionImageUrl)
            })
            put(1, FormDropdownFieldDelegate({ field ->
                FormListOptionsModalFragment().apply {
                    arguments = bundleOf(
                        "arg_title" to field.label,
                        "arg_options" to ArrayList(field.options.map { it.label }),
                        "arg_option_values" to ArrayList(field.options.map { it.value }),
                        "arg_initial_selected" to field.selectedValue.ifEmpty { null },
                    )
                    onOptionSelected = { value -> viewmodel.updateDropdownSelection(field.inputId, value) }
                }.show(parentFragmentManager, "FormListOptionsModalFragment")
            }) { field -> showFieldInfo(field.label, field.description, field.descriptionImageUrl) })
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogFragmentFormBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.fieldsList.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.fieldsList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.fieldsList.adapter = adapter
        // The rows are rebuilt when a value of this page or the options loaded for it change.
        viewmodel.uiState.collectWhenStarted(viewLifecycleOwner, { state ->
            inputIds().map { Triple(it, state.formState?.getValue(it), state.parameterOptions[it]) }
        }) { adapter.submitList(rows()) }
    }

    private fun inputIds(): List<String> = requireArguments().getStringArrayList("arg_input_ids").orEmpty()

    private fun rows(): List<DelegateAdapterItem> = inputIds().mapNotNull { id ->
        val field = viewmodel.findField(id) ?: return@mapNotNull null
        val label = field.label.orEmpty()
        val presentation = field.presentation
        var placeholder = presentation.placeholder.orEmpty()
        val mediaUrl = field.descriptionMedia?.url
        val text = (viewmodel.uiState.value.formState?.getValue(id) as? SearchFilterValue.Text)?.value.orEmpty()
        // The presentation's options, else those loaded for this parameter.
        val options = presentation.options.ifEmpty { viewmodel.uiState.value.parameterOptions[id].orEmpty() }
        val optionsOrText = {
            if (options.isNotEmpty()) FormDropdownFieldView(id, label, placeholder, viewmodel.selectOption(id, options), field.description, mediaUrl, options)
            else FreeTextItem(id, label, placeholder, text, field.description, mediaUrl)
        }
        when (field.type) {
            "image-generator-parameter", "video-generator-parameter" -> {
                val config = field.config as? WorkflowInputConfig.Parameter ?: return@mapNotNull null
                // A "prompt" parameter keeps a blank placeholder as it is.
                if (config.field == "prompt") FreeTextItem(id, label, placeholder, text, field.description, mediaUrl)
                else optionsOrText()
            }
            "cinematographer-parameter" -> optionsOrText()
            "prompt-generator-parameter" -> {
                if (placeholder.isBlank()) placeholder = getString(R.string.apps_prompt_generator_default_placeholder)
                FreeTextItem(id, label, placeholder, text, field.description, mediaUrl)
            }
            else -> null
        }
    }

    /** The field's help (ClickHandler3 case 3). */
    private fun showFieldInfo(title: String, description: String?, imageUrl: String?) {
        FormFieldInfoDialog().apply {
            arguments = bundleOf("arg_title" to title, "arg_description" to description, "arg_image_url" to imageUrl)
        }.show(parentFragmentManager, "FormFieldInfoDialogFragment")
    }
}
