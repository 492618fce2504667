/*
 * Full-screen bottom-sheet dialog for recording audio, driven by AudioRecorderViewModel. Buttons
 * and the language dialog only send actions to the view model, and all screen changes come back
 * through its state flow. One collector redraws the visible group from the whole state, while
 * separate mapped collectors update the timer, waveform, countdown, language label, play icon,
 * permission request and finish. When the state reaches Finished, the recorded file, if any, goes
 * to onRecordingComplete and the sheet closes, so the opener must set that callback before
 * showing.
 */
package unnamed

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

class AudioRecorderModalFragment : HiltInjectedFragment() {

    /**
     * viewModels() ties the view model to this fragment, so recording state outlives the view
     * being recreated.
     */
    private val viewModel: AudioRecorderViewModel by viewModels()
    /**
     * Null when the dialog is not a BottomSheetDialog; draggability updates are then skipped.
     */
    private var behavior: BottomSheetBehavior<*>? = null
    /** Gets the recorded file when the user uses it; set by the opener before show. */
    var onRecordingComplete: ((File) -> Unit)? = null
    /**
     * Holds a value only between onCreateView and onDestroyView; binding throws outside that
     * window.
     */
    private var _binding: AudioRecorderModalBinding? = null
    private val binding get() = _binding!!

