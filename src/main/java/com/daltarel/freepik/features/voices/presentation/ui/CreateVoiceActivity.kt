/*
 * Runs the screen for creating a voice: the user enters a name, picks gender, language and accent
 * from bottom sheets, attaches audio samples and an optional JPEG or PNG image, then submits.
 * Every input goes to CreateVoiceViewModel as an Action through onIntent. The views are redrawn
 * from slices of its uiState flow, each collected against this activity's lifecycle at the STARTED
 * state. Samples from the picker's history are checked here against count, duration and size
 * before AudioAdded is sent. Init is sent last in onCreate, after all collectors are set up, and a
 * true success closes the screen.
 */
package com.daltarel.freepik.features.voices.presentation.ui

import android.animation.AnimatorSet
import android.content.Intent
import android.content.res.ColorStateList
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import java.io.IOException
import java.util.Random
import kotlinx.coroutines.launch
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import unnamed.ActivityTransitions
import unnamed.AppNavigator
import unnamed.AudioSampleItem
import unnamed.ColorResolver
import unnamed.AudioReference
import unnamed.AudioReferencePickerFragment
import unnamed.AudioSampleDelegateAdapter
import unnamed.BaseActivity
import unnamed.CreateVoiceBinding
import unnamed.OptionsBottomSheetFragment
import unnamed.SelectableOption
import unnamed.collectMapped
import unnamed.collectWhenStarted

class CreateVoiceActivity : BaseActivity() {

