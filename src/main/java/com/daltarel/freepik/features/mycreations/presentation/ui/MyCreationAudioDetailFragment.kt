/*
 * Shows one audio creation inside the creation detail activity's pager and plays its audio with a
 * player owned by the view. onCreateView must run first because it builds binding. onViewCreated
 * then wires the play, skip and slider controls, launches loadCreation, which fills the views and
 * creates the player, and listens for this creation's move result. Progress flows from the player
 * through updateProgressUi to the time labels, slider and waveform, while slider drags flow back
 * as seeks. Ids passed to handleKey open the comment, recreate, share, info, move, report and
 * delete sheets or dialogs, or start a download, and onDestroyView releases the player and drops
 * binding.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import unnamed.MyCreationsRepository
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.tti.presentation.ui.CreationTtiHost.Listener
import com.daltarel.freepik.features.voices.presentation.ui.view.WaveformView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.slider.Slider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity
import unnamed.AudioModelCatalog
import unnamed.ImageLink
import unnamed.ReferencesAdapter
import unnamed.UnaryFunction
import unnamed.BaseFragment
import unnamed.Creation
import unnamed.CommentsFragment
import unnamed.DeletionPoller
import unnamed.ReportOption
import unnamed.ShareMediaSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.CreationInfoFragment
import androidx.core.os.bundleOf
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialogFragment
import unnamed.DispatcherProvider
import unnamed.DownloadMediaUseCase
import unnamed.EventType
import unnamed.EventsController
import unnamed.FolderView
import unnamed.LayoutBindings
import unnamed.MoveCreationsFragment
import unnamed.PlayerListener
import unnamed.ReferenceActionsFragment
import unnamed.ResourceTagSaver
import unnamed.ScreenState
import unnamed.StateHolder
import unnamed.ToolUseCase
import unnamed.TooltipStateListener
import unnamed.ViewBindingUtils
import unnamed.setGone
import unnamed.showSnackbar
import unnamed.VoiceRecreateArgs
import unnamed.MusicRecreateConfig
import unnamed.SfxRecreateData
import unnamed.ContentTypeInfo
import unnamed.AppDetailBottomSheet
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity
import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity
import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity

/**
 * The overrides showReportResult, dismiss and handleKey fulfil the supertypes' contracts. None of
 * the lateinit fields below is assigned in this class, so each must be set from outside before the
 * handler that reads it runs.
 */
