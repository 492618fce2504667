/*
 * A full-screen sheet of sound-effect options: duration, loop, a count from 1 to 4, prompt
 * influence from 0 to 1, and a target folder. Starting values are read from the arguments in
 * onViewCreated. Each change updates the field and the view, then goes straight to the matching
 * callback the caller set. The folder label follows the view model's rootFolderState, which
 * loadRootFolder fills, and a folder picked from the popup is stored back there and reported by
 * its reference. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.update
import com.daltarel.freepik.R

class SfxGeneratorOptionsFragment : InjectableAppFragment() {
    /**
     * Reset and cleared in onDestroyView before the binding is dropped.
     */
    var pendingJob: FolderLockPresenter? = null
    // The generator sets these when it opens the sheet; each choice is handed back at once.
    var onDurationSelected: ((Int) -> Unit)? = null
    var onLoopChanged: ((Boolean) -> Unit)? = null
    var onNumberSelected: ((Int) -> Unit)? = null
    var onInfluenceChanged: ((Double) -> Unit)? = null
    var onFolderSelected: ((String?) -> Unit)? = null
    /**
     * Defaults that apply until onViewCreated reads the arguments.
     */
    var duration = 5
    var loopEnabled = false
    var number = 1
    var influence = 0.5
    var binding: SfxGeneratorOptionsBinding? = null
    private val viewModel: FolderTreeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SfxGeneratorOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view is built.
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fallbacks apply only when there are no arguments at all. A Bundle missing a key
        // gives 0, false or 0f instead.
        duration = arguments?.getInt("arg_duration") ?: 5
        loopEnabled = arguments?.getBoolean("arg_loop") ?: false
        // Clamped to the 1..4 range the plus and minus buttons keep, so 7 becomes 4 and 0 becomes
        // 1.
        number = (arguments?.getInt("arg_number") ?: 1).coerceIn(1, 4)
        // Not clamped here; the slider clamps only the value it shows.
        influence = (arguments?.getFloat("arg_influence")?.toDouble() ?: 0.5)

        binding!!.closeButtonIv.setOnClickListener { dismiss() }
        binding!!.folderNameTv.text = getString(R.string.loading)
        // A chosen folder wins over the tree's root folder. Until either exists the label shows
        // the loading text.
        viewModel.rootFolderState.collectWhenStarted(
            viewLifecycleOwner,
            transform = { state: FolderTreeViewModel.UiState -> state.selectedFolder ?: state.folderTree?.folder },
        ) { folder ->
            binding?.folderNameTv?.text = folder?.name ?: getString(R.string.loading)
        }

        binding!!.folderSelectorBtn.setOnClickListener { showFolderMenu(it) }

        binding!!.durationValueTv.text = getString(R.string.sfx_generator_seconds_format, duration.toString())
        binding!!.durationRow.setOnClickListener { showDurationPicker() }

        binding!!.loopSwitch.isChecked = loopEnabled
        binding!!.loopSwitch.setOnCheckedChangeListener { _, checked ->
            loopEnabled = checked
            onLoopChanged?.invoke(checked)
        }

        updateNumberControls()
        binding!!.buttonMinus.setOnClickListener {
            // The clamp holds number at 1 or more even if the click arrives at the edge.
            number = (number - 1).coerceIn(1, 4)
            updateNumberControls()
            onNumberSelected?.invoke(number)
        }
        binding!!.buttonPlus.setOnClickListener {
            number = (number + 1).coerceIn(1, 4)
            updateNumberControls()
            onNumberSelected?.invoke(number)
        }

        updateInfluenceLabel()
        binding!!.influenceInfoIv.tooltipText = getString(R.string.sfx_generator_prompt_influence_info)
        binding!!.influenceInfoIv.setOnClickListener { }
        binding!!.influenceSlider.apply {
            valueFrom = 0f
            valueTo = 1f
            stepSize = 0.05f
            // An out-of-range start such as 1.4 is shown as 1.0, while influence itself keeps 1.4
            // until the user drags.
            value = influence.toFloat().coerceIn(valueFrom, valueTo)
            // Only the user's drags count (SliderListener's case for this sheet): rounded to two
            // decimals, shown and handed on.
            addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    // Rounds the float to two decimals, for example 0.35000002f gives 35.000002,
                    // then 35, then 0.35.
                    influence = Math.round(value * 100.0) / 100.0
                    updateInfluenceLabel()
                    onInfluenceChanged?.invoke(influence)
                }
            }
        }

        // Runs after the collector is set up; a null folder reference is passed through unchanged.
        viewModel.loadRootFolder(arguments?.getString("arg_folder_ref"))
    }

    /** The valid durations, the current one selected (DispatchingClickListener2's case 12). */
    private fun showDurationPicker() {
        // The tag check stops a quick second tap from stacking another picker.
        if (childFragmentManager.findFragmentByTag("TimeSelectionModalBottomFragment") != null) return
        DurationPickerFragment().apply {
            arguments = Bundle().apply {
                // putIntegerArrayList needs an ArrayList, so the durations are copied into one.
                putIntegerArrayList("freepik:time_units", ArrayList(ValidDurations.DURATIONS))
                putInt("freepik:time_selected", duration)
            }
            // Only onTimeUnitSelected acts; every other picker callback is a no-op for this sheet.
            navigator = object : PromptCallbacks {
                override fun onTimeUnitSelected(timeUnit: Int) {
                    duration = timeUnit
                    // Uses binding?. because the choice can arrive after this view is destroyed.
                    binding?.durationValueTv?.text = getString(R.string.sfx_generator_seconds_format, timeUnit.toString())
                    onDurationSelected?.invoke(timeUnit)
                }
                override fun onStyleSelected(style: String) {}
                override fun onResolutionSelected(resolution: String) {}
                override fun onDurationSelected(duration: DurationConfig) {}
                override fun onCameraMotionSelected(motion: CameraMotionView) {}
                override fun onApiModelSelected(model: ChatResult) {}
            }
        }.show(childFragmentManager, "TimeSelectionModalBottomFragment")
    }

    /** Lists the loaded folder tree (indented by depth); a pick becomes the generation's folder. */
    private fun showFolderMenu(anchor: View) {
        // No menu appears until the tree has loaded.
        val tree = viewModel.rootFolderState.value.folderTree ?: return
        val folders = ArrayList<Pair<FolderItem, Int>>()
        // Pre-order walk, so each parent comes before its children. The root gets depth 0, and its
        // children get depth 1 and two spaces of indent.
        fun walk(node: FolderTreeNode, depth: Int) {
            folders.add(node.folder to depth)
            node.children.forEach { walk(it, depth + 1) }
        }
        walk(tree, 0)
        val popup = androidx.appcompat.widget.PopupMenu(requireContext(), anchor)
        // Each item id is the index into folders, which the click listener uses to find the folder
        // again.
        folders.forEachIndexed { index, (folder, depth) ->
            popup.menu.add(0, index, index, "  ".repeat(depth) + folder.name)
        }
        popup.setOnMenuItemClickListener { menuItem ->
            val folder = folders[menuItem.itemId].first
            // Records the pick as selectedFolder in the view model's rootFolder state and reports
            // only its reference.
            viewModel.rootFolder.update { it.copy(selectedFolder = folder) }
            onFolderSelected?.invoke(folder.reference)
            // Returning true marks the menu click as handled.
            true
        }
        popup.show()
    }

    override fun onDestroyView() {
        pendingJob?.reset()
        pendingJob = null
        this.binding = null
        super.onDestroyView()
    }

    private fun updateNumberControls() {
        binding!!.numberDisplay.text = number.toString()
        // At 1 the minus button is disabled and dimmed to 0.3 alpha; at 4 the plus button is.
        val minusEnabled = number > 1
        val plusEnabled = number < 4
        binding!!.buttonMinus.isEnabled = minusEnabled
        binding!!.buttonMinus.alpha = if (minusEnabled) 1f else 0.3f
        binding!!.buttonPlus.isEnabled = plusEnabled
        binding!!.buttonPlus.alpha = if (plusEnabled) 1f else 0.3f
    }

    private fun updateInfluenceLabel() {
        // Influence is shown as a whole percent truncated toward zero, so 0.35 shows 35.
        binding!!.influenceValueTv.text = getString(
            R.string.sfx_generator_percent,
            (influence * 100).toInt(),
        )
    }

}
