package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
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

/**
 * Full-screen dialog for editing a collection's name, description and visibility. The fragment
 * arguments seed the view model state before any view exists.
 */
class EditCollectionFragment : DialogFragmentBase() {

    private val viewModel: CollectionEditViewModel by viewModels()
    private var binding: ButtonHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Magnific_Dark_FullScreenDialog)

        // Without arguments the view model state is left untouched. Missing keys fall back to id
        // 0, an empty name and description, and private.
        arguments?.let {
            val vm = viewModel
            // This value is later passed as the id to save in saveCollection.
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
    ): View? {
        val view = inflater.inflate(R.layout.fragment_edit_collection, container, false)
        // Id of the view that is looked up next; reported if it is missing
        var missingId = R.id.collectionDescriptionEt
        val description = BindingViews.findChild(R.id.collectionDescriptionEt, view) as TextInputEditText?
        if (description != null) {
            missingId = R.id.collectionNameEt
            val name = BindingViews.findChild(R.id.collectionNameEt, view) as TextInputEditText?
            if (name != null) {
                missingId = R.id.collectionPrivacySv
                val privacySwitch = BindingViews.findChild(R.id.collectionPrivacySv, view) as MaterialSwitch?
                if (privacySwitch != null) {
                    missingId = R.id.descriptionInputLayout
                    val descriptionInputLayout =
                        BindingViews.findChild(R.id.descriptionInputLayout, view) as TextInputLayout?
                    if (descriptionInputLayout != null) {
                        missingId = R.id.editCollectionButtonTv
                        val button = BindingViews.findChild(R.id.editCollectionButtonTv, view) as MaterialButton?
                        if (button != null) {
                            missingId = R.id.loadingView
                            val loading = BindingViews.findChild(R.id.loadingView, view) as ProgressBar?
                            if (loading != null) {
                                missingId = R.id.nameTextInputLayout
                                val nameTextInputLayout =
                                    BindingViews.findChild(R.id.nameTextInputLayout, view) as TextInputLayout?
                                if (nameTextInputLayout != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = BindingViews.findChild(R.id.toolbar, view) as MaterialToolbar?
                                    if (toolbar != null) {
                                        // A layout whose root is not a LinearLayout throws
                                        // ClassCastException here.
                                        val root = view as LinearLayout
                                        binding = ButtonHolder(
                                            root,
                                            description,
                                            name,
                                            privacySwitch,
                                            descriptionInputLayout,
                                            button,
                                            loading,
                                            nameTextInputLayout,
                                            toolbar,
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
        // The lookups stop at the first absent view. The message then names that view rather than
        // returning a partly bound layout.
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the views after destruction means any later binding!! access throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is resized to fill the screen on every start. A fragment shown without a
        // dialog is left as is.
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
        // onCreateView sets binding before this runs. It is null only if that method failed.
        val b = binding!!

        LayoutAlignment.applyInsetsPadding(15, b.root)

        b.toolbar.setOnClickListener(FragmentClickListener(this, 23))
        b.privacySwitch.setOnCheckedChangeListener { _: android.widget.CompoundButton?, isChecked: Boolean ->
            viewModel.setPublic(isChecked)
        }
        b.button.setOnClickListener(UiConfigOptions(this, 29))

        // INVISIBLE rather than GONE keeps the indicator's space in the layout while it is hidden.
        b.loading.visibility = View.INVISIBLE

        ViewUtils.showKeyboard(b.name)
        b.name.addTextChangedListener(EditCollectionTextWatcher(this, 0))
        b.name.setOnKeyListener(FieldKeyListener(this, 1))

        // Each observer renders one selected part of the UI state
        val uiState = viewModel.uiState
        // The first observer is registered without an explicit lifecycle state. The others collect
        // only while the view lifecycle is at least STARTED.
        FlowObserver.observeField(
            uiState,
            viewLifecycleOwner,
            StateSelector(3),
            EditCollectionStateObserver(this, 0),
        )
        val started = Lifecycle.State.STARTED
        FlowObserver.observeFieldAt(
            uiState,
            viewLifecycleOwner,
            StateFieldSelector(4),
            started,
            EditCollectionStateConsumer(this, 0),
        )
        FlowObserver.observeFieldAt(
            uiState,
            viewLifecycleOwner,
            StatePropertySelector(24),
            started,
            EditCollectionStateObserver(this, 1),
        )
        FlowObserver.observeFieldAt(
            uiState,
            viewLifecycleOwner,
            StateFieldSelector(5),
            started,
            EditCollectionStateConsumer(this, 1),
        )
        FlowObserver.observeFieldAt(
            uiState,
            viewLifecycleOwner,
            StatePropertySelector(25),
            started,
            EditCollectionStateObserver(this, 2),
        )
        FlowObserver.observeFieldAt(
            uiState,
            viewLifecycleOwner,
            StateFieldSelector(6),
            started,
            EditCollectionStateConsumer(this, 2),
        )
        FlowObserver.observeFieldAt(
            uiState,
            viewLifecycleOwner,
            StatePropertySelector(26),
            started,
            EditCollectionStateObserver(this, 3),
        )
        FlowObserver.observeFieldAt(
            uiState,
            viewLifecycleOwner,
            StateFieldSelector(7),
            started,
            EditCollectionStateConsumer(this, 3),
        )
    }

    /**
     * The current field text is validated first. On errors only the validation errors are
     * published and nothing is saved. Otherwise the name is stored and saving runs in the view
     * model scope, so it is not tied to this view.
     */
    fun saveCollection() {
        // Calling this after onDestroyView throws on binding!!.
        val name = binding!!.name.text.toString()
        val description = binding!!.description.text.toString()
        val vm = viewModel
        val errors = vm.validator.validate(name, description)
        if (errors != null) {
            vm.mutableUiState.update { it.copy(validationErrors = errors) }
            return
        }
        vm.mutableUiState.update { it.copy(name = name) }
        // The id is read before launching, so the coroutine uses the value current at the call.
        val id = vm.count
        vm.viewModelScope.launch {
            vm.save(id, name, description)
        }
    }
}