class MyCreationAudioDetailFragment :
    BaseFragment(),
    TooltipStateListener,
    Listener {
    lateinit var userPreferences: StateHolder
    lateinit var dispatcherProvider: DispatcherProvider

    lateinit var creationState: ScreenState

    lateinit var networkClient: DeletionPoller
    /**
     * Called like a function with the url, a file name and the creation id as an Int;
     * downloadCreationAudio is its only caller here.
     */
    internal lateinit var downloadManager: DownloadMediaUseCase
    lateinit var navigator: ResourceTagSaver

    /**
     * Receives the report label string from showReportResult and the "download" event with its
     * type and category from handleKey.
     */
    lateinit var eventsController: EventsController

    /** Moves deleted creations to the trash. */
    lateinit var deleteCreationUseCase: MyCreationsRepository

    /** Told the id of a creation once this page deleted it. */
    var onDeleteCreation: ((Long) -> Unit)? = null

    // The host activity's view model (the creations pager of the detail activity).
    val viewModel: CreationDetailActivityViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        },
    )

    var onSeekListener: ((positionMs: Long) -> Unit)? = null

    /**
     * Null until loadCreation finds the creation. While it is null, handleKey can only open
     * comments. onCreationMoved replaces it with a copy holding the new folder name and reference,
     * so later moves and comments use the new folder.
     */
    var creation: Creation? = null

    /**
     * The settings chip labels from the last loadCreation; the info sheet sends them after the
     * model name.
     */
    var references = emptyList<String>()

    /**
     * Set in onCreateView and cleared in onDestroyView; trackPlaybackProgress stops looping once
     * it is null.
     */
    var binding: LayoutBindings? = null

    /**
     * A new instance is built on each loadCreation; onDestroyView releases it and sets it to null,
     * so the button handlers then do nothing.
     */
    var player: ExoPlayer? = null

    /**
     * Kept so that onDestroyView can detach the same listener instance before releasing the
     * player.
     */
    internal var playerListener: PlayerListener? = null

    /** Set while the progress loop runs; PlayerListener starts it once the player is ready. */
    var progressTracking = false

    /**
     * Told the creation id by the page (the agent sheet passes a listener that closes itself), as
     * AgentCreationSheet sets it on CreationPlayerHolder.
     */
    var creationListener: UnaryFunction<*, *>? = null

    /**
     * True once loadCreation has prepared a player, false again from the start of onDestroyView.
     */
    var playerInitialized = false

    var isSeekable: Boolean = false

    /**
     * Both flags are captured in onPause; onResume restarts playback only when
     * wasPlayingBeforePause is true.
     */
    var wasPlayingBeforePause = false
    var wasWindowUnfocused = false

    // Set while the user drags the progress slider, so playback updates don't overwrite it.
    var isUserSeeking = false
    /**
     * The JVM getter gets its own name so this property does not collide with Fragment's isResumed
     * method; it is true only between onResume and onPause.
     */
    @get:JvmName("isPlayerResumed")
    var isResumed = false

    /**
     * Falls back to -1 when the fragment has no arguments or the argument is absent.
     */
    val creationId: Long
        get() = arguments?.getLong(ARG_CREATION_ID, -1L) ?: -1L

    companion object {
        /**
         * This key is used both for reading the id and for building the per-creation move result
         * key.
         */
        private const val ARG_CREATION_ID = "freepik:creation_id"

        /**
         * Integer division truncates and minutes are not capped at 59: 75,500 ms gives 75 s and
         * "01:15", and 3,725,000 ms gives "62:05".
         */
        @JvmStatic
        fun formatTime(ms: Long): String {
            val totalSeconds = ms / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Handles the move sheet's result bundle; when it has no FolderView nothing changes.
     */
    private fun onCreationMoved(
        creationId: Long,
        requestKey: String,
        bundle: Bundle,
    ) {
        // The typed getParcelable overload exists only from Android 13 (TIRAMISU). Older versions
        // use the untyped call with a safe cast, so a value of another type also yields null.
        val movedToFolderResult =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "freepik:movedToFolder",
                    FolderView::class.java,
                )
            } else {
                bundle.getParcelable<Parcelable>("freepik:movedToFolder") as? FolderView
            }

        movedToFolderResult?.let {
            val targetFolder = it.toFolderItem()

            // Marks the activity's result as OK with the needs-update flag, so the screen that
            // opened the detail activity can tell that a refresh is needed.
            requireActivity().setResult(
                Activity.RESULT_OK,
                Intent().putExtra("freepik:needs_update", true),
            )

            creation =
                creation?.copy(
                    folderName = targetFolder.name,
                    folderReference = targetFolder.reference,
                )

            // The activity view model is told as well, so its creation list shows the same folder
            // as this page's local copy.
            viewModel.onEvent(
                CreationDetailActivityViewModel.CreationDetailEvent.CreationMoved(
                    creationId,
                    targetFolder.reference,
                    targetFolder.name,
                ),
            )
        }
    }

    /**
     * Downloads the audio under the url's last path segment (".../a/b.mp3?x=1" gives "b.mp3"); a
     * failure shows one generic error while the view exists.
     */
    private suspend fun downloadCreationAudio(url: String, creation: Creation) {
        runCatching { downloadManager(url, Uri.parse(url).lastPathSegment.orEmpty(), creation.id.toInt()) }
            .onFailure { binding?.root?.showSnackbar(getString(R.string.error_download_unknown)) }
    }

    /**
     * Shows this page's creation (from the detail activity's list): title, voice avatar, reference
     * image, settings chips, the music url list, then builds the player. Without the creation only
     * the loading bar is hidden. Views by their layout ids: see onCreateView.
     */
    suspend fun loadCreation() {
        // findCreation returns null for an unknown id, and the loading bar is then hidden with no
        // content shown.
        val found = viewModel.findCreation(creationId)?.toDomainModel()
        // Stops without touching views once the view has been destroyed.
        val binding = binding ?: return
        if (found == null) {
            (binding.progressView as ContentLoadingProgressBar).isVisible = false
            return
        }
        val creation: Creation = found
        // Stored before any view is filled, so handleKey can act on the creation as soon as this
        // assignment has run.
        creation.also { this.creation = it }

        (binding.progressView as ContentLoadingProgressBar).isVisible = false
        binding.contentLayout.isVisible = true
        binding.cardView.isVisible = true

        // The tool decides the thumbnail, which chips are built, whether the url list appears, and
        // later the recreate and analytics branches.
        val creationType = creation.tool
        (binding.trailingView as TextView).text = creation.name.ifEmpty { creation.voiceName.orEmpty() }
        (binding.auxiliary as WaveformView).setProgressColor(requireContext().getColor(R.color.mc_text_foreground_1))

        // Only a non-blank avatar url is loaded; otherwise the view keeps whatever image it
        // already shows.
        creation.voiceImageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
            Glide.with(binding.detailView).load(imageUrl).into(binding.detailView as ShapeableImageView)
        }

        // Content image (not for music creations).
        val referenceImageUrl = if (creationType == ContentTypeInfo.MUSIC_GENERATOR) null
        else creation.audioReferenceImages.firstOrNull()?.takeIf { it.isNotBlank() }
        // The thumbnail is hidden for music creations and when the first reference image is
        // missing or blank.
        binding.thumbnailImage.isVisible = referenceImageUrl != null
        if (referenceImageUrl != null) {
            Glide.with(binding.thumbnailImage).load(referenceImageUrl).into(binding.thumbnailImage)
        }

        // Music creations show model and duration tags; the other types provider, speed, style and
        // similarity tags (similarity as a percent: 0.853 gives 85).
        val provider = creation.audioProvider
        // "google" in any letter case maps to the Google label; every other provider string, blank
        // included, maps to the ElevenLabs label.
        val providerLabel = { p: String ->
            getString(
                if (p.equals("google", ignoreCase = true)) R.string.voice_generator_chip_provider_google
                else R.string.voice_generator_chip_provider_elevenlabs,
            )
        }
        val metadataTags: List<String> = if (creationType == ContentTypeInfo.MUSIC_GENERATOR) {
            buildList {
                if (provider != null) {
                    // A music creation with a null provider gets no model tag even when it has a
                    // model.
                    val model = creation.model
                    // Unknown provider/model pairs fall back to the provider label.
                    val modelName = if (provider.isNotBlank() && model.isNotBlank()) {
                        // Gives null when the provider or the model is not in the catalog.
                        AudioModelCatalog.PROVIDER_MODELS[provider]?.get(model)
                    } else null
                    add(modelName ?: providerLabel(provider))
                }
                // Only a positive duration makes a tag, rounded to whole seconds: 29.6 gives 30.
                creation.duration.takeIf { it > 0 }?.let { seconds ->
                    add(getString(R.string.music_generator_seconds_format, seconds.roundToInt()))
                }
            }
        } else {
            buildList {
                if (provider != null) add(providerLabel(provider))
                // Whole speeds drop the decimal part: 1.0 gives "1" and 1.25 stays "1.25".
                creation.audioSpeed?.let { speed ->
                    val formattedSpeed = if (speed % 1.0f == 0.0f) speed.toInt().toString() else speed.toString()
                    add(getString(R.string.voice_generator_chip_speed, formattedSpeed))
                }
                creation.audioStability?.let { style ->
                    // Bands are inclusive at the top: 0.25 expressive, 0.5 neutral, 0.8 consistent.
                    val styleRes = when {
                        style <= 0.25f -> R.string.voice_generator_stability_expressive
                        style <= 0.75f -> R.string.voice_generator_stability_neutral
                        else -> R.string.voice_generator_stability_consistent
                    }
                    add(getString(R.string.voice_generator_chip_voice_style, getString(styleRes)))
                }
                creation.audioSimilarity?.let { sim ->
                    add(getString(R.string.voice_generator_chip_similarity, (sim * 100f).roundToInt()))
                }
            }
        }
        // Saved for the info sheet, which adds these labels after the model.
        references = metadataTags

        val chips = binding.chipContainer as ChipGroup
        // Clears the chips of an earlier load so that reloading does not duplicate them.
        chips.removeAllViews()
        metadataTags.forEach { tagText ->
            val chip = layoutInflater.inflate(R.layout.metadata_tag_item, chips, false) as TextView
            chip.text = tagText
            chips.addView(chip)
        }
        (binding.subtitleText as TextView).isVisible = metadataTags.isNotEmpty()

        // Url list (music creations only); taps do nothing.
        val listItems = if (creationType == ContentTypeInfo.MUSIC_GENERATOR) creation.imageReferences else emptyList()
        (binding.leadingView as TextView).isVisible = listItems.isNotEmpty()
        val list = binding.listContainer as RecyclerView
        list.isVisible = listItems.isNotEmpty()
        if (listItems.isNotEmpty()) {
            // The click callback ignores its argument, so tapping an item does nothing.
            val imageAdapter = ReferencesAdapter { _ -> }
            // The horizontal layout manager and a new adapter are set on each load that has items.
            list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            list.adapter = imageAdapter
            // Each url string is passed as both of the first two arguments, with the direct-url
            // type.
            imageAdapter.submitList(listItems.map { ImageLink.create(it, it, ImageLink.Type.DIRECT_URL) })
        }

        // Playback: a new player per load, falling back to the creation url without an audio url.
        val audioUrlForPlayback = creation.audioUrl ?: creation.url
        // Each call builds and stores a new player; onDestroyView releases the one held at that
        // time.
        val newPlayer = ExoPlayer.Builder(requireContext()).build()
        player = newPlayer
        // The listener gets this fragment so that player events can start progress tracking and
        // reset the views.
        val listener = PlayerListener(this)
        newPlayer.addListener(listener)
        playerListener = listener
        newPlayer.setMediaItem(MediaItem.fromUri(audioUrlForPlayback))
        // prepare starts loading the media; with playWhenReady false, playback waits for the play
        // button.
        newPlayer.prepare()
        playerInitialized = true
        newPlayer.playWhenReady = false
    }

    /** Updates the progress views every 100 ms while tracking and the view exists. */
    suspend fun trackPlaybackProgress() {
        // The loop ends when progressTracking is cleared or the view is destroyed; cancelling the
        // caller's scope also ends it during delay.
        while (progressTracking && binding != null) {
            updateProgressUi()
            // About ten progress updates each second.
            delay(100L)
        }
    }

    /** After playback ended and rewound: the progress views show the start again. */
    fun resetPlayback() {
        updateProgressUi()
    }

    fun updateProgressUi() {
        // Does nothing before loadCreation has built a player or after onDestroyView.
        val player: Player = player ?: return
        // Skips the update during a drag so the slider stays where the user holds it.
        if (isUserSeeking) return

        val position = player.currentPosition
        // The player reports a negative duration until the media is known. Coercing it to at least
        // 1 ms avoids dividing by zero or by a negative number, and the total label then reads
        // "00:00".
        val duration = player.duration.coerceAtLeast(1L)

        binding!!.let { binding ->
            binding.titleText.text = formatTime(position)
            (binding.overlayView as TextView).text = formatTime(duration)

            // Whole seconds, as the slider works in seconds.
            val progressThumbnail = (position / 1000L).toFloat()
            // Example: a position of 83,400 ms gives 83.0, which is then clamped into the slider's
            // range because the Slider rejects values outside valueFrom..valueTo.
            val progress: Slider = binding.rangeView as Slider

            val safeProgress =
                progressThumbnail.coerceIn(
                    progress.valueFrom,
                    progress.valueTo,
                )
            progress.value = safeProgress

            val waveform = binding.auxiliary as WaveformView
            // Example: 30,000 ms of 120,000 ms gives 0.25 of the waveform drawn as played.
            val ratio = position.toFloat() / duration.toFloat()
            waveform.progress = ratio
        }
    }

    /**
     * The tracked message is the localized label of the chosen option; the snackbar appears only
     * while the view exists.
     */
    override fun showReportResult(report: ReportOption) {
        val message = getString(report.label)
        eventsController.trackReport(message)

        binding?.root?.let { rootLayout ->
            rootLayout.showSnackbar(getString(R.string.report_sent))
        }
    }

    override fun dismiss() {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned view.
        val root =
            inflater.inflate(
                R.layout.fragment_my_creation_audio_detail,
                container,
                false,
            )

        // Binds every child view, or yields the id of the first one that is missing.
        val missingId =
            run {
                val contentGroup =
                    ViewBindingUtils.findChildViewById(R.id.contentGroup, root) as LinearLayout?
                        ?: return@run R.id.contentGroup
                val controlsContainer =
                    ViewBindingUtils.findChildViewById(R.id.controlsContainer, root) as MaterialCardView?
                        ?: return@run R.id.controlsContainer
                val currentTimeTv =
                    ViewBindingUtils.findChildViewById(R.id.currentTimeTv, root) as TextView?
                        ?: return@run R.id.currentTimeTv
                val forward15Button =
                    ViewBindingUtils.findChildViewById(R.id.forward15Button, root) as ImageButton?
                        ?: return@run R.id.forward15Button
                val heroBackgroundIv =
                    ViewBindingUtils.findChildViewById(R.id.heroBackgroundIv, root) as ShapeableImageView?
                        ?: return@run R.id.heroBackgroundIv
                val loadingBar =
                    ViewBindingUtils.findChildViewById(R.id.loadingBar, root) as ContentLoadingProgressBar?
                        ?: return@run R.id.loadingBar
                val playPauseButton =
                    ViewBindingUtils.findChildViewById(R.id.playPauseButton, root) as ImageButton?
                        ?: return@run R.id.playPauseButton
                val progressSlider =
                    ViewBindingUtils.findChildViewById(R.id.progressSlider, root) as Slider?
                        ?: return@run R.id.progressSlider
                val referencesRecyclerView =
                    ViewBindingUtils.findChildViewById(R.id.referencesRecyclerView, root) as RecyclerView?
                        ?: return@run R.id.referencesRecyclerView
                val referencesTitleTv =
                    ViewBindingUtils.findChildViewById(R.id.referencesTitleTv, root) as TextView?
                        ?: return@run R.id.referencesTitleTv
                val rewind15Button =
                    ViewBindingUtils.findChildViewById(R.id.rewind15Button, root) as ImageButton?
                        ?: return@run R.id.rewind15Button
                val scriptTv =
                    ViewBindingUtils.findChildViewById(R.id.scriptTv, root) as TextView?
                        ?: return@run R.id.scriptTv
                val settingsChipGroup =
                    ViewBindingUtils.findChildViewById(R.id.settingsChipGroup, root) as ChipGroup?
                        ?: return@run R.id.settingsChipGroup
                val settingsTitleTv =
                    ViewBindingUtils.findChildViewById(R.id.settingsTitleTv, root) as TextView?
                        ?: return@run R.id.settingsTitleTv
                val totalTimeTv =
                    ViewBindingUtils.findChildViewById(R.id.totalTimeTv, root) as TextView?
                        ?: return@run R.id.totalTimeTv
                val voiceAvatarIv =
                    ViewBindingUtils.findChildViewById(R.id.voiceAvatarIv, root) as ShapeableImageView?
                        ?: return@run R.id.voiceAvatarIv
                val voiceTitleTv =
                    ViewBindingUtils.findChildViewById(R.id.voiceTitleTv, root) as TextView?
                        ?: return@run R.id.voiceTitleTv
                val waveformView =
                    ViewBindingUtils.findChildViewById(R.id.waveformView, root) as WaveformView?
                        ?: return@run R.id.waveformView

                // The layout's root must be a ConstraintLayout, or this cast throws.
                val rootLayout = root as ConstraintLayout
                binding =
                    LayoutBindings(
                        rootLayout,
                        contentGroup,
                        controlsContainer,
                        currentTimeTv,
                        forward15Button,
                        heroBackgroundIv,
                        loadingBar,
                        playPauseButton,
                        progressSlider,
                        referencesRecyclerView,
                        referencesTitleTv,
                        rewind15Button,
                        scriptTv,
                        settingsChipGroup,
                        settingsTitleTv,
                        totalTimeTv,
                        voiceAvatarIv,
                        voiceTitleTv,
                        waveformView,
                    )
                // Returns from onCreateView itself, out of the inline run block, so the code after
                // the block runs only when a view was missing.
                return rootLayout
            }

        // The message names the missing view by its resource name.
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(missingId)),
        )
    }

    /**
     * The listener is detached before release so the player no longer calls into a destroyed view.
     * Clearing binding also ends trackPlaybackProgress.
     */
    override fun onDestroyView() {
        playerInitialized = false
        playerListener?.let { player?.removeListener(it) }
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        isResumed = false
        // Read before pausing, because after pause() isPlaying would always be false.
        wasPlayingBeforePause = player?.isPlaying == true

        val host = activity
        // Also true when the fragment has no activity.
        wasWindowUnfocused = host?.hasWindowFocus() != true
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        // Either way, playback restarts only if it was playing at the last onPause; a user's own
        // pause stays paused.
        when {
            wasWindowUnfocused -> {
                if (wasPlayingBeforePause) {
                    player?.play()
                }
            }

            else -> {
                if (wasPlayingBeforePause) {
                    player?.play()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The play button pauses or plays depending on the current state. Rewind stops at 0, while
        // the forward 15 s jump is not clamped here.
        binding!!.let { binding ->
            // Play/pause toggles the player (the binding's slots: LayoutBindings' first constructor).
            (binding.primaryActionView as ImageButton).setOnClickListener { player?.let { if (it.isPlaying) it.pause() else it.play() } }

            (binding.secondaryActionView as ImageButton).setOnClickListener { player?.let { it.seekTo(maxOf(0L, it.currentPosition - 15000L)) } }

            (binding.iconView as ImageButton).setOnClickListener { player?.let { it.seekTo(it.currentPosition + 15000L) } }

            // Only user drags seek (slider values are seconds).
            (binding.rangeView as Slider).addOnChangeListener { _, value, fromUser -> if (fromUser) player?.seekTo((value * 1000f).toLong()) }
        }

        // The content is shown right away; loadCreation then hides the loading bar.
        binding!!.contentLayout.isVisible = true

        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            loadCreation()
        }

        val creationId = creationId
        // Each page listens only under its own creation id, so several pages in the pager do not
        // receive each other's move results. The listener is removed with the view lifecycle.
        val requestKey = "freepik:creationMoved:$creationId"
        parentFragmentManager.setFragmentResultListener(
            requestKey,
            viewLifecycleOwner,
        ) { key, result ->
            onCreationMoved(creationId, key, result)
        }
    }

    /**
     * Returns true when the id was handled, and false for unknown ids, for a missing creation, or
     * when comments cannot open.
     */
    override fun handleKey(i: Int): Boolean {
        val currentCreation = creation

        if (i == R.id.comments_item) {
            // Comments work before loadCreation finishes, using the view model's raw entry when
            // the local creation is not set yet.
            val folderReference =
                currentCreation?.folderReference
                    ?: viewModel.findCreation(creationId)?.folderReference

            // A blank folder reference counts as none, and the comments sheet is not opened.
            val sourceReference = folderReference?.takeUnless { it.isBlank() }

            if (sourceReference != null) {
                // Playback pauses before the comments sheet covers the page.
                if (player?.isPlaying == true) {
                    player?.pause()
                }

                // Showing a dialog after the fragment manager has saved its state throws, so the
                // request returns false instead.
                if (!parentFragmentManager.isStateSaved) {
                    CommentsFragment
                        .newInstance(creationId, sourceReference)
                        .show(
                            parentFragmentManager,
                            "CreationCommentsBottomSheet",
                        )
                    return true
                }
            }

            return false
        }

        // Every action below needs the loaded creation.
        if (currentCreation == null) return false

        val id = currentCreation.id
        val url = currentCreation.url
        // An empty preview becomes null so the share and download actions fall back to url.
        val previewUrl = currentCreation.preview.ifEmpty { null }

        return when (i) {
            // The options sheet is shown in the child fragment manager; both callbacks capture
            // currentCreation as it was when the menu item was chosen.
            R.id.recreate_item -> {
                ReferenceActionsFragment()
                    .apply {
                        // ActionCallback case 22 (the id 21 named the recreate case): the video
                        // generator opens with this audio as its reference; a blank url opens nothing.
                        onReferenceClick = {
                            val fragment = this@MyCreationAudioDetailFragment
                            val audioUrl = (currentCreation.audioUrl ?: currentCreation.url).takeUnless { it.isBlank() }
                            if (audioUrl != null) {
                                // The preview is the first non-blank of the large preview and the artwork, else the preview.
                                val preview = currentCreation.largePreview?.takeUnless { it.isBlank() }
                                    ?: currentCreation.audioArtworkUrl?.takeUnless { it.isBlank() }
                                    ?: currentCreation.preview
                                // The duration is sent as a Double; the id extra is the creation's
                                // identifier or, when that is null, the numeric id as text.
                                fragment.startActivity(
                                    Intent(fragment.requireContext(), VideoGeneratorActivity::class.java)
                                        .putExtra("freepik:audio_reference_url", audioUrl)
                                        .putExtra("freepik:audio_reference_preview", preview)
                                        .putExtra("freepik:audio_reference_creation_id", currentCreation.identifier ?: currentCreation.id.toString())
                                        .putExtra("freepik:audio_reference_duration", currentCreation.duration.toDouble()),
                                )
                            }
                        }

                        // DispatchingAction2 case 21, written against this Creation's fields (workflow ->
                        // appWorkflow.appSqid, content type -> tool, step ids -> speakerVoiceIds, style key ->
                        // audioText, sfx flag/level -> audioLoop/audioPromptInfluence, music type/style/tags ->
                        // mode/audioReferenceImages/audioOutputFormat; it keeps no edited prompt, no string
                        // voice id and no exaggeration, so those go as the prompt / null / null).
                        onRecreateClick = {
                            val fragment = this@MyCreationAudioDetailFragment
                            val sqid = currentCreation.appWorkflow?.appSqid?.takeUnless { it.isBlank() }
                            // A non-blank workflow sqid opens the app detail sheet and no generator.
                            if (sqid != null) {
                                AppDetailBottomSheet().apply { arguments = bundleOf("arg_sqid" to sqid) }
                                    .show(fragment.parentFragmentManager, AppDetailBottomSheet::class.java.simpleName)
                            } else {
                                // Example: 7.4 s gives 7 and 7.6 s gives 8.
                                val durationSeconds = currentCreation.duration
                                // Duration is rounded only when positive; zero or negative is sent as null.
                                val roundedDuration = if (durationSeconds > 0f) kotlin.math.round(durationSeconds).toInt() else null
                                when (currentCreation.tool) {
                                    ContentTypeInfo.SOUND_EFFECTS -> fragment.startActivity(
                                        Intent(fragment.requireContext(), SfxGeneratorActivity::class.java).putExtra(
                                            "freepik:sfx_recreate",
                                            SfxRecreateData(currentCreation.prompt, roundedDuration, currentCreation.audioLoop, currentCreation.audioPromptInfluence),
                                        )
                                    )
                                    ContentTypeInfo.MUSIC_GENERATOR -> fragment.startActivity(
                                        Intent(fragment.requireContext(), MusicGeneratorActivity::class.java).putExtra(
                                            "freepik:music_recreate",
                                            MusicRecreateConfig(currentCreation.prompt, currentCreation.mode.takeUnless { it.isBlank() }, roundedDuration, currentCreation.audioReferenceImages, currentCreation.audioOutputFormat),
                                        )
                                    )
                                    // The voice changer opens with no recreate data.
                                    ContentTypeInfo.VOICE_CHANGER -> fragment.startActivity(Intent(fragment.requireContext(), VoiceChangerActivity::class.java))
                                    // Any other type, null included, opens the voice generator.
                                    else -> fragment.startActivity(
                                        Intent(fragment.requireContext(), VoiceGeneratorActivity::class.java).putExtra(
                                            "freepik:voice_recreate",
                                            VoiceRecreateArgs(
                                                currentCreation.prompt, null, currentCreation.audioText ?: "",
                                                currentCreation.speakerVoiceIds.getOrNull(0), currentCreation.speakerVoiceIds.getOrNull(1),
                                                currentCreation.audioStability, currentCreation.audioSimilarity, null,
                                            ),
                                        )
                                    )
                                }
                            }
                        }
                    }.show(
                        childFragmentManager,
                        "CreationUseOptionsBottomSheet",
                    )
                true
            }

            R.id.action_share_social -> {
                // The shared content is the preview, or the url when there is no preview.
                val shareContentUri = Uri.parse(previewUrl ?: url)

                val shareImageUrl =
                    currentCreation.largePreview?.takeUnless { it.isBlank() }
                        ?: currentCreation.audioArtworkUrl?.takeUnless { it.isBlank() }

                // The preview image is the large preview, then the artwork, then the shared
                // content itself.
                val finalShareContentUri = shareImageUrl?.let { Uri.parse(it) } ?: shareContentUri

                // The share sheet (not stacked twice): the content and its preview image.
                if (parentFragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                    ShareMediaSheet().apply {
                        arguments = bundleOf(
                            "freepik:creation_id" to id,
                            "freepik:share_uri" to shareContentUri,
                            "freepik:preview_uri" to finalShareContentUri,
                        )
                    }.show(parentFragmentManager, "ShareMediaBottomSheetDialogFragment")
                }

                true
            }

            R.id.info_item -> {
                // The tree's Creation carries no translated prompt: the prompt is shown.
                val translatedPrompt = currentCreation.prompt
                // The info sheet: prompt, model and the settings chips.
                CreationInfoFragment().apply {
                    // The creation date falls back to creationDate when cratedAt is empty. The
                    // chips are the model followed by the stored setting labels, copied into an
                    // ArrayList so the bundle can hold them.
                    arguments = bundleOf(
                        "freepik:info_prompt" to translatedPrompt,
                        "freepik:info_created" to currentCreation.cratedAt.ifEmpty { currentCreation.creationDate },
                        "freepik:info_chips" to ArrayList(listOf(currentCreation.model) + references),
                    )
                }.show(parentFragmentManager, "CreationInfoFragment")

                true
            }

            R.id.download_item -> {
                // An empty url still counts as handled, but nothing is downloaded or tracked.
                val urlToDownload = (previewUrl ?: url).takeIf { it.length > 0 } ?: return true

                // Analytics use case by the creation's audio tool (the decompiled ordinals 20/21/23/24, in tool order).
                val categoryAnalytics: ToolUseCase? =
                    when (currentCreation.tool) {
                        ContentTypeInfo.AUDIO_GENERATOR -> ToolUseCase.VOICE_GENERATOR
                        ContentTypeInfo.SOUND_EFFECTS -> ToolUseCase.SFX_GENERATOR
                        ContentTypeInfo.VOICE_CHANGER -> ToolUseCase.VOICE_CHANGER
                        ContentTypeInfo.MUSIC_GENERATOR -> ToolUseCase.MUSIC_GENERATOR
                        else -> null
                    }
                eventsController.track("download", mapOf("type" to EventType.AUDIO.name.lowercase(), "category" to categoryAnalytics?.name?.lowercase()))

                // The downloading snackbar appears before the download starts, and a failure later
                // shows its own error.
                binding?.root?.let { rootLayout ->
                    rootLayout.showSnackbar(getString(R.string.download_status_title_downloading))
                }

                // Launched in the view's scope, so leaving the page cancels the download call.
                viewLifecycleOwner.lifecycleScope.launch {
                    downloadCreationAudio(urlToDownload, currentCreation)
                }

                true
            }

            R.id.move_item -> {
                val currentFolderReference = currentCreation.folderReference

                // The sheet receives the creation id and its current folder reference; the chosen
                // folder comes back through the listener registered in onViewCreated.
                val bottomSheet =
                    MoveCreationsFragment().apply {
                        arguments =
                            Bundle().apply {
                                putLong(
                                    "freepik:creationId",
                                    id,
                                )
                                putString(
                                    "freepik:currentFolderReference",
                                    currentFolderReference,
                                )
                            }
                    }

                bottomSheet.show(
                    parentFragmentManager,
                    "MoveToFolderBottomSheetFragment",
                )

                true
            }

            R.id.report_item -> {
                // The chosen reason goes through showReportResult, which tracks it and confirms
                // with a snackbar.
                ReportDialogFragment { reason -> showReportResult(reason) }.show(parentFragmentManager, "ReportDialogFragment")
                true
            }

            R.id.delete_item -> {
                // Deletion runs only through the confirmation callback, never directly from the
                // menu.
                // A confirm dialog; on yes the creation goes to the trash and onDeleteCreation is told its id.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.delete)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // The callback runs only when deleteCreations returns true; the launch
                            // uses the view's scope, so a destroyed view cancels it.
                            if (deleteCreationUseCase.deleteCreations(listOf(id))) onDeleteCreation?.invoke(id)
                        }
                    }
                    .show()

                true
            }

            else -> false
        }
    }
}
