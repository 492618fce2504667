package unnamed

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Full-screen dialog to create a new collection. */
@AndroidEntryPoint
class CreateCollectionDialog : DialogFragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    var binding: FragmentCreateCollectionBinding? = null
        private set

    val viewModel: CreateCollectionViewModel by viewModels()

    /** Told of the collection once it is made (the collect sheet reloads its list). */
    @JvmField
    var listener: ((CollectionView) -> Unit)? = null

    /**
     * Validates before touching state. On error only nameError changes and no request starts. On
     * success the name is stored before the create call is launched.
     */
    fun submitCollection() {
        val name = binding!!.collectionNameEt.text.toString()
        val details = binding!!.collectionDescriptionEt.text.toString()
        val vm = viewModel
        // The validator sees both name and description; a non-null result means the input is
        // rejected.
        val nameError = vm.nameValidator.validate(name, details)

        if (nameError != null) {
            vm.mutableUiState.update { it.copy(nameError = nameError) }
        } else {
            vm.mutableUiState.update { it.copy(name = name) }
            // Runs in the view model's scope, so destroying the view does not cancel the create
            // request.
            vm.viewModelScope.launch { vm.createCollection(name, details) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL; the full-screen look comes from the theme.
        setStyle(0, R.style.Theme_Magnific_Dark_FullScreenDialog)
        // Pre-rellenar nombre si se pasa en los argumentos
        val name = arguments?.getString("com.daltarel.freepik.name", "")
        name?.let { value -> viewModel.mutableUiState.update { it.copy(name = value) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bind() names the first required view absent from the layout when it throws.
        val b = FragmentCreateCollectionBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are not held past view destruction; any binding!! after this point throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setWindowAnimations(R.style.DialogSlide)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        ActivityTransitions.applyInsets(15, b.root)

        b.toolbar.setNavigationOnClickListener { dismiss() }
        b.createCollectionButtonTv.setOnClickListener { submitCollection() }
        b.collectionPrivacySv.setOnCheckedChangeListener { _, isChecked -> viewModel.setPublic(isChecked) }
        // 4 is View.INVISIBLE: hidden, but still taking its layout space.
        b.loadingView.visibility = View.INVISIBLE

        // name field: focused with the keyboard; typing clears its error and enables the button;
        // Enter released hides the keyboard and submits.
        b.collectionNameEt.let { field ->
            field.requestFocus()
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
            field.doAfterTextChanged {
                b.nameTextInputLayout.error = null
                viewModel.onNameChanged(it.toString())
            }
            field.setOnKeyListener { v, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_UP) return@setOnKeyListener false
                (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
                submitCollection()
                true
            }
        }

        // Each collector maps uiState to one part and runs only while the view is started.
        val uiState = viewModel.uiState
        uiState.collectMapped(viewLifecycleOwner, { it.name }) { name ->
            if (b.collectionNameEt.text.toString() != name) b.collectionNameEt.setText(name)
        }
        uiState.collectMapped(viewLifecycleOwner, { it.nameError }) { errors ->
            if (errors != null) {
                for (error in errors) {
                    when (error) {
                        CollectionFormError.NAME_ERROR -> b.nameTextInputLayout.error = getString(error.errorId)
                        CollectionFormError.DESCRIPTION_ERROR -> b.descriptionInputLayout.error = getString(error.errorId)
                    }
                }
                viewModel.mutableUiState.update { it.copy(nameError = null) }
            }
        }
        uiState.collectMapped(viewLifecycleOwner, { it.showLoading }) { loading ->
            b.loadingView.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            b.createCollectionButtonTv.isVisible = !loading
        }
        uiState.collectMapped(viewLifecycleOwner, { it.createCollectionEnabled }) { enabled -> b.createCollectionButtonTv.isEnabled = enabled }
        // Once the collection exists the dialog closes.
        uiState.collectMapped(viewLifecycleOwner, { it.newCollection }) { collection ->
            if (collection != null) {
                listener?.invoke(collection)
                dismiss()
            }
        }
        // A provider error with an empty message falls back to the generic server error text.
        uiState.collectMapped(viewLifecycleOwner, { it.error }) { error ->
            if (error != null) {
                val text = collectionErrorText(error)
                // The snackbar is shown before the UI state is updated.
                b.root.showSnackbar(text, b.createCollectionButtonTv)
                viewModel.mutableUiState.update { it.copy(error = null) }
            }
        }
    }
}

/** A collection call's error as the create dialog and the collect sheet show it. */
internal fun Fragment.collectionErrorText(error: ApiError): String = when (error) {
    is ApiError.NetworkError -> getString(R.string.failure_network_connection)
    is ApiError.ProviderError -> error.message.ifEmpty { getString(R.string.failure_server_error) }
    else -> getString(R.string.failure_unknown_error)
}
