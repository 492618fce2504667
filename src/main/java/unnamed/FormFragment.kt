/*
 * Shows a dynamic form as a RecyclerView list. A delegate adapter supplies the rows, with one
 * delegate per field kind, and each delegate gets a change callback and an info callback. Value
 * changes go back to ContentViewModel in one of two ways: they update formValues in its mutable
 * state and then call refreshForm, or they are forwarded to the view model's own handlers.
 * Selection fields open a list-options modal, and its result is written back the same way. Every
 * info tap opens FormFieldInfoDialog with the field's title, description and image URL.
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
import com.daltarel.freepik.core.platform.BaseFragment
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.apps.presentation.model.DropdownFieldModel
import com.daltarel.freepik.features.apps.presentation.model.FieldValue
import com.daltarel.freepik.features.apps.presentation.model.FreetextFieldModel
import com.daltarel.freepik.features.apps.presentation.model.SliderFieldModel
import com.daltarel.freepik.features.apps.presentation.model.SwitchFieldModel
import com.daltarel.freepik.features.apps.presentation.model.SwitcherMultiFieldModel
import com.daltarel.freepik.features.apps.presentation.model.SwitcherSingleFieldModel
import com.daltarel.freepik.features.apps.presentation.model.TextareaFieldModel
import com.daltarel.freepik.features.apps.presentation.viewmodel.ContentViewModel
import com.daltarel.freepik.core.platform.ErrorStateObserver
import com.daltarel.freepik.core.platform.LoadingStateObserver
import com.daltarel.freepik.core.platform.observe
import unnamed.AppsSwitchDelegate
import unnamed.DropdownDelegate
import com.daltarel.freepik.core.platform.SliderDelegate
import com.daltarel.freepik.core.platform.SwitcherMultiDelegate
import com.daltarel.freepik.core.platform.DropdownFieldDelegate
import com.daltarel.freepik.core.platform.TextareaDelegate
import com.daltarel.freepik.core.platform.FreetextDelegate
import kotlinx.coroutines.flow.update

class FormFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The !! uses in between depend on that
     * window.
     */
    private var binding: FormFragmentBinding? = null

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes but not the
     * fragment itself.
     */
    val viewModel: ContentViewModel by viewModels()

    /**
     * Puts the arguments under fixed keys. Description and imageUrl may be null and go into the
     * bundle as null.
     */
    fun showInfoDialog(title: String, description: String?, imageUrl: String?) {
        FormFieldInfoDialog().apply {
            arguments = bundleOf(
                "arg_title" to title,
                "arg_description" to description,
                "arg_image_url" to imageUrl,
            )
        }.show(parentFragmentManager, "FormFieldInfoDialogFragment")
    }

    /**
     * Pairs integer keys 0 to 6 with one delegate per field kind. Textarea and freetext both use
     * onTextChanged. The adapter is created once per fragment instance, so it is reattached to
     * every new view.
     */
    private val adapter = DelegateAdapter(
        SparseArray<Any>().apply {
            put(0, SliderDelegate(::onNumericChanged, ::onSliderInfoClicked))
            put(1, AppsSwitchDelegate(::onToggleChanged, ::onSwitchInfoClicked))
            put(2, DropdownDelegate(::onSwitcherSingleClicked, ::onSwitcherSingleInfoClicked))
            put(3, SwitcherMultiDelegate(::onSwitcherMultiChanged, ::onSwitcherMultiInfoClicked))
            put(4, DropdownFieldDelegate(::onDropdownClicked, ::onDropdownInfoClicked))
            put(5, TextareaDelegate(::onTextChanged, ::onTextareaInfoClicked))
            put(6, FreetextDelegate(::onTextChanged, ::onFreetextInfoClicked))
            // Checked after the seven puts, so it fails only if every registration above is
            // removed.
            require(size() != 0) { "Register at least one adapter" }
        },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FormFragmentBinding.inflate(
        inflater,
        container,
        false,
    ).apply {
        // Stores the binding before returning its root, so onViewCreated, which runs later, can
        // reach the RecyclerView.
        this@FormFragment.binding = this
    }.root

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is a fragment field that outlives the view, so it is detached from the old
        // RecyclerView before the binding is dropped.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new vertical layout manager for each view, because a manager cannot be shared with a
        // previous RecyclerView.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter

        // Uses viewLifecycleOwner rather than the fragment, tying the error and loading observers
        // to this view's lifecycle.
        viewModel
            .uiStateFlow
            .observe(
                viewLifecycleOwner,
                ErrorStateObserver(fragment = this),
                LoadingStateObserver(fragment = this),
            )
    }

    /**
     * Replaces the value under key within one atomic state update, then asks for a form refresh.
     * If formValues is null, the ?. keeps it null and the change is dropped.
     */
    private fun onNumericChanged(key: String, value: Double) {
        viewModel.mutableState.update { state ->
            state.copy(formValues = state.formValues?.withValue(key, FieldValue.NumericValue(value)))
        }
        viewModel.refreshForm()
    }

    /**
     * Same path as onNumericChanged, but stores a BooleanValue.
     */
    private fun onToggleChanged(key: String, value: Boolean) {
        viewModel.mutableState.update { state ->
            state.copy(formValues = state.formValues?.withValue(key, FieldValue.BooleanValue(value)))
        }
        viewModel.refreshForm()
    }

    /**
     * Labels and values are built from the same list in the same order, so index i matches in
     * both. For example, options (Small, s) and (Large, l) give [Small, Large] and [s, l].
     */
    private fun onSwitcherSingleClicked(field: SwitcherSingleFieldModel) {
        val labels = field.options.map { it.label }
        val values = field.options.map { it.value }

        FormListOptionsModalFragment().apply {
            arguments = bundleOf(
                "arg_title" to field.title,
                "arg_options" to ArrayList(labels),
                "arg_option_values" to ArrayList(values),
                "arg_initial_selected" to field.selectedValue,
            )
            // The lambda captures this click's field, so the chosen value is stored under that
            // field's key and the form is refreshed. this@FormFragment is needed because the
            // receiver inside apply is the modal.
            onOptionSelected = { selectedValue ->
                val viewModel = this@FormFragment.viewModel

                viewModel.updateFormValue(field.key, FieldValue.SelectValue(selectedValue))
                viewModel.refreshForm()
            }
        }.show(parentFragmentManager, "FormListOptionsModalFragment")
    }

    /**
     * Forwarded as is. Unlike the numeric and toggle paths, no refreshForm call is made here.
     */
    private fun onTextChanged(key: String, value: String) {
        viewModel.onTextChanged(key, value)
    }

    /**
     * Forwarded to the view model without a refreshForm call here.
     */
    private fun onSwitcherMultiChanged(key: String, value: List<String>) {
        viewModel.onSwitcherMultiChanged(key, value)
    }

    /**
     * Unlike the single switcher, an empty selectedValue is turned into null before it is put in
     * the arguments.
     */
    private fun onDropdownClicked(field: DropdownFieldModel) {
        val labels = field.options.map { it.label }
        val values = field.options.map { it.value }

        val initialSelected = if (field.selectedValue.isNotEmpty()) {
            field.selectedValue
        } else {
            null
        }

        FormListOptionsModalFragment().apply {
            arguments = bundleOf(
                "arg_title" to field.title,
                "arg_options" to ArrayList(labels),
                "arg_option_values" to ArrayList(values),
                "arg_initial_selected" to initialSelected,
            )
            // Same write-back as the single switcher: store a SelectValue under field.key, then
            // refresh.
            onOptionSelected = { selectedValue ->
                val viewModel = this@FormFragment.viewModel

                viewModel.updateFormValue(field.key, FieldValue.SelectValue(selectedValue))
                viewModel.refreshForm()
            }
        }.show(parentFragmentManager, "FormListOptionsModalFragment")
    }

    /**
     * All the info handlers below read the same three properties and differ only in field type.
     */
    private fun onDropdownInfoClicked(field: DropdownFieldModel) {
        showInfoDialog(field.title, field.description, field.imageUrl)
    }

    private fun onTextareaInfoClicked(field: TextareaFieldModel) {
        showInfoDialog(field.title, field.description, field.imageUrl)
    }

    private fun onFreetextInfoClicked(field: FreetextFieldModel) {
        showInfoDialog(field.title, field.description, field.imageUrl)
    }

    private fun onSliderInfoClicked(field: SliderFieldModel) {
        showInfoDialog(field.title, field.description, field.imageUrl)
    }

    private fun onSwitchInfoClicked(field: SwitchFieldModel) {
        showInfoDialog(field.title, field.description, field.imageUrl)
    }

    private fun onSwitcherSingleInfoClicked(field: SwitcherSingleFieldModel) {
        showInfoDialog(field.title, field.description, field.imageUrl)
    }

    private fun onSwitcherMultiInfoClicked(field: SwitcherMultiFieldModel) {
        showInfoDialog(field.title, field.description, field.imageUrl)
    }
}
