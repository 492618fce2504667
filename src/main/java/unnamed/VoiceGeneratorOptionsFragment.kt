/*
 * Shows a full-screen bottom sheet of voice generation settings whose rows, sliders and starting
 * values all come from its arguments bundle, and reports user changes through nullable callback
 * properties. onCreateView binds the layout by hand. onViewCreated copies the starting values into
 * fields, fills the option list and sets up the sliders, and only then asks the view model to load
 * the folder tree. Stability and temperature taps update the fields and rebuild the whole list, so
 * the selection marks follow the fields, while the folder name follows the view model's state.
 */
package unnamed

import kotlinx.coroutines.flow.update
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.slider.Slider
import kotlin.math.abs

class VoiceGeneratorOptionsFragment : BaseBottomSheetFragment() {

    private var _binding: VoiceGeneratorOptionsBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the !! on the cleared backing field.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<FolderTreeViewModel>()

    /** The folder picked in the sheet's folder selector (its reference). */
    var onOpenFolderPicker: ((String) -> Unit)? = null
    /**
     * Each of these is invoked only on a user action and is skipped while it is null.
     */
    var onModelChange: (() -> Unit)? = null
    var onFormatChange: (() -> Unit)? = null
    var onPronunciationClick: (() -> Unit)? = null
    var onSimilarityChange: ((StabilityLevel, Double) -> Unit)? = null
    var onSpeedChange: ((Double) -> Unit)? = null
    var onStabilityChange: ((StabilityLevel) -> Unit)? = null
    var onTemperatureChange: ((Double) -> Unit)? = null

    private var folderSubscription: FolderLockPresenter? = null

    /**
     * Defaults that hold until onViewCreated overwrites them from the arguments; buildOptions and
     * the callbacks read these fields, not the arguments.
     */
    private var stability = StabilityLevel.NEUTRAL
    private var similarity = 0.2
    private var speed = 1.0
    private var temperature = 1.0

