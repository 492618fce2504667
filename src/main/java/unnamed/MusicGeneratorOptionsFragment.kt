/*
 * A full-screen bottom sheet of music generation options that reads and edits the state of the
 * parent fragment's MusicGeneratorViewModel. Clicks and picker results go to the generator as
 * UiEvents. Collectors started in onViewCreated write each changed state field back into the
 * views, so the views only mirror that state. Folder choice uses a separate FolderTreeViewModel:
 * the tree is loaded once for the generator's folder reference, flattened into a popup menu, and a
 * pick updates both view models. The binding exists only from onCreateView to onDestroyView, so
 * collectors reach it through null checks.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.flow.update

class MusicGeneratorOptionsFragment : BaseBottomSheetDialogFragment() {

    var binding: MusicGeneratorOptionsBinding? = null
    var analyticsTracker: (() -> Unit)? = null
    var subscription: FolderLockPresenter? = null

    /**
     * Scoped to the parent fragment, so this sheet shares the same generator state instance as the
     * screen that opened it. The sheet must be shown as a child fragment, or requireParentFragment
     * throws.
     */
    val generatorViewModel by viewModels<MusicGeneratorViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Scoped to this sheet itself rather than to the parent.
     */
    val modelViewModel by viewModels<FolderTreeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's bind() reports the first missing required view by its resource name.
        val b = MusicGeneratorOptionsBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        subscription?.reset()
        subscription = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cannot be null here, because onCreateView has just assigned it.
        val b = binding!!

        // The model row opens the generator's own model selector.
        b.modelRow.setOnClickListener {
            (requireParentFragment() as? MusicGeneratorFragment)?.showModelSelector()
        }
        b.closeButtonIv.setOnClickListener { dismiss() }
        b.durationRow.setOnClickListener { showDurationPicker() }
        b.outputFormatRow.setOnClickListener { showOutputFormatPicker() }
        b.durationModeShortCard.setOnClickListener {
            generatorViewModel.onEvent(MusicGeneratorViewModel.UiEvent.DurationModeSelected(DurationMode.SHORT))
        }
        b.durationModeLongCard.setOnClickListener {
            generatorViewModel.onEvent(MusicGeneratorViewModel.UiEvent.DurationModeSelected(DurationMode.LONG))
        }
        b.instrumentalSwitch.setOnCheckedChangeListener { button, checked ->
            // Only the user's toggles count, not the state collector's isChecked updates.
            if (button.isPressed) generatorViewModel.onEvent(MusicGeneratorViewModel.UiEvent.InstrumentalChanged(checked))
        }

        val uiFlow = generatorViewModel.uiStateFlow

        // Each collector below uses transform to map the UI state to one field, then writes that
        // field into its own views.
        uiFlow.collectWhenStarted(viewLifecycleOwner, transform = { s: MusicGeneratorViewModel.UiState -> s.isGenerating }) { isBusy ->
            val current = binding ?: return@collectWhenStarted
            // While a generation runs, the instrumental row drops to half opacity and the switch
            // and folder button are disabled. For example, isGenerating true gives alpha 0.5 and
            // enabled false.
            val enabled = !isBusy
            current.instrumentalRow.alpha = if (enabled) 1.0f else 0.5f
            current.instrumentalSwitch.isEnabled = enabled
            current.folderSelectorBtn.isEnabled = enabled
        }
        uiFlow.collectWhenStarted(viewLifecycleOwner, transform = { s: MusicGeneratorViewModel.UiState -> s.modelName }) { name ->
            binding?.modelValueTv?.text = name
        }
        // Only one card is styled as selected: SHORT highlights the short card and greys the long
        // one, and LONG does the reverse.
        uiFlow.collectWhenStarted(viewLifecycleOwner, transform = { s: MusicGeneratorViewModel.UiState -> s.durationMode }) { mode ->
            val current = binding ?: return@collectWhenStarted
            applyRowStyle(current.durationModeShortCard, current.durationModeShortTv, mode == DurationMode.SHORT)
            applyRowStyle(current.durationModeLongCard, current.durationModeLongTv, mode == DurationMode.LONG)
        }
        uiFlow.collectWhenStarted(viewLifecycleOwner, transform = { s: MusicGeneratorViewModel.UiState -> s.duration }) { duration ->
            binding?.durationValueTv?.text = getString(R.string.music_generator_seconds_format, duration)
        }
        // Setting isChecked here fires the switch listener, but the listener ignores it because
        // the button is not pressed.
        uiFlow.collectWhenStarted(viewLifecycleOwner, transform = { s: MusicGeneratorViewModel.UiState -> s.instrumental }) { instrumental ->
            binding?.instrumentalSwitch?.isChecked = instrumental
        }
        uiFlow.collectWhenStarted(viewLifecycleOwner, transform = { s: MusicGeneratorViewModel.UiState -> s.outputFormat }) { format ->
            binding?.outputFormatValueTv?.text = format.label()
        }

        // Placeholder text until the folder collector below supplies the selected folder's name; a
        // null selection clears the text.
        b.folderNameTv.text = getString(R.string.loading)

        modelViewModel.rootFolderState.collectWhenStarted(viewLifecycleOwner, transform = { s: FolderTreeViewModel.UiState -> s.selectedFolder?.name }) { name ->
            binding?.folderNameTv?.text = name
        }

        b.folderSelectorBtn.setOnClickListener { showFolderMenu(it) }

        val folderViewModel = modelViewModel
        val folderId = generatorViewModel.uiStateFlow.value.folderReference
        // The tree loads only if none is loaded yet, using the generator's current folder
        // reference. If the view is recreated while the view model still holds a tree, this return
        // skips the reload.
        if (folderViewModel.rootFolderState.value.folderTree != null) {
            return
        }
        folderViewModel.loadRootFolder(folderId)
    }

    /** The model's durations, the current one selected; a pick goes back as DurationSelected. */
    private fun showDurationPicker() {
        // A repeated tap while the picker is showing does nothing, because a fragment with this
        // tag already exists.
        if (childFragmentManager.findFragmentByTag("DurationPickerFragment") != null) return
        val state = generatorViewModel.uiStateFlow.value
        val durations = state.selectedModel?.availableDurations.orEmpty()
        // No picker opens when no model is selected or the model lists no durations.
        if (durations.isEmpty()) return
        DurationPickerFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList("freepik:time_units", ArrayList(durations))
                putInt("freepik:time_selected", state.duration)
            }
            // SessionListener wraps this sheet as the picker's navigator.
            navigator = SessionListener(this@MusicGeneratorOptionsFragment)
        }.show(childFragmentManager, "DurationPickerFragment")
    }

    /** The output format sheet, told the current format; a pick goes back as OutputFormatSelected. */
    private fun showOutputFormatPicker() {
        val sheet = MusicOutputFormatFragment()
        sheet.arguments = Bundle().apply {
            putString(MusicOutputFormatFragment.ARG_CURRENT, generatorViewModel.uiStateFlow.value.outputFormat.key())
        }
        // The callback forwards the chosen format straight to the generator as
        // OutputFormatSelected.
        sheet.viewModel = MusicOutputFormatViewModel { format ->
            generatorViewModel.onEvent(MusicGeneratorViewModel.UiEvent.OutputFormatSelected(format))
        }
        sheet.show(childFragmentManager, "MusicOutputFormatModalFragment")
    }

    /** Lists the loaded folder tree (indented by depth); a pick becomes the generation's folder. */
    private fun showFolderMenu(anchor: View) {
        // No menu appears until the folder tree has loaded.
        val tree = modelViewModel.rootFolderState.value.folderTree ?: return
        val folders = ArrayList<Pair<FolderItem, Int>>()
        // This is a depth-first walk in which each folder comes before its children. For example:
        // root at 0, A at 1, A's child at 2, then B at 1.
        fun walk(node: FolderTreeNode, depth: Int) {
            folders.add(node.folder to depth)
            node.children.forEach { walk(it, depth + 1) }
        }
        walk(tree, 0)
        val popup = androidx.appcompat.widget.PopupMenu(requireContext(), anchor)
        // The item id is the list index, so the click handler maps back through folders[itemId].
        // Indentation is two spaces per level, so a depth-2 folder gets four spaces.
        folders.forEachIndexed { index, (folder, depth) ->
            popup.menu.add(0, index, index, "  ".repeat(depth) + folder.name)
        }
        popup.setOnMenuItemClickListener { menuItem ->
            val folder = folders[menuItem.itemId].first
            // Updates the folder view model's own selection first, then sends the folder's
            // reference to the generator.
            modelViewModel.rootFolder.update { it.copy(selectedFolder = folder) }
            generatorViewModel.onEvent(MusicGeneratorViewModel.UiEvent.FolderSelected(folder.reference))
            true
        }
        popup.show()
    }

    /**
     * Selected rows get the card surface and the first foreground text colour; unselected rows get
     * the panel surface and the fourth foreground colour.
     */
    fun applyRowStyle(container: MaterialCardView, label: TextView, isSelected: Boolean) {
        container.setCardBackgroundColor(
            requireContext().getColor(
                if (isSelected) R.color.mc_surface_card
                else R.color.mc_surface_panel
            )
        )
        label.setTextColor(
            requireContext().getColor(
                if (isSelected) R.color.mc_text_foreground_1
                else R.color.mc_text_foreground_4
            )
        )
    }
}
