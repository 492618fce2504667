/*
 * Full-screen fragment that gathers a brand kit's name and its sources, with a list of sources and
 * separate groups for website URL and free text entry. onCreateView builds the binding by looking
 * up each child view, and onViewCreated attaches listener objects bound to this fragment to every
 * control and subscribes callbacks to the view model's state, most of them only while the view is
 * at least STARTED. Back presses go to the view model except on the MAIN screen. The binding and
 * the RecyclerView's adapter link exist only between onCreateView and onDestroyView, while the
 * adapter object itself lives as long as the fragment.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class BrandKitIntakeSheetFragment : BaseFullScreenFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! on it in this class assumes the
     * view currently exists.
     */
    var binding: FragmentBrandKitIntakeBottomBinding? = null

    /**
     * Returns false on the MAIN screen so the default back handling runs; on any other screen it
     * sends Back to the view model and returns true to consume the press. The state value is cast
     * to UiState, so a value of any other type would throw ClassCastException.
     */
    override fun onBackPressed(): Boolean {
        return if ((viewModel.state.source.value as BrandKitIntakeViewModel.UiState).screen == BrandKitIntakeViewModel.Screen.MAIN) {
            false
        } else {
            viewModel.onAction(BrandKitIntakeViewModel.Action.Back)
            true
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives view recreation and
     * configuration changes.
     */
    val viewModel: BrandKitIntakeViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives each view; a single delegate is
     * registered under key 0, with its three callbacks bound to this fragment.
     */
    val fileAdapter = DelegateAdapter(
        SparseArray<BrandKitSourceDelegate>().also {
            it.put(
                0,
                BrandKitSourceDelegate(
                    SourceAddCallback(this, 14),
                    SourceRemoveCallback(this, 21),
                    IntakeStateCallback(this, 4)
                )
            )
        }
    )

    var folderState: KeyboardListener? = null

    /**
     * Registered during field initialization, before the fragment is created, as
     * registerForActivityResult requires.
     */
    val filePickerLauncher = registerForActivityResult(StringArrayResultContract(), PickerResultCallback(this, 4))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, which runs before onCreateView builds any views.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_brand_kit_intake_bottom, container, false)
        // id always holds the ID being looked up, so when a lookup returns null and the block
        // exits early, the error message below names that exact view.
        var id = R.id.actionsGroup
        run bind@{
            // Each lookup casts to the expected widget type; a null result leaves the bind block,
            // while a view of the wrong type throws ClassCastException instead.
            val actionsGroup = ViewLookup.findChildViewById(R.id.actionsGroup, view) as LinearLayout? ?: return@bind
            id = R.id.backBtn
            val backBtn = ViewLookup.findChildViewById(R.id.backBtn, view) as ImageView? ?: return@bind
            id = R.id.closeBtn
            val closeBtn = ViewLookup.findChildViewById(R.id.closeBtn, view) as ImageView? ?: return@bind
            id = R.id.createBtn
            val createBtn = ViewLookup.findChildViewById(R.id.createBtn, view) as MaterialButton? ?: return@bind
            id = R.id.createProgress
            val createProgress = ViewLookup.findChildViewById(R.id.createProgress, view) as ProgressBar? ?: return@bind
            id = R.id.emptyStateGroup
            val emptyStateGroup = ViewLookup.findChildViewById(R.id.emptyStateGroup, view) as LinearLayout? ?: return@bind
            id = R.id.filesBtn
            val filesBtn = ViewLookup.findChildViewById(R.id.filesBtn, view) as LinearLayout? ?: return@bind
            id = R.id.mainGroup
            val mainGroup = ViewLookup.findChildViewById(R.id.mainGroup, view) as LinearLayout? ?: return@bind
            id = R.id.manualBtn
            val manualBtn = ViewLookup.findChildViewById(R.id.manualBtn, view) as MaterialButton? ?: return@bind
            id = R.id.nameEt
            val nameEt = ViewLookup.findChildViewById(R.id.nameEt, view) as TextInputEditText? ?: return@bind
            id = R.id.nameInputLayout
            val nameInputLayout = ViewLookup.findChildViewById(R.id.nameInputLayout, view) as TextInputLayout? ?: return@bind
            id = R.id.sourcesRv
            val sourcesRv = ViewLookup.findChildViewById(R.id.sourcesRv, view) as RecyclerView? ?: return@bind
            id = R.id.textBtn
            val textBtn = ViewLookup.findChildViewById(R.id.textBtn, view) as LinearLayout? ?: return@bind
            id = R.id.textConfirmBtn
            val textConfirmBtn = ViewLookup.findChildViewById(R.id.textConfirmBtn, view) as MaterialButton? ?: return@bind
            id = R.id.textErrorTv
            val textErrorTv = ViewLookup.findChildViewById(R.id.textErrorTv, view) as TextView? ?: return@bind
            id = R.id.textEt
            val textEt = ViewLookup.findChildViewById(R.id.textEt, view) as TextInputEditText? ?: return@bind
            id = R.id.textGroup
            val textGroup = ViewLookup.findChildViewById(R.id.textGroup, view) as LinearLayout? ?: return@bind
            id = R.id.titleTv
            val titleTv = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView? ?: return@bind
            id = R.id.urlConfirmBtn
            val urlConfirmBtn = ViewLookup.findChildViewById(R.id.urlConfirmBtn, view) as MaterialButton? ?: return@bind
            id = R.id.urlErrorTv
            val urlErrorTv = ViewLookup.findChildViewById(R.id.urlErrorTv, view) as TextView? ?: return@bind
            id = R.id.urlEt
            val urlEt = ViewLookup.findChildViewById(R.id.urlEt, view) as TextInputEditText? ?: return@bind
            id = R.id.urlGroup
            val urlGroup = ViewLookup.findChildViewById(R.id.urlGroup, view) as LinearLayout? ?: return@bind
            id = R.id.websiteBtn
            val websiteBtn = ViewLookup.findChildViewById(R.id.websiteBtn, view) as LinearLayout? ?: return@bind
            // The inflated root must itself be a LinearLayout; it is returned as the fragment's
            // view only after every child was found.
            val root = view as LinearLayout
            binding = FragmentBrandKitIntakeBottomBinding(
                root, actionsGroup, backBtn, closeBtn, createBtn, createProgress,
                emptyStateGroup, filesBtn, mainGroup, manualBtn,
                nameEt, nameInputLayout, sourcesRv, textBtn, textConfirmBtn,
                textErrorTv, textEt, textGroup, titleTv, urlConfirmBtn,
                urlErrorTv, urlEt, urlGroup, websiteBtn
            )
            return root
        }
        // Reached only when some lookup failed; getResourceName turns the numeric ID into its
        // resource name for the message.
        ThrowHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onDestroyView() {
        // Detaching the adapter first makes the RecyclerView unregister from fileAdapter, which
        // outlives the view and would otherwise keep the destroyed view reachable.
        binding!!.sourcesRv.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens; with
        // no dialog the call is skipped.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        binding!!.apply {
            // Reattached for each new view, because onDestroyView sets it to null.
            sourcesRv.adapter = fileAdapter
            // The same listener classes serve several controls with different integer codes:
            // IntakeButtonListener takes 1, 2 and 0 for close, text and text confirm;
            // IntakeClickListener takes 0 and 1 for back and create.
            closeBtn.setOnClickListener(IntakeButtonListener(this@BrandKitIntakeSheetFragment, 1))
            backBtn.setOnClickListener(IntakeClickListener(this@BrandKitIntakeSheetFragment, 0))
            nameEt.addTextChangedListener(NameTextWatcher(this@BrandKitIntakeSheetFragment, 1))
            filesBtn.setOnClickListener(FilesClickListener(this@BrandKitIntakeSheetFragment, 10))
            websiteBtn.setOnClickListener(UrlClickListener(this@BrandKitIntakeSheetFragment, 1))
            textBtn.setOnClickListener(IntakeButtonListener(this@BrandKitIntakeSheetFragment, 2))
            createBtn.setOnClickListener(IntakeClickListener(this@BrandKitIntakeSheetFragment, 1))
            // The only listener here that is built without the fragment or a code.
            manualBtn.setOnClickListener(ManualClickListener())
            urlEt.addTextChangedListener(UrlTextWatcher(this@BrandKitIntakeSheetFragment, 0))
            urlConfirmBtn.setOnClickListener(UrlClickListener(this@BrandKitIntakeSheetFragment, 0))
            textEt.addTextChangedListener(TextInputWatcher(this@BrandKitIntakeSheetFragment, 0))
            textConfirmBtn.setOnClickListener(IntakeButtonListener(this@BrandKitIntakeSheetFragment, 0))
        }

        val state = viewModel.state
        // This subscription uses observe without a lifecycle state, unlike the seven below, which
        // deliver only while the view lifecycle is at least STARTED.
        StateObservers.observe(state, viewLifecycleOwner, PropertySelector(20), IntakeStateConsumer(this, 1))

        val started = Lifecycle.State.STARTED
        // The seven calls alternate IntakeStateSelector with IntakeStateCallback and
        // IntakeFieldSelector with IntakeStateConsumer, each selector and callback given its own
        // integer code.
        StateObservers.observeAtState(state, viewLifecycleOwner, IntakeStateSelector(8), started, IntakeStateCallback(this, 2))
        StateObservers.observeAtState(state, viewLifecycleOwner, IntakeFieldSelector(3), started, IntakeStateConsumer(this, 2))
        StateObservers.observeAtState(state, viewLifecycleOwner, IntakeStateSelector(9), started, IntakeStateCallback(this, 3))
        StateObservers.observeAtState(state, viewLifecycleOwner, IntakeFieldSelector(4), started, IntakeStateConsumer(this, 3))
        StateObservers.observeAtState(state, viewLifecycleOwner, IntakeStateSelector(6), started, IntakeStateCallback(this, 0))
        StateObservers.observeAtState(state, viewLifecycleOwner, IntakeFieldSelector(2), started, IntakeStateConsumer(this, 0))
        StateObservers.observeAtState(state, viewLifecycleOwner, IntakeStateSelector(7), started, IntakeStateCallback(this, 1))
    }

}
