/*
 * A full-screen dialog for editing a collection's name, description and public flag through
 * CollectionEditViewModel. onCreate seeds the view model's state from the arguments. onViewCreated
 * wires the inputs to the view model and renders each field of its UI state through a separate
 * collector. saveCollection validates the typed text before launching the save. The binding exists
 * only between onCreateView and onDestroyView, so onViewCreated and saveCollection depend on the
 * view being alive, and errors are cleared from the state after they are shown so each appears
 * once.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditCollectionFragment : DialogFragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    val viewModel: CollectionEditViewModel by viewModels()
    var binding: FragmentEditCollectionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Magnific_Dark_FullScreenDialog)

        // With no arguments the state keeps its defaults; a missing id reads as 0 and missing text
        // as an empty string.
        arguments?.let {
            val vm = viewModel
            vm.count = it.getInt("freepik:id", 0)
            val name = it.getString("freepik:name", "")
            vm.mutableUiState.update { state -> state.copy(name = name) }
            val description = it.getString("freepik:description", "")
            vm.mutableUiState.update { state -> state.copy(description = description) }
            vm.setPublic(it.getBoolean("freepik:isPublic", false))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // bind() names the first required view absent from the layout when it throws.
        val b = FragmentEditCollectionBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; saveCollection must not run after this, since
        // it dereferences the binding with !!.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog exists by onStart; dialog is null when the
        // fragment is shown embedded, and then nothing is changed.
        dialog?.let { dialog ->
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            dialog.window?.setWindowAnimations(R.style.DialogSlide)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        ActivityTransitions.applyInsets(15, b.root)

        b.toolbar.setNavigationOnClickListener { dismiss() }
        // The isPublic collector below also sets isChecked, which calls this listener again with
        // the value already in the state.
        b.collectionPrivacySv.setOnCheckedChangeListener { _: android.widget.CompoundButton?, isChecked: Boolean ->
            viewModel.setPublic(isChecked)
        }
        b.editCollectionButtonTv.setOnClickListener { saveCollection() }

        // Starts hidden; the showLoading collector controls it from then on.
        b.loadingView.visibility = View.INVISIBLE

        // Focuses the name field and asks for the keyboard without forcing it.
        b.collectionNameEt.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(b.collectionNameEt, InputMethodManager.SHOW_IMPLICIT)
        // Typing clears the name error.
        b.collectionNameEt.doAfterTextChanged { b.nameTextInputLayout.error = null }
        // Enter released: hide the keyboard and save. Only the up event passes, so one press saves
        // once.
        b.collectionNameEt.setOnKeyListener { v, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return@setOnKeyListener false
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
            saveCollection()
            true
        }

        // Each observer renders one selected part of the UI state while the view is started.
        val uiState = viewModel.uiState
        // The comparison skips setText when the field already shows the state's text, since
        // setText would move the cursor and fire doAfterTextChanged again while the user types.
        uiState.collectMapped(viewLifecycleOwner, { it.name }) { name ->
            if (b.collectionNameEt.text.toString() != name) b.collectionNameEt.setText(name)
        }
        uiState.collectMapped(viewLifecycleOwner, { it.description }) { description ->
            if (b.collectionDescriptionEt.text.toString() != description) b.collectionDescriptionEt.setText(description)
        }
        uiState.collectMapped(viewLifecycleOwner, { it.isPublic }) { isPublic -> b.collectionPrivacySv.isChecked = isPublic }
        // Ordinal 0 marks the name field and ordinal 1 the description field; the errors are
        // cleared from the state once shown.
        uiState.collectMapped(viewLifecycleOwner, { it.validationErrors }) { errors ->
            if (errors != null) {
                for (error in errors) {
                    when (error) {
                        CollectionFormError.NAME_ERROR -> b.nameTextInputLayout.error = getString(error.errorId)
                        CollectionFormError.DESCRIPTION_ERROR -> b.descriptionInputLayout.error = getString(error.errorId)
                    }
                }
                viewModel.mutableUiState.update { it.copy(validationErrors = null) }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showLoading }) { loading ->
            b.loadingView.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            // The save button is hidden while loading, so it cannot be tapped again then.
            b.editCollectionButtonTv.isVisible = !loading
        }
        uiState.collectMapped(viewLifecycleOwner, { it.editCollectionEnabled }) { enabled -> b.editCollectionButtonTv.isEnabled = enabled }
        // The dialog closes once the state reports a successful save.
        uiState.collectMapped(viewLifecycleOwner, { it.editingSuccessfully }) { done -> if (done) dismiss() }
        uiState.collectMapped(viewLifecycleOwner, { it.error }) { error ->
            if (error != null) {
                // The snackbar is anchored to the save button so it appears above it.
                b.root.showSnackbar(getString(errorText(error)), b.editCollectionButtonTv)
                viewModel.setError(null)
            }
        }
    }

    /**
     * Network and provider errors get their own message; every other ApiError maps to the
     * unknown-error text.
     */
    private fun errorText(error: ApiError): Int = when (error) {
        is ApiError.NetworkError -> R.string.failure_network_connection
        is ApiError.ProviderError -> R.string.failure_server_error
        else -> R.string.failure_unknown_error
    }

    /**
     * Validates the text as currently typed, not the state; validate returns null when valid,
     * otherwise the errors are put into the state for the validationErrors collector to show and
     * nothing is saved. Only the name is written back to the state before saving.
     */
    fun saveCollection() {
        val name = binding!!.collectionNameEt.text.toString()
        val description = binding!!.collectionDescriptionEt.text.toString()
        val vm = viewModel
        val errors = vm.validator.validate(name, description)
        if (errors != null) {
            vm.mutableUiState.update { it.copy(validationErrors = errors) }
            return
        }
        vm.mutableUiState.update { it.copy(name = name) }
        val id = vm.count
        // The save runs in the view model's scope, so it is cancelled when the view model is
        // cleared rather than when the view is destroyed.
        vm.viewModelScope.launch {
            vm.save(id, name, description)
        }
    }
}
