package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R

/**
 * Duration, loop, number and influence start at defaults, then are overwritten from arguments in
 * onViewCreated.
 */
class SfxGeneratorOptionsFragment : InjectableAppFragment() {
    var pendingJob: Disposable? = null
    var optionHelper: OptionHelper? = null
    var uiStateConsumer: UiStateConsumer? = null
    var generateButtonBinder: GenerateButtonBinder? = null
    var otherOptionHelper: OptionHelper? = null
    var otherUiStateConsumer: UiStateConsumer? = null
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
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle getters return 0 or false for a missing key. The fallbacks here apply only when
        // there are no arguments at all.
        duration = arguments?.getInt("arg_duration") ?: 5
        loopEnabled = arguments?.getBoolean("arg_loop") ?: false
        // Clamped to 1..4, the same bounds the plus and minus buttons enforce. A missing key gives
        // 0, which becomes 1.
        number = (arguments?.getInt("arg_number") ?: 1).coerceIn(1, 4)
        influence = (arguments?.getFloat("arg_influence")?.toDouble() ?: 0.5)

        binding!!.folderNameTv.text = getString(R.string.loading)
        viewModel.uiState.collectWhenStarted(
            owner = viewLifecycleOwner,
            selector = { state -> state.selectedFolder ?: state.folderTree.root },
            collector = { folder ->
                binding?.folderNameTv?.text = folder?.name ?: getString(R.string.loading)
            },
        )

        binding!!.folderSelectorBtn.setOnClickListener {
            FolderSelectionOptionsFragment()
                .apply {
                    listener = object : FolderTreeClickListener {
                        override fun onClickListener(folderTree: FolderTree) {
                            viewModel.onFolderSelected(folder = folderTree)
                        }
                    }
                }
                .show(childFragmentManager, FolderSelectionOptionsFragment::class.java.simpleName)
        }

        binding!!.durationValueTv.text = getString(R.string.sfx_generator_seconds_format, duration)
        binding!!.durationRow.setOnClickListener {
            DurationOptionsFragment
                .newInstance(selectedDuration = duration, numberValue = number, loopEnabled = loopEnabled)
                .show(childFragmentManager, DurationOptionsFragment::class.java.simpleName)
        }

        binding!!.loopSwitch.isChecked = loopEnabled
        binding!!.loopSwitch.setOnCheckedChangeListener { _, checked ->
            loopEnabled = checked
        }

        updateNumberControls()
        binding!!.buttonMinus.setOnClickListener {
            // The coercion keeps the range even if a click arrives at a bound.
            number = (number - 1).coerceIn(1, 4)
            updateNumberControls()
        }
        binding!!.buttonPlus.setOnClickListener {
            number = (number + 1).coerceIn(1, 4)
            updateNumberControls()
        }

        updateInfluenceLabel()
        binding!!.influenceInfoIv.tooltipText = getString(R.string.sfx_generator_prompt_influence_info)
        binding!!.influenceInfoIv.setOnClickListener { }
        binding!!.influenceSlider.apply {
            valueFrom = 0f
            valueTo = 1f
            stepSize = 0.05f
            // Clamped into 0..1 before assignment, because the slider rejects values outside its
            // range.
            value = influence.toFloat().coerceIn(valueFrom, valueTo)
            addOnChangeListener { _, value, _ ->
                influence = value.toDouble()
                updateInfluenceLabel()
            }
        }

        viewModel.initialize(initialPath = arguments?.getString("arg_folder_ref"))
    }

    override fun onDestroyView() {
        pendingJob?.reset()
        pendingJob = null
        this.binding = null
        super.onDestroyView()
    }

    private fun updateNumberControls() {
        binding!!.numberDisplay.text = number.toString()
        val minusEnabled = number > 1
        val plusEnabled = number < 4
        binding!!.buttonMinus.isEnabled = minusEnabled
        // Buttons at a bound are dimmed to 30% alpha as well as disabled.
        binding!!.buttonMinus.alpha = if (minusEnabled) 1f else 0.3f
        binding!!.buttonPlus.isEnabled = plusEnabled
        binding!!.buttonPlus.alpha = if (plusEnabled) 1f else 0.3f
    }

    private fun updateInfluenceLabel() {
        binding!!.influenceValueTv.text = getString(
            R.string.sfx_generator_percent,
            (influence * 100).toInt(),
        )
    }

}
