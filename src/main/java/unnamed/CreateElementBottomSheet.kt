/*
 * A full-screen sheet for creating an element. A RecyclerView shows the rows from the view model's
 * uiState through one composite adapter, and each edit, image pick, delete, quality choice and
 * create tap goes back to the view model as an Event. From the same state it shows or hides the
 * loading overlay and, once a created element arrives, passes it to onCreated and dismisses.
 * One-off events from viewModel.events open the picker or show a dialog, and OnScreenLoaded is
 * sent only after all of this is wired.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.lora.presentation.model.LoraView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

class CreateElementBottomSheet : HiltFragmentBase() {

    val viewModel: CreateProductViewModel by viewModels()

    /** Told of the created element before the sheet closes (set by the elements page). */
    var onCreated: ((LoraView) -> Unit)? = null

    private var _binding: FragmentCreateElementBottomBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; a read outside that window, such as a
     * late row click, throws NullPointerException.
     */
    val binding get() = _binding!!

    /**
     * Registered while the fragment is constructed, as activity-result callbacks must be; a
     * cancelled pick gives an empty list and sends no event.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) viewModel.onEvent(CreateProductViewModel.Event.OnImageAdded(uris))
    }

    // One delegate per row kind of CreateProductViewModel.pushState, in its order.
    private val adapter = CompositeAdapter.Builder().apply {
        // One callback serves both text rows: a NAME row sends OnNameChanged, any other kind sends
        // OnTypeChanged.
        add(FormFieldDelegate { kind, text ->
            viewModel.onEvent(
                if (kind == FormFieldItem.Kind.NAME) CreateProductViewModel.Event.OnNameChanged(text)
                else CreateProductViewModel.Event.OnTypeChanged(text)
            )
        })
        // The first callback opens the picker for any image type, the second removes the tapped
        // URI.
        add(ImageListDelegate(
            { pickImages.launch("image/*") },
            { viewModel.onEvent(CreateProductViewModel.Event.OnImageDeleted(it)) }
        ))
        add(QualitySelectorDelegateAdapter { viewModel.onEvent(CreateProductViewModel.Event.OnQualitySelected(it)) })
        add(PrivacyDelegate {
            // The progress view shows before the create event is sent.
            binding.loadingOverlay.isVisible = true
            // After this, uiState.isLoading decides whether the overlay stays visible.
            viewModel.onEvent(CreateProductViewModel.Event.OnCreateClicked)
        })
        add(SectionTitleDelegate())
        add(CollapsibleSectionAdapter())
    }.build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateElementBottomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view dies before the fragment, so holders and callbacks must not touch binding after
        // this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        val state = viewModel.uiState
        // Each new row list from uiState replaces the adapter's list.
        state.observeChanges(
            viewLifecycleOwner,
            { it.data }
        ) { items ->
            adapter.submitList(items)
        }
        // Passed Lifecycle.State.STARTED as the lifecycle state.
        state.collectMapped(
            viewLifecycleOwner,
            { it.isLoading },
            Lifecycle.State.STARTED
        ) { isLoading ->
            val loadingOverlay = binding.loadingOverlay
            loadingOverlay.isVisible = isLoading
        }
        state.collectMapped(
            viewLifecycleOwner,
            { it.loraCreated },
            Lifecycle.State.STARTED
        ) { loraCreated ->
            if (loraCreated != null) {
                // onCreated runs before dismiss, so the elements page receives the element while
                // the sheet is still attached; null values are ignored.
                onCreated?.invoke(loraCreated)
                dismiss()
            }
        }

        // The collection is cancelled with the view's lifecycle scope when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    // Same picker as the "+" tile, started by the view model.
                    EventMarker.PickImages -> pickImages.launch("image/*")
                    is EventMarker.ShowDialog -> MaterialAlertDialogBuilder(requireContext())
                        .setMessage(event.message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                    // The fine-tuning screen is not restored yet; its key stays in TrainingDraftCache.
                    is EventMarker.NavigateToFineTuning -> Unit
                }
            }
        }

        // The bottom system-bar inset becomes list padding, with clipToPadding off so the last row
        // can scroll clear of it, and the close button moves down by the top inset; children of
        // root get no insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBarsInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.recyclerView.updatePadding(bottom = systemBarsInset.bottom)
            binding.recyclerView.clipToPadding = false
            binding.closeButtonIv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBarsInset.top
            }
            // The insets are consumed here.
            WindowInsetsCompat.CONSUMED
        }

        // Sent after the observers and event collector are attached.
        viewModel.onEvent(CreateProductViewModel.Event.OnScreenLoaded)
    }

    fun clearFocusAt(index: Int) {
        // A negative index, such as -1 from indexOfItem when no row matches, is ignored.
        if (index < 0) return
        // There is no holder for a row that isn't laid out, and the cast skips non-text rows;
        // either way nothing is cleared.
        binding.recyclerView.findViewHolderForAdapterPosition(index)?.let { holder ->
            (holder as? FormFieldDelegate.Holder)?.field?.clearFocus()
        }
    }

    /**
     * Position of the first text row of that kind in the current list, or -1 if none.
     */
    fun indexOfItem(kind: FormFieldItem.Kind): Int =
        adapter.currentList.indexOfFirst {
            it is FormFieldItem && it.kind == kind
        }

    /** The name and type text rows; each edit goes out with the row's kind. */
    private class FormFieldDelegate(
        private val onTextChange: (FormFieldItem.Kind, String) -> Unit,
    ) : DelegateAdapter<FormFieldItem, FormFieldDelegate.Holder>(FormFieldItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(EditText(parent.context))

        override fun bindViewHolder(model: FormFieldItem, holder: Holder, payloads: List<DelegateAdapterItem.Payload>) {
            // kind is set before setText because setText fires the text watcher, which reports
            // with the holder's current kind.
            holder.kind = model.kind
            // Text is only replaced when it differs, so the cursor stays put while typing.
            if (holder.field.text.toString() != model.value) holder.field.setText(model.value)
        }

        inner class Holder(val field: EditText) : RecyclerView.ViewHolder(field) {
            /**
             * Overwritten on each bind; the watcher added once in init reads it on every change,
             * so a recycled holder reports as its new row.
             */
            var kind = FormFieldItem.Kind.NAME
            init { field.doAfterTextChanged { onTextChange(kind, it?.toString().orEmpty()) } }
        }
    }

    /** The picked images: a tap on the first tile picks more, a tap on an image removes it. */
    private class ImageListDelegate(
        private val onAdd: () -> Unit,
        private val onDelete: (Uri) -> Unit,
    ) : DelegateAdapter<ImageListItem, ImageListDelegate.Holder>(ImageListItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(LinearLayout(parent.context))

        override fun bindViewHolder(model: ImageListItem, holder: Holder, payloads: List<DelegateAdapterItem.Payload>) {
            val row = holder.row
            // The row is rebuilt on each bind: the "+" button first, then one ImageView per URI in
            // list order.
            row.removeAllViews()
            row.addView(Button(row.context).apply { text = "+"; setOnClickListener { onAdd() } })
            model.images.forEach { uri ->
                row.addView(ImageView(row.context).apply {
                    // Side is the row height but at least 160 px: an unmeasured row (height 0)
                    // gives 160 × 160, a 240 px row gives 240 × 240.
                    layoutParams = LinearLayout.LayoutParams(row.height.coerceAtLeast(160), row.height.coerceAtLeast(160))
                    setImageURI(uri)
                    setOnClickListener { onDelete(uri) }
                })
            }
        }

        class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)
    }

    /** The privacy notice with the create action. */
    private class PrivacyDelegate(
        private val onCreate: () -> Unit,
    ) : DelegateAdapter<PrivacyItem, PrivacyDelegate.Holder>(PrivacyItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val column = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
            // also(column::addView) adds each view as it is made, so the message sits above the
            // button.
            return Holder(column, TextView(parent.context).also(column::addView), Button(parent.context).also(column::addView))
        }

        override fun bindViewHolder(model: PrivacyItem, holder: Holder, payloads: List<DelegateAdapterItem.Payload>) {
            holder.message.text = model.message
            holder.action.text = model.actionLabel
            // The listener is reset on each bind and carries no model data.
            holder.action.setOnClickListener { onCreate() }
        }

        class Holder(root: LinearLayout, val message: TextView, val action: Button) : RecyclerView.ViewHolder(root)
    }
}