    companion object {
        /**
         * Set lookups are exact, so "MP3" does not match the lower-case entries.
         */
        @JvmField
        val AUDIO_EXTENSIONS: Set<String> = setOf("mp3", "wav")

        /**
         * Includes the non-standard aliases "audio/mp3" and "audio/x-wav" beside the registered
         * types.
         */
        @JvmField
        val AUDIO_MIME_TYPES: Set<String> = setOf("audio/mpeg", "audio/mp3", "audio/wav", "audio/x-wav")

        // Deterministic pseudo-waveform: the same seed always yields the same bar heights
        @JvmStatic
        fun generateWaveform(seed: String): ArrayList<Float> {
            // String.hashCode is fixed for equal strings, so the same path gives the same bars on
            // every run and device.
            val random = Random(seed.hashCode().toLong())
            return ArrayList<Float>(96).apply {
                repeat(96) {
                    // nextFloat is in [0, 1), so each bar lies in [0.25, 0.9); a draw of 0.5 gives
                    // 0.5 × 0.65 + 0.25 = 0.575.
                    add(random.nextFloat() * 0.65f + 0.25f)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getAudioDuration(path: String): Long {
            val retriever = MediaMetadataRetriever()
            // Any failure, such as an unreadable path, returns 0 instead of throwing; a missing or
            // non-numeric duration also gives 0. The value is in milliseconds.
            return try {
                retriever.setDataSource(path)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                // Runs on both the success and the failure path, so the retriever is always
                // released.
                retriever.release()
            }
        }
    }

    lateinit var navigator: AppNavigator

    /**
     * Set in onCreate and cleared in onDestroy; binding throws if read outside that window.
     */
    private var _binding: CreateVoiceBinding? = null
    private val binding get() = _binding!!

    override val snackbarContainerView: View? get() = null

    /**
     * Captured from createBtn in onCreate so the enabled state can restore the button's original
     * colors.
     */
    private var defaultBackgroundTint: ColorStateList? = null
    private var defaultTextColors: ColorStateList? = null

    private var pendingAudioFlag: Boolean? = null

    private var animatorSet: AnimatorSet? = null

    val viewModel: CreateVoiceViewModel by viewModels()

    /**
     * Registered during construction, before the activity starts, as registerForActivityResult
     * requires. A cancelled pick or a result without a URI is ignored.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data ?: return@registerForActivityResult
        viewModel.onIntent(CreateVoiceViewModel.Action.ImagePicked(uri))
    }

    /**
     * One delegate under key 0; both listeners forward the row's reference, so the view model
     * decides what play and delete do.
     */
    val adapter = DelegateAdapter2(
        SparseArray<AudioSampleDelegateAdapter>().apply {
            put(
                0,
                AudioSampleDelegateAdapter(
                    playListener = { viewModel.onIntent(CreateVoiceViewModel.Action.ToggleSavedAudio(it.reference)) },
                    deleteListener = { viewModel.onIntent(CreateVoiceViewModel.Action.RemoveAudio(it.reference)) }
                )
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CreateVoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTransitions.applyInsets(15, binding.root)

        ActivityTransitions.setupToolbar(this, binding.toolbar, null, 0)
        binding.customTitleTb.text = getString(R.string.voices_create_title)

        binding.samplesRv.layoutManager = LinearLayoutManager(this)
        binding.samplesRv.adapter = adapter

        binding.uploadBtn.setOnClickListener { showAudioReferencePicker() }
        binding.uploadCompactBtn.setOnClickListener { showAudioReferencePicker() }

        binding.nameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            // Sends every keystroke; a null sequence is sent as an empty name.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onIntent(CreateVoiceViewModel.Action.NameChanged(s?.toString().orEmpty()))
            }
        })

        binding.genderCard.setOnClickListener {
            // Reads a snapshot at click time, so the sheet shows the options and selection as they
            // stand now.
            val state = viewModel.uiState.flow.value
            showOptionsBottomSheet(
                getString(R.string.voices_create_gender_title),
                state.genders,
                state.selectedGender?.value,
                false
            ) { selectedOption ->
                viewModel.onIntent(CreateVoiceViewModel.Action.GenderSelected(selectedOption))
            }
        }
        binding.languageCard.setOnClickListener {
            val state = viewModel.uiState.flow.value
            // Unlike the gender and accent sheets, the language sheet turns search on.
            showOptionsBottomSheet(
                getString(R.string.voices_create_language_title),
                state.languages,
                state.selectedLanguage?.value,
                true
            ) { selectedOption ->
                viewModel.onIntent(CreateVoiceViewModel.Action.LanguageSelected(selectedOption))
            }
        }
        binding.accentCard.setOnClickListener {
            val state = viewModel.uiState.flow.value
            showOptionsBottomSheet(
                getString(R.string.voices_create_accent_title),
                state.accents,
                state.selectedAccent?.value,
                false
            ) { selectedOption ->
                viewModel.onIntent(CreateVoiceViewModel.Action.AccentSelected(selectedOption))
            }
        }
        binding.imageDropzone.setOnClickListener {
            filePickerLauncher.launch(
                Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
                },
            )
        }
        binding.removeImageBtn.setOnClickListener { viewModel.onIntent(CreateVoiceViewModel.Action.IconRemoved) }
        binding.createBtn.setOnClickListener { viewModel.onIntent(CreateVoiceViewModel.Action.CreateVoiceTapped) }
        // Closes without sending any action to the view model.
        binding.cancelBtn.setOnClickListener { finish() }

        defaultBackgroundTint = binding.createBtn.backgroundTintList
        defaultTextColors = binding.createBtn.textColors

        val uiState = viewModel.uiState
        uiState.collectWhenStarted(this, { it.isLoading }) { loading ->
            binding.loadingOverlay.visibility = if (loading) View.VISIBLE else View.GONE
        }

        uiState.collectMapped(this, { it.name }, Lifecycle.State.STARTED) { name ->
            val current = binding.nameEt
            // Skips the update while the user types: setText fires the TextWatcher again and would
            // move the cursor under their fingers.
            if (!current.hasFocus()) {
                current.setText(name)
                // Puts the cursor after the last character of the restored name.
                current.setSelection(name.length)
            }
        }

        uiState.collectMapped(this, { it.selectedGender }, Lifecycle.State.STARTED) { gender ->
            setTextOrPlaceholder(binding.genderTv, gender?.label, R.string.voices_create_select_gender)
        }

        uiState.collectMapped(this, { it.selectedLanguage }, Lifecycle.State.STARTED) { language ->
            setTextOrPlaceholder(binding.languageTv, language?.label, R.string.voices_create_select_language)
        }

        uiState.collectMapped(this, { it.selectedAccent }, Lifecycle.State.STARTED) { accent ->
            setTextOrPlaceholder(binding.accentTv, accent?.label, R.string.voices_create_select_accent)
        }

        // Collecting the pair redraws the list when either the samples or the playing one change.
        uiState.collectMapped(this, { it.audioReferences to it.playingReference }, Lifecycle.State.STARTED) { (references, playing) ->
            binding.audioCounterTv.text =
                getString(R.string.voices_create_audio_references_counter, references.size, 5)
            // With no samples the large dropzone shows; otherwise the compact upload row replaces
            // it.
            if (references.isEmpty()) {
                binding.audioDropzone.visibility = View.VISIBLE
                binding.audioActionsCompact.visibility = View.GONE
            } else {
                binding.audioDropzone.visibility = View.GONE
                binding.audioActionsCompact.visibility = View.VISIBLE
            }
            // A row is marked as playing when its reference equals the playing one.
            adapter.submitList(references.map { it.toSampleItem(it == playing) })
        }

        // A null image hides the preview and shows the dropzone; setImageURI(null) clears the old
        // picture.
        uiState.collectMapped(this, { it.previewImage }, Lifecycle.State.STARTED) { image ->
            binding.imagePreviewContainer.visibility = if (image != null) View.VISIBLE else View.GONE
            binding.imageDropzone.visibility = if (image != null) View.GONE else View.VISIBLE
            binding.previewImageIv.setImageURI(image)
        }

        uiState.collectMapped(this, { it.isCreateEnabled }, Lifecycle.State.STARTED) { isEnabled ->
            binding.createBtn.isEnabled = isEnabled
            // Disabled uses fixed disabled colors; enabled restores the colors captured in
            // onCreate.
            binding.createBtn.setTextColor(
                if (isEnabled) defaultTextColors else getColorStateList(R.color.mc_text_foreground_2)
            )
            binding.createBtn.backgroundTintList =
                if (isEnabled) defaultBackgroundTint
                else getColorStateList(R.color.mc_background_disabled)
        }

        // A null error shows nothing; errors stay on screen longer than plain messages.
        uiState.collectMapped(this, { it.error }, Lifecycle.State.STARTED) { message ->
            message?.let { ColorResolver.showMessage(this, Toast.LENGTH_LONG, it) }
        }

        uiState.collectMapped(this, { it.message }, Lifecycle.State.STARTED) { message ->
            message?.let { ColorResolver.showMessage(this, Toast.LENGTH_SHORT, it) }
        }

        uiState.collectMapped(this, { it.success }, Lifecycle.State.STARTED) { success ->
            if (success) finish()
        }

        // Sent after the collectors are set up.
        viewModel.onIntent(CreateVoiceViewModel.Action.Init)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        // viewModelScope outlives the activity, so the refresh can complete after the screen has
        // gone.
        viewModel.viewModelScope.launch {
            viewModel.refreshGateIfDeclared()
        }
    }

    override fun onStop() {
        // Runs before super.onStop.
        viewModel.onScreenStopped()
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the up arrow through the back dispatcher, so any registered back callback handles
        // both.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun showAudioReferencePicker() {
        // Checks the count before opening the picker; addAudioReference checks again when a sample
        // returns.
        if (viewModel.uiState.flow.value.audioReferences.size >= 5) {
            ColorResolver.showMessage(this, Toast.LENGTH_LONG, getString(R.string.voices_create_audio_max))
            return
        }
        AudioReferencePickerFragment().apply {
            // A raw URI goes straight to the view model as AudioUriPicked, with none of the checks
            // in addAudioReference.
            onUriPicked = { uri -> this@CreateVoiceActivity.viewModel.onIntent(CreateVoiceViewModel.Action.AudioUriPicked(uri)) }
            // The name is the URL's last path segment: ".../clips/take1.mp3" gives "take1.mp3",
            // and a URL without '/' is used whole.
            onAudioPicked = { url, preview, creationId, duration ->
                addAudioReference(
                    AudioReference(
                        name = url.substringAfterLast('/'), url = url, previewUrl = preview,
                        creationId = creationId, duration = duration,
                    ),
                )
            }
        }.show(
            supportFragmentManager,
            "AudioReferencePickerModalFragment",
        )
    }

    fun showOptionsBottomSheet(
        title: String,
        options: List<SelectableOption>,
        selected: String?,
        showSearch: Boolean,
        onOptionSelected: (SelectableOption) -> Unit,
    ) {
        OptionsBottomSheetFragment().apply {
            // Options are wrapped in an ArrayList so the Bundle can store them; null selected
            // means nothing is preselected.
            arguments = bundleOf(
                "arg_title" to title,
                "arg_options" to ArrayList(options),
                "arg_selected" to selected,
                "arg_show_search" to showSearch,
            )
            // The callback is set as a property of the fragment instance; the arguments Bundle
            // does not carry it.
            onOptionSelected.let { this@apply.onOptionSelected = it }
        }.show(supportFragmentManager, "OptionsBottomSheetFragment")
    }

    fun setTextOrPlaceholder(view: TextView, text: String?, placeholderResId: Int) {
        // A null, empty or whitespace-only text falls through to the placeholder string in the
        // placeholder color.
        if (text != null && !text.isBlank()) {
            view.text = text
            view.setTextColor(getColor(R.color.mc_text_foreground_1))
            return
        }
        view.text = getString(placeholderResId)
        view.setTextColor(getColor(R.color.mc_placeholder))
    }

    // Enforces the limits on count (5), total duration (3 min) and total size (200 MiB) of references
    fun addAudioReference(reference: AudioReference) {
        // Limits are checked against a snapshot of the current state; the view model is told only
        // when all three pass.
        val references = viewModel.uiState.flow.value.audioReferences
        if (references.size >= 5) {
            ColorResolver.showMessage(this, Toast.LENGTH_LONG, getString(R.string.voices_create_audio_max))
            return
        }
        // Durations are in seconds; 180 s is 3 minutes. The check is strict, so an exact total is
        // accepted: 170 + 10 passes, but 170 + 10.001 is rejected.
        val totalDuration = references.sumOf { it.duration ?: 0.0 }
        if (totalDuration + (reference.duration ?: 0.0) > 180.0) {
            ColorResolver.showMessage(this, Toast.LENGTH_LONG, getString(R.string.voices_create_audio_duration))
            return
        }
        // 209715200 is 200 × 1024 × 1024; 150 MiB already held plus a 60 MiB file is rejected.
        val totalSize = references.sumOf { it.fileSize() }
        if (totalSize + reference.fileSize() > 209715200L) {
            ColorResolver.showMessage(this, Toast.LENGTH_LONG, getString(R.string.voices_create_audio_size))
            return
        }
        viewModel.onIntent(CreateVoiceViewModel.Action.AudioAdded(reference))
    }

    /** The size of a sample copied to the device; a remote one (from the history) counts as 0. */
    private fun AudioReference.fileSize(): Long = localUri?.let { java.io.File(it).length() } ?: 0L

    /** The row of a sample: its name, length (m:ss), a waveform seeded by the sample, playing or not. */
    private fun AudioReference.toSampleItem(isPlaying: Boolean): AudioSampleItem {
        // toInt truncates toward zero: 125.9 s gives 125, shown as "2:05".
        val seconds = (duration ?: 0.0).toInt()
        return AudioSampleItem(
            reference = this,
            displayName = name,
            progressLabel = String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60),
            amplitudes = generateWaveform(localUri ?: url.ifEmpty { name }),
            playbackProgress = 0f,
            isPlaying = isPlaying,
        )
    }
}