    /**
     * Registered as a field because the launcher must exist before the fragment starts; a denied
     * permission leaves the state unchanged.
     */
    private val resultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) viewModel.handleAction(AudioRecorderViewModel.Action.StartRecording)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAsFullScreenDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AudioRecorderModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment, which outlives its view, does not keep the old view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        behavior = (dialog as? BottomSheetDialog)?.behavior

        binding.startBtn.setOnClickListener { viewModel.handleAction(AudioRecorderViewModel.Action.StartRecording) }
        binding.stopBtn.setOnClickListener { viewModel.handleAction(AudioRecorderViewModel.Action.StopRecording) }
        binding.retryBtn.setOnClickListener { viewModel.handleAction(AudioRecorderViewModel.Action.Retry) }
        binding.useBtn.setOnClickListener { viewModel.handleAction(AudioRecorderViewModel.Action.UseRecording) }
        binding.languageSelector.setOnClickListener { showLanguageDialog() }
        binding.previewPlayBtn.setOnClickListener {
            viewModel.handleAction(AudioRecorderViewModel.Action.TogglePlayback)
        }

        // Redraws group visibility from every state emission, not from a projection.
        viewModel.state.collectWhenStarted(viewLifecycleOwner, { it }) { applyState(it) }
        // Elapsed time is shown as m:ss, for example 75,500 ms becomes "1:15".
        viewModel.state.collectMapped(viewLifecycleOwner, { it.elapsedMs }, Lifecycle.State.STARTED) { elapsedMs ->
            binding.timerTv.setTextOrGone(formatDuration(elapsedMs))
        }

        viewModel.state.collectMapped(viewLifecycleOwner, { it.currentAmplitude }, Lifecycle.State.STARTED) { amp ->
            binding.waveformView.addSample(amp)
        }

        // Outside Countdown the projection is null, which hides the number and restores full
        // waveform opacity; the running animation is cancelled first so it cannot overwrite the
        // alpha.
        viewModel.state.collectMapped(viewLifecycleOwner, { (it as? AudioRecorderViewModel.State.Countdown)?.remainingSeconds }, Lifecycle.State.STARTED) { remaining ->
            binding.countdownTv.setTextOrGone(remaining?.toString())
            binding.waveformView.apply {
                animate()?.cancel()
                alpha = if (remaining != null) 0.3f else 1f
            }
        }

        // A null label resource hides the label instead of showing empty text.
        viewModel.state.collectMapped(viewLifecycleOwner, { it.selectedLanguageLabelResId }, Lifecycle.State.STARTED) { labelResId ->
            binding.languageLabelTv.setTextOrGone(if (labelResId != null) getString(labelResId) else null)
        }

        // Any state other than Preview maps to false, so the icon falls back to play.
        viewModel.state.collectMapped(viewLifecycleOwner, { (it as? AudioRecorderViewModel.State.Preview)?.isPlaying ?: false }, Lifecycle.State.STARTED) { isPlaying ->
            updatePreviewPlaying(isPlaying)
        }

        // If permission is already held, recording starts at once; otherwise the system request
        // runs, and only a grant starts recording through resultLauncher.
        viewModel.state.collectMapped(viewLifecycleOwner, { it.isRecordAudioPermissionRequested }, Lifecycle.State.STARTED) { requested ->
            if (requested) {
                if (requireContext().hasAudioPermission()) {
                    viewModel.handleAction(AudioRecorderViewModel.Action.StartRecording)
                } else {
                    resultLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }

        // The callback runs only when the view model has a file, but the sheet is dismissed either
        // way.
        viewModel.state.collectMapped(viewLifecycleOwner, { it is AudioRecorderViewModel.State.Finished }, Lifecycle.State.STARTED) { isFinished ->
            if (isFinished) {
                viewModel.recordedFile?.let { onRecordingComplete?.invoke(it) }
                dismiss()
            }
        }
    }

    private fun applyState(state: AudioRecorderViewModel.State) {
        // The sheet can be swiped away only while idle, so a countdown, recording or preview
        // cannot be dismissed by dragging.
        behavior?.isDraggable = state is AudioRecorderViewModel.State.Idle

        val mainGroups = listOf(binding.idleGroup, binding.recordingGroup, binding.previewGroup)
        // All groups are hidden first so exactly one is shown below; Finished shows none.
        mainGroups.forEach { it.gone() }

        if (state !is AudioRecorderViewModel.State.Countdown) {
            binding.countdownTv.gone()
        }

        when (state) {
            is AudioRecorderViewModel.State.Idle -> binding.idleGroup.show()
            is AudioRecorderViewModel.State.Countdown -> binding.recordingGroup.show()
            is AudioRecorderViewModel.State.Recording -> {
                binding.recordingGroup.show()
                binding.countdownTv.gone()
            }
            is AudioRecorderViewModel.State.Preview -> {
                binding.previewGroup.show()
                binding.previewDurationTv.setTextOrGone(formatDuration(state.durationMs))
                // Clears the live samples gathered while recording and redraws the now empty
                // waveform.
                binding.waveformView.samples.clear()
                binding.waveformView.invalidate()
                // Resets the icon to play each time the Preview state is applied.
                updatePreviewPlaying(false)
            }
            AudioRecorderViewModel.State.Finished -> Unit
        }
    }

    private fun updatePreviewPlaying(isPlaying: Boolean) {
        binding.previewPlayBtn.setImageResource(
            if (isPlaying) R.drawable.pause_ic else R.drawable.play_ic
        )
    }

    private fun showLanguageDialog() {
        // Labels follow enum order, so the dialog's index "which" matches the entry index sent in
        // SelectLanguage; indexOf gives -1 when nothing matches, which leaves no item checked.
        val items = AudioLanguage.entries.map { getString(it.labelResId) }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.recorder_dialog_language_title)
            .setSingleChoiceItems(
                items, AudioLanguage.entries.indexOf(viewModel.selectedLanguage)
            ) { dialog, which ->
                viewModel.handleAction(AudioRecorderViewModel.Action.SelectLanguage(which))
                dialog.dismiss()
            }
            .show()
    }

    private fun initAsFullScreenDialog() {
        sheetMode = ScreenMode.FULL_SCREEN
    }

    companion object {
        private fun formatDuration(ms: Long): String {
            // Integer division drops the remainder: 125,999 ms gives 125 s, shown as "2:05";
            // minutes are not capped, so 3,600,000 ms gives "60:00".
            val totalSec = ms / 1000
            return String.format("%d:%02d", totalSec / 60, totalSec % 60)
        }

    }
}

private fun View.gone() { visibility = View.GONE }

private fun View.show() { visibility = View.VISIBLE }

/** A null text hides the view. */
private fun android.widget.TextView.setTextOrGone(text: String?) {
    this.text = text
    visibility = if (text == null) View.GONE else View.VISIBLE
}

/**
 * True only when RECORD_AUDIO is already granted to the app.
 */
private fun android.content.Context.hasAudioPermission() =
    checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED
