/*
 * Shows a form as a vertical list, with one delegate per field kind: slider, switch, single and
 * multi switcher, dropdown, textarea and free text. Every edit goes to a view model shared with
 * the host activity, keyed by the field's name. Single-switcher and dropdown fields open a modal
 * options picker, and any field's info action opens a details dialog. The adapter lives as long as
 * the fragment, and the view binding lives only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class FormListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each `!!` access throws outside that
     * window.
     */
    private var binding: FormBinding? = null

    /**
     * The view model is scoped to the activity rather than this fragment, so it outlives view
     * recreation and is shared with other fragments of the same activity.
     */
    private val viewModel: AppDetailViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Built once with the fragment and reused across view recreations. Each delegate only forwards
     * events: value changes go to the matching typed view model update, and info clicks go to
     * showInfoDialog.
     */
    private val adapter = DelegateAdapter(
        SliderFieldDelegate(
            onValueChange = { fieldName, value ->
                viewModel.updateNumericInput(fieldName, value)
            },
            onInfoClick = {
                showInfoDialog(it.label, it.description, it.descriptionImageUrl)
            },
        ),
        SwitchFieldDelegate(
            onCheckedChange = { fieldName, checked ->
                viewModel.updateBooleanInput(fieldName, checked)
            },
            onInfoClick = {
                showInfoDialog(it.label, it.description, it.descriptionImageUrl)
            },
        ),
        SwitcherSingleFieldDelegate(
            onOpenOptions = { view ->
                val optionLabels = view.options.map { it.label }
                val optionValues = view.options.map { it.value }

                FormListOptionsModalFragment.newInstance(
                    title = view.label,
                    options = optionLabels,
                    optionValues = optionValues,
                    initialSelected = view.selectedId,
                ).apply {
                    // Labels and values are passed as two lists built from the same options in the
                    // same order, so a position in one matches the other. The picker reports back
                    // the value, not the label, and it is stored as a text input.
                    onOptionSelected = { selectedValue ->
                        viewModel.updateTextInput(view.fieldName, selectedValue)
                    }
                }.show(parentFragmentManager, "FormListOptionsModalFragment")
            },
            onInfoClick = {
                showInfoDialog(it.label, it.description, it.descriptionImageUrl)
            },
        ),
        SwitcherMultiFieldDelegate(
            onIgnoredOptionClick = { fieldName, ignoredOptions ->
                viewModel.updateListInput(fieldName, ignoredOptions)
            },
            onInfoClick = {
                showInfoDialog(it.label, it.description, it.descriptionImageUrl)
            },
        ),
        DropdownFieldDelegate(
            onOpenOptions = { view ->
                val optionLabels = view.options.map { it.label }
                val optionValues = view.options.map { it.value }

                FormListOptionsModalFragment.newInstance(
                    title = view.label,
                    options = optionLabels,
                    optionValues = optionValues,
                    initialSelected = view.selectedId.takeIf { it.isNotEmpty() },
                ).apply {
                    // Unlike the single switcher, which passes selectedId unchanged, an empty
                    // selectedId here is passed to the picker as null.
                    onOptionSelected = { selectedValue ->
                        viewModel.updateTextInput(view.fieldName, selectedValue)
                    }
                }.show(parentFragmentManager, "FormListOptionsModalFragment")
            },
            onInfoClick = {
                showInfoDialog(it.label, it.description, it.descriptionImageUrl)
            },
        ),
        TextareaFieldDelegate(
            onValueChange = { fieldName, value ->
                viewModel.updateTextInput(fieldName, value)
            },
            onInfoClick = {
                showInfoDialog(it.label, it.description, it.descriptionImageUrl)
            },
        ),
        FreetextFieldDelegate(
            onValueChange = { fieldName, value ->
                viewModel.updateTextInput(fieldName, value)
            },
            onInfoClick = {
                showInfoDialog(it.label, it.description, it.descriptionImageUrl)
            },
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FormBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so detaching it here stops it from keeping a reference to
        // the destroyed RecyclerView. This must run while binding is still set, because binding is
        // cleared on the next line.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView, so binding is already set here.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        viewModel.uiState.collectWhenStarted(
            viewLifecycleOwner,
            onContent = {

            },
            onError = {

            },
        )
    }

    /**
     * All info callbacks share this method, and only the title is required. The dialog goes on the
     * parent fragment manager under a fixed tag.
     */
    fun showInfoDialog(
        title: String,
        description: String?,
        imageUrl: String?,
    ) {
        FormFieldInfoDialogFragment.newInstance(title, description, imageUrl)
            .show(parentFragmentManager, "FormFieldInfoDialogFragment")
    }
}
