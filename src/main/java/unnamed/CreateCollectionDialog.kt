package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Full-screen dialog to create a new collection. */
class CreateCollectionDialog : BaseHiltFragment3() {

    var binding: CollectionHolder? = null
        private set
    var secondaryBinding: SwitchFunction? = null
        private set

    val viewModel: CreateCollectionViewModel by viewModels()

    /**
     * Validates before touching state. On error only nameError changes and no request starts. On
     * success the name is stored before the create call is launched.
     */
    fun submitCollection() {
        val name = binding!!.nameEt.text.toString()
        val details = binding!!.descriptionEt.text.toString()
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

    /**
     * Views are checked in a fixed order and id is updated before each lookup. The exception
     * therefore names the first missing view. The privacy switch must exist but is not kept in the
     * holder.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_create_collection, container, false)
        var id = R.id.collectionDescriptionEt
        val descriptionEt = ksb.c(R.id.collectionDescriptionEt, view) as TextInputEditText?
        if (descriptionEt != null) {
            id = R.id.collectionNameEt
            val nameEt = ksb.c(R.id.collectionNameEt, view) as TextInputEditText?
            if (nameEt != null) {
                id = R.id.collectionPrivacySv
                if ((ksb.c(R.id.collectionPrivacySv, view) as MaterialSwitch?) != null) {
                    id = R.id.createCollectionButtonTv
                    val createButton = ksb.c(R.id.createCollectionButtonTv, view) as MaterialButton?
                    if (createButton != null) {
                        id = R.id.descriptionInputLayout
                        val descriptionLayout = ksb.c(R.id.descriptionInputLayout, view) as TextInputLayout?
                        if (descriptionLayout != null) {
                            id = R.id.loadingView
                            val loadingView = ksb.c(R.id.loadingView, view) as ProgressBar?
                            if (loadingView != null) {
                                id = R.id.nameTextInputLayout
                                val nameLayout = ksb.c(R.id.nameTextInputLayout, view) as TextInputLayout?
                                if (nameLayout != null) {
                                    id = R.id.toolbar
                                    val toolbar = ksb.c(R.id.toolbar, view) as MaterialToolbar?
                                    if (toolbar != null) {
                                        // The layout root must be a LinearLayout; any other root
                                        // type throws ClassCastException.
                                        val root = view as LinearLayout
                                        binding = CollectionHolder(
                                            root, descriptionEt, nameEt, createButton,
                                            descriptionLayout, loadingView, nameLayout, toolbar,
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
        // Reached only when a lookup returned null; id holds that view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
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

        // Insets sobre la vista raíz
        InsetsHelper.applyInsets(15, binding!!.root)

        binding!!.toolbar.setOnClickListener { dismiss() }
        binding!!.createButton.setOnClickListener { submitCollection() }
        // 4 is View.INVISIBLE: hidden, but still taking its layout space.
        binding!!.loadingView.visibility = 4

        // name field
        binding!!.nameEt.let { field ->
            EditTextHelper.prepare(field)
            field.addTextChangedListener(NameTextWatcher(this, 0))
            field.setOnKeyListener(CodeFieldKeyListener(this, 1))
        }

        // Observaciones de estado
        CoroutineRunner.collectWhenStarted(viewModel.uiState, viewLifecycleOwner,
            FieldGetter3(4),
            StateObserver(this, 2)
        )
        // Each collector maps uiState to one part and runs only while the view lifecycle is at
        // least STARTED.
        CoroutineRunner.collectMapped(viewModel.uiState, viewLifecycleOwner,
            FieldGetter3(6),
            Lifecycle.State.STARTED,
            FlowObserver(this, 2)
        )
        CoroutineRunner.collectMapped(viewModel.uiState, viewLifecycleOwner,
            ObserverProvider(29),
            Lifecycle.State.STARTED,
            StateObserver(this, 0)
        )
        CoroutineRunner.collectMapped(viewModel.uiState, viewLifecycleOwner,
            FieldGetter3(3),
            Lifecycle.State.STARTED,
            FlowObserver(this, 0)
        )
        CoroutineRunner.collectMapped(viewModel.uiState, viewLifecycleOwner,
            ObserverProvider(28),
            Lifecycle.State.STARTED,
            MultiActionHandler(this, 4)
        )
        CoroutineRunner.collectMapped(viewModel.uiState, viewLifecycleOwner,
            UnitCallback(3),
            Lifecycle.State.STARTED,
            StateObserver(this, 1)
        )
        CoroutineRunner.collectMapped(viewModel.uiState, viewLifecycleOwner,
            FieldGetter3(5),
            Lifecycle.State.STARTED,
            FlowObserver(this, 1)
        )
    }
}
