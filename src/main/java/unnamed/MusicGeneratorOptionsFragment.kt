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
import kotlinx.coroutines.launch

/**
 * Options bottom sheet for the music generator. It reads and writes the parent fragment's
 * generator state and keeps its own folder state.
 */
class MusicGeneratorOptionsFragment : BaseBottomSheetDialogFragment() {

    var binding: MusicGeneratorOptionsBinding? = null
    var analyticsTracker: UnitCallback2? = null
    var subscription: FolderLockPresenter? = null

    /**
     * Scoped to the parent fragment so that this sheet and its host share one generator state.
     * requireParentFragment throws if the sheet is not shown as a child fragment.
     */
    val generatorViewModel by viewModels<MusicGeneratorViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    val modelViewModel by viewModels<FolderTreeViewModel3>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the mode is already in place when onCreateView runs.
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.music_generator_options_modal, container, false)
        // Each required child is checked in layout order; the id of the first missing one is reported.
        var missingId = R.id.arrowDownIcon
        // do-while(false) acts as a labeled block: any break skips the binding and goes to the
        // missing-view report. missingId is set before each lookup, so it names the view that
        // failed.
        lookup@ do {
            if (findChildView<ImageView>(R.id.arrowDownIcon, view) == null) break@lookup
            missingId = R.id.closeButtonIv
            val closeButtonIv = findChildView<View>(R.id.closeButtonIv, view) ?: break@lookup
            missingId = R.id.durationIcon
            if (findChildView<ImageView>(R.id.durationIcon, view) == null) break@lookup
            missingId = R.id.durationModeLongCard
            val durationModeLongCard = findChildView<MaterialCardView>(R.id.durationModeLongCard, view) ?: break@lookup
            missingId = R.id.durationModeLongTv
            val durationModeLongTv = findChildView<TextView>(R.id.durationModeLongTv, view) ?: break@lookup
            missingId = R.id.durationModeSection
            val durationModeSection = findChildView<LinearLayout>(R.id.durationModeSection, view) ?: break@lookup
            missingId = R.id.durationModeShortCard
            val durationModeShortCard = findChildView<MaterialCardView>(R.id.durationModeShortCard, view) ?: break@lookup
            missingId = R.id.durationModeShortTv
            val durationModeShortTv = findChildView<TextView>(R.id.durationModeShortTv, view) ?: break@lookup
            missingId = R.id.durationRow
            val durationRow = findChildView<MaterialCardView>(R.id.durationRow, view) ?: break@lookup
            missingId = R.id.durationTitleTv
            if (findChildView<TextView>(R.id.durationTitleTv, view) == null) break@lookup
            missingId = R.id.durationValueTv
            val durationValueTv = findChildView<TextView>(R.id.durationValueTv, view) ?: break@lookup
            missingId = R.id.folderIcon
            if (findChildView<ImageView>(R.id.folderIcon, view) == null) break@lookup
            missingId = R.id.folderNameTv
            val folderNameTv = findChildView<TextView>(R.id.folderNameTv, view) ?: break@lookup
            missingId = R.id.folderSelectorBtn
            val folderSelectorBtn = findChildView<LinearLayout>(R.id.folderSelectorBtn, view) ?: break@lookup
            missingId = R.id.folderSelectorContainer
            val folderSelectorContainer = findChildView<ConstraintLayout>(R.id.folderSelectorContainer, view) ?: break@lookup
            missingId = R.id.instrumentalDescriptionTv
            if (findChildView<TextView>(R.id.instrumentalDescriptionTv, view) == null) break@lookup
            missingId = R.id.instrumentalDivider
            val instrumentalDivider = findChildView<View>(R.id.instrumentalDivider, view) ?: break@lookup
            missingId = R.id.instrumentalIcon
            if (findChildView<ImageView>(R.id.instrumentalIcon, view) == null) break@lookup
            missingId = R.id.instrumentalRow
            val instrumentalRow = findChildView<ConstraintLayout>(R.id.instrumentalRow, view) ?: break@lookup
            missingId = R.id.instrumentalSwitch
            val instrumentalSwitch = findChildView<SwitchMaterial>(R.id.instrumentalSwitch, view) ?: break@lookup
            missingId = R.id.instrumentalTitleTv
            if (findChildView<TextView>(R.id.instrumentalTitleTv, view) == null) break@lookup
            missingId = R.id.modelIcon
            if (findChildView<ImageView>(R.id.modelIcon, view) == null) break@lookup
            missingId = R.id.modelRow
            val modelRow = findChildView<MaterialCardView>(R.id.modelRow, view) ?: break@lookup
            missingId = R.id.modelTitleTv
            if (findChildView<TextView>(R.id.modelTitleTv, view) == null) break@lookup
            missingId = R.id.modelValueTv
            val modelValueTv = findChildView<TextView>(R.id.modelValueTv, view) ?: break@lookup
            missingId = R.id.outputFormatIcon
            if (findChildView<ImageView>(R.id.outputFormatIcon, view) == null) break@lookup
            missingId = R.id.outputFormatRow
            val outputFormatRow = findChildView<MaterialCardView>(R.id.outputFormatRow, view) ?: break@lookup
            missingId = R.id.outputFormatTitleTv
            if (findChildView<TextView>(R.id.outputFormatTitleTv, view) == null) break@lookup
            missingId = R.id.outputFormatValueTv
            val outputFormatValueTv = findChildView<TextView>(R.id.outputFormatValueTv, view) ?: break@lookup
            // This cast throws if the layout root is not a CoordinatorLayout. That failure is not
            // routed through the missing-view report.
            val root = view as CoordinatorLayout
            missingId = R.id.saveCreationLabel
            if (findChildView<TextView>(R.id.saveCreationLabel, view) == null) break@lookup
            missingId = R.id.titleTv
            if (findChildView<TextView>(R.id.titleTv, view) == null) break@lookup
            binding = MusicGeneratorOptionsBinding(
                root = root,
                closeButtonIv = closeButtonIv,
                durationModeLongCard = durationModeLongCard,
                durationModeLongTv = durationModeLongTv,
                durationModeSection = durationModeSection,
                durationModeShortCard = durationModeShortCard,
                durationModeShortTv = durationModeShortTv,
                durationRow = durationRow,
                durationValueTv = durationValueTv,
                folderNameTv = folderNameTv,
                folderSelectorBtn = folderSelectorBtn,
                folderSelectorContainer = folderSelectorContainer,
                instrumentalDivider = instrumentalDivider,
                instrumentalRow = instrumentalRow,
                instrumentalSwitch = instrumentalSwitch,
                modelRow = modelRow,
                modelValueTv = modelValueTv,
                outputFormatRow = outputFormatRow,
                outputFormatValueTv = outputFormatValueTv
            )
            return root
        } while (false)
        // getResourceName gives the full "package:type/entry" name, not the bare id.
        reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // The subscription is reset while the binding still exists, then both are dropped.
        subscription?.reset()
        subscription = null
        // Collectors that still run after this point read binding as null and do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert: onViewCreated only runs when onCreateView returned a view, and that path
        // always sets binding first.
        val b = binding!!

        b.modelRow.setOnClickListener {
            generatorViewModel.onModelRowClicked()
        }
        b.durationRow.setOnClickListener {
            generatorViewModel.onDurationRowClicked()
        }
        b.outputFormatRow.setOnClickListener {
            generatorViewModel.onOutputFormatRowClicked()
        }
        b.durationModeShortCard.setOnClickListener {
            generatorViewModel.selectDurationMode(AudioDurationMode.SHORT)
        }
        b.durationModeLongCard.setOnClickListener {
            generatorViewModel.selectDurationMode(AudioDurationMode.LONG)
        }

        val uiFlow = generatorViewModel.uiStateFlow

        // While busy, the instrumental switch and folder selector are disabled and the
        // instrumental row is drawn at half opacity.
        uiFlow.collectIn(viewLifecycleOwner, { it.isBusy }) { isBusy ->
            val current = binding ?: return@collectIn
            val enabled = !isBusy
            current.instrumentalRow.alpha = if (enabled) 1.0f else 0.5f
            current.instrumentalSwitch.isEnabled = enabled
            current.folderSelectorBtn.isEnabled = enabled
        }
        uiFlow.collectWithLifecycle(viewLifecycleOwner, { it.selectedAudioModel }, Lifecycle.State.STARTED) { model ->
            binding?.modelValueTv?.text = model.displayName
        }
        uiFlow.collectWithLifecycle(viewLifecycleOwner, { it.selectedAudioDurationMode }, Lifecycle.State.STARTED) { mode ->
            val current = binding ?: return@collectWithLifecycle
            // At most one card is styled as selected. A mode other than SHORT or LONG leaves both
            // unselected.
            applyRowStyle(current.durationModeShortCard, current.durationModeShortTv, mode == AudioDurationMode.SHORT)
            applyRowStyle(current.durationModeLongCard, current.durationModeLongTv, mode == AudioDurationMode.LONG)
        }
        uiFlow.collectWithLifecycle(viewLifecycleOwner, { it.currentDurationDisplay }, Lifecycle.State.STARTED) { duration ->
            binding?.durationValueTv?.text = duration
        }
        uiFlow.collectWithLifecycle(viewLifecycleOwner, { it.selectedAudioInstrumental }, Lifecycle.State.STARTED) { instrumental ->
            binding?.instrumentalSwitch?.isChecked = instrumental
        }
        uiFlow.collectWithLifecycle(viewLifecycleOwner, { it.selectedAudioOutputFormat }, Lifecycle.State.STARTED) { format ->
            binding?.outputFormatValueTv?.text = format.displayName
        }

        // Placeholder until the folder flow emits. A null folder name then clears the text.
        b.folderNameTv.text = getString(R.string.loading)

        modelViewModel.selectedFolder.collectIn(viewLifecycleOwner, { it?.name }) { name ->
            binding?.folderNameTv?.text = name
        }

        b.folderSelectorBtn.setOnClickListener {
            generatorViewModel.onFolderSelectorClicked()
        }

        // The folder id is read once, at view creation. Later changes to it do not trigger a
        // reload here.
        val folderViewModel = modelViewModel
        val folderId = generatorViewModel.uiStateFlow.value.selectedFolderId
        // The tree is loaded only if it is not already present. The early return comes last, so
        // all listeners above are registered either way.
        if (folderViewModel.uiStateFlow.value.folderTree != null) {
            return
        }
        // Runs in the view model's scope, so the load is not cancelled when this view is
        // destroyed.
        folderViewModel.viewModelScope.launch {
            folderViewModel.loadFolderTree(folderId)
        }
    }

    /**
     * Selected rows use the card surface and the first foreground text color. Unselected rows use
     * the panel surface and the fourth foreground color.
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
