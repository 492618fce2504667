/*
 * Shows one page of a form as a vertical list of field rows, inside a parent fragment whose
 * AppDetailViewModel it shares. The page's input ids come from its arguments. fields() builds one
 * item per known id from the view model's field definitions and current form state, and the
 * adapter receives a new list each time collection of uiState reaches its callback. Edits go back
 * through delegate callbacks to the view model, while option picks and field info open dialogs on
 * the parent fragment manager.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class FormFieldsFragment : HiltFragment() {

    /**
     * Resolved against the parent fragment, so this page shares the parent's AppDetailViewModel;
     * requireParentFragment throws IllegalStateException if the fragment has no parent.
     */
    private val viewModel by viewModels<AppDetailViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Non-null only from onCreateView to onDestroyView; every !! below assumes a call inside that
     * window.
     */
    private var binding: DialogFragmentFormBinding? = null

    /**
     * Keys 0 to 5 each register one delegate. The delegates at keys 0, 1, 4 and 5 write edits
     * through updateTextInput, the select and dropdown delegates open an option modal instead, and
     * every delegate's info callback opens showFieldInfoDialog.
     */
    private val delegateAdapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(
                0,
                FreeTextInputAdapter(
                    { key, value -> viewModel.updateTextInput(key, value) },
                    { field ->
                        showFieldInfoDialog(field.label, field.description, field.descriptionImageUrl)
                    }
                )
            )
            put(
                1,
                FormTextareaFieldAdapter(
                    { key, value -> viewModel.updateTextInput(key, value) },
                    { field ->
                        showFieldInfoDialog(field.label, field.description, field.descriptionImageUrl)
                    }
                )
            )
            put(
                2,
                SelectFieldAdapter(
                    { field ->
                        val modal = FormListOptionsModalFragment()
                        // The options are plain texts and no separate values are passed, so the
                        // picked option's text is what goes to updateDropdownSelection; an empty
                        // selectedValue opens the modal with nothing selected.
                        modal.arguments = bundleOf(
                            "arg_title" to field.label,
                            "arg_options" to ArrayList(field.options),
                            "arg_option_values" to null,
                            "arg_initial_selected" to field.selectedValue.ifEmpty { null }
                        )
                        modal.onOptionSelected = { option ->
                            viewModel.updateDropdownSelection(field.inputId, option)
                        }
                        modal.show(parentFragmentManager, "FormListOptionsModalFragment")
                    },
                    { field ->
                        showFieldInfoDialog(field.label, field.description, field.descriptionImageUrl)
                    }
                )
            )
            // Unlike the select field, labels and values are passed as two parallel lists built
            // from the same options, so index i of each list describes the same option.
            put(
                3,
                FormDropdownFieldDelegate(
                    onFieldClicked = { field ->
                        val modal = FormListOptionsModalFragment()
                        modal.arguments = bundleOf(
                            "arg_title" to field.label,
                            "arg_options" to ArrayList(field.options.map { it.label }),
                            "arg_option_values" to ArrayList(field.options.map { it.value }),
                            "arg_initial_selected" to field.selectedValue.ifEmpty { null }
                        )
                        modal.onOptionSelected = { value ->
                            viewModel.updateDropdownSelection(field.inputId, value)
                        }
                        modal.show(parentFragmentManager, "FormListOptionsModalFragment")
                    },
                    onInfoClicked = { field ->
                        showFieldInfoDialog(field.label, field.description, field.descriptionImageUrl)
                    }
                )
            )
            put(
                4,
                RadioInputAdapterDelegate(
                    { key, value -> viewModel.updateTextInput(key, value) },
                    { field ->
                        showFieldInfoDialog(field.label, field.description, field.descriptionImageUrl)
                    }
                )
            )
            put(
                5,
                NumberInputDelegate(
                    { key, value -> viewModel.updateTextInput(key, value) },
                    { field ->
                        showFieldInfoDialog(field.label, field.description, field.descriptionImageUrl)
                    }
                )
            )
            // The six put calls above always satisfy this check; it throws
            // IllegalArgumentException only for an empty registry.
            require(size() != 0) { "Register at least one adapter" }
        }
    )

    /**
     * A null description or image URL is stored in the arguments as null; the dialog is shown on
     * the parent fragment manager, as the option modals are.
     */
    private fun showFieldInfoDialog(title: String, description: String?, imageUrl: String?) {
        val dialog = FormFieldInfoDialog()
        dialog.arguments = bundleOf(
            "arg_title" to title,
            "arg_description" to description,
            "arg_image_url" to imageUrl
        )
        dialog.show(parentFragmentManager, "FormFieldInfoDialogFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DialogFragmentFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter before dropping the binding unregisters the old RecyclerView from
        // an adapter that outlives it.
        binding!!.fieldsList.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are set before collection starts, so the first submitted
        // list already has a RecyclerView to fill.
        binding!!.fieldsList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.fieldsList.adapter = delegateAdapter
        // Collection is tied to viewLifecycleOwner, so each recreated view subscribes again. The
        // page's (id, value) pairs (BranchingSuspendLambda case 25) rebuild its full field list.
        collectWhenStarted(
            viewModel.uiState,
            viewLifecycleOwner,
            { _: AppDetailViewModel.UiState ->
                // Without form state no pairs at all; the form state is the view model's current one.
                val form = viewModel.uiState.value.formState
                if (form == null) emptyList() else inputIds().map { it to form.getValue(it) }
            },
        ) { _ -> delegateAdapter.submitList(fields()) }
    }

    /**
     * Missing ids give an empty list and so an empty form; requireArguments throws
     * IllegalStateException when no arguments were set.
     */
    private fun inputIds(): List<String> = requireArguments().getStringArrayList("arg_input_ids").orEmpty()

    /**
     * One field per input id of this page, in argument order (SwitchLambda3 case 21): a list of
     * texts as a select field, a text input by its presentation type; unknown ids and other
     * inputs give none.
     */
    private fun fields(): List<DelegateAdapterItem> = inputIds().mapNotNull { inputId ->
        val input = viewModel.findField(inputId) ?: return@mapNotNull null
        // A null label or placeholder becomes an empty string, so every field item gets non-null
        // text.
        val label = input.label.orEmpty()
        val placeholder = input.presentation.placeholder.orEmpty()
        val url = input.descriptionMedia?.url
        // Only a Text value is shown; a missing form state or a value of another kind gives an
        // empty string.
        val value = (viewModel.uiState.value.formState?.getValue(input.id) as? SearchFilterValue.Text)?.value.orEmpty()
        val config = input.config
        when {
            // Any list config is handled here whatever the type says; only a list of texts gives a
            // field, its texts offered (or the presentation's labels when it has none).
            config is WorkflowInputConfig.Items -> if (config.itemType == "text") {
                // For items [ConfigText("a"), a non-text item, ConfigText("b")] the offered
                // options are ["a", "b"].
                val texts = config.items.filterIsInstance<ConfigText>().map { it.text }
                FormListTextFieldView(input.id, label, placeholder, value,
                    ArrayList(texts.ifEmpty { input.presentation.options.map { it.label } }), input.description, url)
            } else null
            // The presentation type is lowercased with Locale.ROOT, so "Number" matches "number"
            // on any device locale; a null or unmatched type falls back to a free text field.
            input.type == "text" || input.type == "voice-over-parameter" -> when (input.presentation.type?.lowercase(java.util.Locale.ROOT).orEmpty()) {
                "number" -> FormNumberFieldView(input.id, label, placeholder, value, input.presentation.min,
                    input.presentation.max, input.presentation.step, input.description, url)
                "textarea" -> FormTextareaFieldView(input.id, label, placeholder, value, input.description, url)
                // A dropdown's value is the view model's pick among its options.
                "dropdown" -> FormDropdownFieldView(input.id, label, placeholder,
                    viewModel.selectOption(input.id, input.presentation.options), input.description, url, input.presentation.options)
                "radio" -> FormRadioFieldView(input.id, label, value, input.description, input.presentation.options, url)
                else -> FreeTextItem(input.id, label, placeholder, value, input.description, url)
            }
            else -> null
        }
    }
}