    /**
     * Rows are served by two adapters registered under keys 0 and 1, and taps from either one go
     * to onRowClicked, so every row click reaches a single dispatcher.
     */
    private val delegateAdapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            put(0, GeneratorOptionAdapter { item, _ -> onRowClicked(item) })
            put(1, SectionAdapter { item -> onRowClicked(item) })
        },
    )

    /**
     * Rebuilds the row list from scratch on every call. The model row always comes first, followed
     * by the format row, the stability group, the temperature group and the pronunciation row,
     * each present only when its boolean argument is true. A missing flag and a null arguments
     * bundle both count as false, because getBoolean returns false for absent keys and null ==
     * true is false.
     */
    private fun buildOptions(): List<DelegateAdapterItem> {
        val list = mutableListOf<DelegateAdapterItem>()

        list.add(
            GeneratorOptionView(
                optionId = OptionType.VOICE_MODEL,
                title = getString(R.string.voice_generator_model_label),
                iconId = R.drawable.ic_ai_stars,
                value = arguments?.getString(ARG_MODEL_NAME) ?: "",
            )
        )

        if (arguments?.getBoolean(ARG_OUTPUT_FORMAT_CONTROL) == true) {
            list.add(
                GeneratorOptionView(
                    optionId = OptionType.VOICE_OUTPUT_FORMAT,
                    title = getString(R.string.voice_generator_output_format),
                    iconId = R.drawable.ic_download,
                    value = arguments?.getString(ARG_OUTPUT_FORMAT_LABEL) ?: "",
                )
            )
        }

        if (arguments?.getBoolean(ARG_STABILITY_CONTROL) == true) {
            val stabilityChildren = ArrayList<GeneratorOptionView>()
            // There is one child per enum entry, in declaration order. Storing level.name as the
            // value lets onRowClicked turn it back with valueOf, and isSelected marks the entry
            // that equals the current stability field.
            for (level in StabilityLevel.entries) {
                val labelRes = when (level) {
                    StabilityLevel.EXPRESSIVE -> R.string.voice_generator_stability_expressive
                    StabilityLevel.NEUTRAL -> R.string.voice_generator_stability_neutral
                    StabilityLevel.CONSISTENT -> R.string.voice_generator_stability_consistent
                }
                stabilityChildren.add(
                    GeneratorOptionView(
                        optionId = OptionType.VOICE_STYLE,
                        title = getString(labelRes),
                        value = level.name,
                        isSelected = level == stability,
                    )
                )
            }
            list.add(
                OptionGroupItem(
                    title = getString(R.string.voice_generator_stability),
                    description = null,
                    optionsList = stabilityChildren,
                )
            )
        }

        if (arguments?.getBoolean(ARG_TEMPERATURE_CONTROL) == true) {
            val tempChildren = ArrayList<GeneratorOptionView>()
            // Selection uses a 0.01 tolerance because temperature is read from a Float argument.
            // 0.8f widens to about 0.80000001, which would never equal the Double 0.8, but the
            // difference of about 1.2e-8 passes the check. The stored string, for example "0.8",
            // is parsed back by onRowClicked.
            for ((labelRes, value) in temperatureOptions) {
                tempChildren.add(
                    GeneratorOptionView(
                        optionId = OptionType.VOICE_TEMPERATURE,
                        title = getString(labelRes),
                        value = value.toString(),
                        isSelected = abs(temperature - value) < 0.01,
                    )
                )
            }
            list.add(
                OptionGroupItem(
                    title = getString(R.string.voice_generator_stability),
                    description = null,
                    optionsList = tempChildren,
                )
            )
        }

        if (arguments?.getBoolean(ARG_PRONUNCIATION_CONTROL) == true) {
            // getInt yields 0 for an absent key, so a missing count and a count of 0 both give an
            // empty subtitle. With a count of 3, the plural form for 3 is chosen and 3 is also
            // passed as the format argument.
            val wordCount = arguments?.getInt(ARG_PRONUNCIATION_COUNT) ?: 0
            val subtitle = if (wordCount > 0) {
                resources.getQuantityString(
                    R.plurals.voice_generator_pronunciation_words,
                    wordCount,
                    arguments?.getInt(ARG_PRONUNCIATION_COUNT) ?: 0,
                )
            } else {
                ""
            }
            list.add(
                GeneratorOptionView(
                    optionId = OptionType.VOICE_PRONUNCIATION,
                    title = getString(R.string.voice_generator_pronunciation),
                    iconId = R.drawable.ic_translate,
                    value = subtitle,
                )
            )
        }

        return list.toList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set before any view exists, so the mode is already in place when the view is
        // created.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val inflated = inflater.inflate(R.layout.voice_generator_options_modal, container, false)
        // Every view of the layout is required; the first missing one is reported.
        var missingId = R.id.arrowDownIcon
        // Each lookup first records its id in missingId. A null result jumps out of run with
        // missingId naming that view, while a complete set of views returns root from inside the
        // block, so the lines after run are reached only on failure. Views that are not kept in
        // the binding, such as the arrow, the folder icon, the save label, the title and the
        // guide, are still checked.
        run {
            ViewBindingUtils.findChildViewById(R.id.arrowDownIcon, inflated) as ImageView? ?: return@run
            missingId = R.id.closeButtonIv
            val closeButtonIv = ViewBindingUtils.findChildViewById(R.id.closeButtonIv, inflated) as View? ?: return@run
            missingId = R.id.folderIcon
            ViewBindingUtils.findChildViewById(R.id.folderIcon, inflated) as ImageView? ?: return@run
            missingId = R.id.folderNameTv
            val folderNameTv = ViewBindingUtils.findChildViewById(R.id.folderNameTv, inflated) as TextView? ?: return@run
            missingId = R.id.folderSelectorBtn
            val folderSelectorBtn = ViewBindingUtils.findChildViewById(R.id.folderSelectorBtn, inflated) as LinearLayout? ?: return@run
            missingId = R.id.folderSelectorContainer
            val folderSelectorContainer = ViewBindingUtils.findChildViewById(R.id.folderSelectorContainer, inflated) as ConstraintLayout? ?: return@run
            missingId = R.id.optionsRv
            val optionsRv = ViewBindingUtils.findChildViewById(R.id.optionsRv, inflated) as RecyclerView? ?: return@run
            // The layout's root must be a CoordinatorLayout; any other root type fails this cast
            // with a ClassCastException instead of being reported as a missing view.
            val root = inflated as CoordinatorLayout
            missingId = R.id.saveCreationLabel
            ViewBindingUtils.findChildViewById(R.id.saveCreationLabel, inflated) as TextView? ?: return@run
            missingId = R.id.similarityInfoIv
            val similarityInfoIv = ViewBindingUtils.findChildViewById(R.id.similarityInfoIv, inflated) as ImageView? ?: return@run
            missingId = R.id.similaritySection
            val similaritySection = ViewBindingUtils.findChildViewById(R.id.similaritySection, inflated) as LinearLayout? ?: return@run
            missingId = R.id.similaritySlider
            val similaritySlider = ViewBindingUtils.findChildViewById(R.id.similaritySlider, inflated) as Slider? ?: return@run
            missingId = R.id.similarityValueTv
            val similarityValueTv = ViewBindingUtils.findChildViewById(R.id.similarityValueTv, inflated) as TextView? ?: return@run
            missingId = R.id.speedSection
            val speedSection = ViewBindingUtils.findChildViewById(R.id.speedSection, inflated) as LinearLayout? ?: return@run
            missingId = R.id.speedSlider
            val speedSlider = ViewBindingUtils.findChildViewById(R.id.speedSlider, inflated) as Slider? ?: return@run
            missingId = R.id.speedValueTv
            val speedValueTv = ViewBindingUtils.findChildViewById(R.id.speedValueTv, inflated) as TextView? ?: return@run
            missingId = R.id.titleTv
            ViewBindingUtils.findChildViewById(R.id.titleTv, inflated) as TextView? ?: return@run
            missingId = R.id.topGuide
            ViewBindingUtils.findChildViewById(R.id.topGuide, inflated) as Guideline? ?: return@run
            _binding = VoiceGeneratorOptionsBinding(
                root = root,
                closeButtonIv = closeButtonIv,
                folderNameTv = folderNameTv,
                folderSelectorBtn = folderSelectorBtn,
                folderSelectorContainer = folderSelectorContainer,
                optionsRv = optionsRv,
                similarityInfoIv = similarityInfoIv,
                similaritySection = similaritySection,
                similaritySlider = similaritySlider,
                similarityValueTv = similarityValueTv,
                speedSection = speedSection,
                speedSlider = speedSlider,
                speedValueTv = speedValueTv,
            )
            return root
        }
        ErrorUtils.fail("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
        return null
    }

    /**
     * Resets and drops the folder subscription and clears the binding before calling super. Any
     * code that runs after this point must read _binding, as the folder collector does.
     */
    override fun onDestroyView() {
        folderSubscription?.reset()
        folderSubscription = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An unknown name makes valueOf throw, and runCatching turns that into null, so both a bad
        // value and an absent value fall back to NEUTRAL.
        val stabilityStr = arguments?.getString(ARG_STABILITY_VALUE)
        stability = if (stabilityStr != null) {
            runCatching { StabilityLevel.valueOf(stabilityStr) }
                .getOrNull() ?: StabilityLevel.NEUTRAL
        } else {
            StabilityLevel.NEUTRAL
        }

        // Bundle.getFloat returns 0 for an absent key, so these literal fallbacks apply only when
        // there are no arguments at all. A missing speed key gives 0.0; the slider position is
        // clamped into range further down, but the field itself is not.
        similarity = (arguments?.getFloat(ARG_SIMILARITY_VALUE) ?: 0.2f).toDouble()
        speed = (arguments?.getFloat(ARG_SPEED_VALUE) ?: 1.0f).toDouble()
        temperature = (arguments?.getFloat(ARG_TEMPERATURE_VALUE) ?: 1.0f).toDouble()

        // The fields must be set before this first buildOptions call, because buildOptions marks
        // the selected stability and temperature from them.
        binding.optionsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.optionsRv.adapter = delegateAdapter
        delegateAdapter.submitList(buildOptions())

        binding.folderNameTv.text = getString(R.string.loading)

        // Collection is tied to the view lifecycle. A null folder leaves the current text
        // unchanged, and the ?. on _binding skips any emission that arrives after the view is
        // gone.
        viewModel.rootFolderState.collectWhenStarted(
            viewLifecycleOwner,
            transform = { s: FolderTreeViewModel.UiState -> s.selectedFolder },
            onEach = { folder -> if (folder != null) _binding?.folderNameTv?.text = folder.name },
        )

        binding.folderSelectorBtn.setOnClickListener { showFolderMenu(it) }

        binding.similaritySection.visibility = if (arguments?.getBoolean(ARG_SIMILARITY_CONTROL) == true) View.VISIBLE else View.GONE

        if (arguments?.getBoolean(ARG_SIMILARITY_CONTROL) == true) {
            updateSimilarityText()
            binding.similarityInfoIv.tooltipText = getString(R.string.voice_generator_similarity_info)
            // A tap shows the same tooltip as a long press.
            binding.similarityInfoIv.setOnClickListener { it.performLongClick() }

            val slider = binding.similaritySlider
            slider.valueFrom = arguments?.getFloat(ARG_SIM_MIN) ?: 0.0f
            // valueTo is kept at least 0.05 above valueFrom. With a minimum of 0.5 and a maximum
            // of 0.3 it becomes 0.55, and with neither key set (both read as 0) it becomes 0.05.
            // The stored similarity is then clamped into that range: 0.9 against a 0 to 0.75 range
            // puts the thumb at 0.75, while the field stays 0.9.
            val maxValue = arguments?.getFloat(ARG_SIM_MAX) ?: 1.0f
            val fromValue = (arguments?.getFloat(ARG_SIM_MIN) ?: 0.0f) + 0.05f
            slider.valueTo = if (maxValue < fromValue) fromValue else maxValue
            slider.value = similarity.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
            slider.addOnChangeListener { _, value, fromUser ->
                // Only user drags count; both current values go to the callback.
                if (fromUser) {
                    similarity = value.toDouble()
                    updateSimilarityText()
                    onSimilarityChange?.invoke(stability, similarity)
                }
            }
        }

        binding.speedSection.visibility = if (arguments?.getBoolean(ARG_SPEED_CONTROL) == true) View.VISIBLE else View.GONE

        if (arguments?.getBoolean(ARG_SPEED_CONTROL) == true) {
            binding.speedValueTv.text = getString(R.string.voice_generator_speed_value, speed)

            val slider = binding.speedSlider
            // This follows the same range rule as the similarity slider. 0.7 and 1.2 are used only
            // when arguments is null, since absent keys read as 0.
            slider.valueFrom = arguments?.getFloat(ARG_SPEED_MIN) ?: 0.7f
            val maxValue = arguments?.getFloat(ARG_SPEED_MAX) ?: 1.2f
            val fromValue = (arguments?.getFloat(ARG_SPEED_MIN) ?: 0.7f) + 0.05f
            slider.valueTo = if (maxValue < fromValue) fromValue else maxValue
            slider.value = speed.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
            // Only user drags count; the new speed is shown and handed on (as SliderValueListener's
            // case for this sheet does).
            slider.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    speed = value.toDouble()
                    binding.speedValueTv.text = getString(R.string.voice_generator_speed_value, speed)
                    onSpeedChange?.invoke(speed)
                }
            }
        }

        // Requested last, after the collector is registered; a missing reference is passed on as
        // null.
        viewModel.loadRootFolder(arguments?.getString(ARG_FOLDER_REF))
    }

    /**
     * Single rows open the model, format or pronunciation pickers; a stability or temperature
     * choice is kept, handed on and the list redrawn with it selected.
     */
    private fun onRowClicked(item: GeneratorOptionView) {
        // The arguments decide which rows exist, so only the matching callbacks can fire; any
        // other option type is ignored.
        when (item.optionId) {
            OptionType.VOICE_MODEL -> onModelChange?.invoke()
            OptionType.VOICE_OUTPUT_FORMAT -> onFormatChange?.invoke()
            OptionType.VOICE_PRONUNCIATION -> onPronunciationClick?.invoke()
            OptionType.VOICE_STYLE -> {
                // A value that is not an enum name returns here, before any field change, callback
                // or redraw.
                stability = runCatching { StabilityLevel.valueOf(item.value) }.getOrNull() ?: return
                onStabilityChange?.invoke(stability)
                // The callback runs before the redraw and already sees the updated field; the
                // rebuilt list then carries the new isSelected marks.
                delegateAdapter.submitList(buildOptions())
            }
            OptionType.VOICE_TEMPERATURE -> {
                // A value that does not parse as a Double leaves temperature unchanged and
                // returns.
                temperature = item.value.toDoubleOrNull() ?: return
                onTemperatureChange?.invoke(temperature)
                delegateAdapter.submitList(buildOptions())
            }
            else -> Unit
        }
    }

    /** Lists the loaded folder tree (indented by depth); a pick becomes the sheet's folder. */
    private fun showFolderMenu(anchor: View) {
        // The state is read once, when the button is tapped; if the tree has not loaded yet, no
        // menu appears.
        val state = viewModel.rootFolderState.value
        val tree = state.folderTree ?: return
        val folders = ArrayList<Pair<FolderItem, Int>>()
        // Walks depth-first with each parent before its children, so the list order matches the
        // tree and every entry carries its depth.
        fun walk(node: FolderTreeNode, depth: Int) {
            folders.add(node.folder to depth)
            node.children.forEach { walk(it, depth + 1) }
        }
        walk(tree, 0)
        val popup = androidx.appcompat.widget.PopupMenu(requireContext(), anchor)
        // Each item's id and order equal its list index, which the click handler uses to find the
        // folder again; a depth of 2 adds four leading spaces.
        folders.forEachIndexed { index, (folder, depth) ->
            popup.menu.add(0, index, index, "  ".repeat(depth) + folder.name)
        }
        popup.setOnMenuItemClickListener { menuItem ->
            val folder = folders[menuItem.itemId].first
            // Writing the pick into the view model's state lets the collector in onViewCreated
            // show its name; the folder's reference then goes to onOpenFolderPicker.
            viewModel.rootFolder.update { it.copy(selectedFolder = folder) }
            onOpenFolderPicker?.invoke(folder.reference)
            true
        }
        popup.show()
    }

    private fun updateSimilarityText() {
        // Shows similarity as a whole percent, truncated rather than rounded: 0.456 gives 45, and
        // 0.2f read from the arguments (about 0.2000000030) gives 20.
        binding.similarityValueTv.text = getString(
            R.string.voice_generator_percent,
            (similarity * 100).toInt(),
        )
    }

    private companion object {
        /**
         * These are the bundle keys the caller fills in. The *_CONTROL flags choose which rows and
         * sliders appear, the *_VALUE keys give the starting values, and the MIN/MAX pairs give
         * the slider ranges.
         */
        private const val ARG_MODEL_NAME = "arg_model_name"
        private const val ARG_OUTPUT_FORMAT_CONTROL = "arg_output_format_control"
        private const val ARG_OUTPUT_FORMAT_LABEL = "arg_output_format_label"
        private const val ARG_STABILITY_CONTROL = "arg_stability_control"
        private const val ARG_TEMPERATURE_CONTROL = "arg_temperature_control"
        private const val ARG_PRONUNCIATION_CONTROL = "arg_pronunciation_control"
        private const val ARG_PRONUNCIATION_COUNT = "arg_pronunciation_count"
        private const val ARG_STABILITY_VALUE = "arg_stability_value"
        private const val ARG_SIMILARITY_VALUE = "arg_similarity_value"
        private const val ARG_SPEED_VALUE = "arg_speed_value"
        private const val ARG_TEMPERATURE_VALUE = "arg_temperature_value"
        private const val ARG_SIMILARITY_CONTROL = "arg_similarity_control"
        private const val ARG_SIM_MIN = "arg_sim_min"
        private const val ARG_SIM_MAX = "arg_sim_max"
        private const val ARG_SPEED_CONTROL = "arg_speed_control"
        private const val ARG_SPEED_MIN = "arg_speed_min"
        private const val ARG_SPEED_MAX = "arg_speed_max"
        private const val ARG_FOLDER_REF = "arg_folder_ref"

        /**
         * Each pair holds a label resource and a temperature value. The list order is the row
         * order, and the value's toString is what each row stores.
         */
        private val temperatureOptions: List<Pair2<Int, Double>> = listOf(
            Pair2(R.string.voice_generator_stability_expressive, 2.0),
            Pair2(R.string.voice_generator_stability_neutral, 1.0),
            Pair2(R.string.voice_generator_stability_consistent, 0.8),
        )
    }
}
