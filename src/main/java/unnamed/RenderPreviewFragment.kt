/*
 * Shows the result of a creation, either as a still preview loaded into previewImage with Coil or
 * as a looping video played through an ExoPlayer, all driven by CreationViewModel's uiState.
 * onCreate hands the argument bundle to the view model as UiReady. onViewCreated then subscribes
 * to separate slices of uiState and reports events such as DisplayMedia, MediaDisplayed and
 * VideoFinished back to it. The player and navigator are lateinit, so they must be assigned before
 * a video URL or a button click arrives. onPause records the play state and position, and onResume
 * rebuilds the player from the stored videoUrl and restores both.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuHost
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import coil.load
import com.daltarel.freepik.R

class RenderPreviewFragment : BaseFragment() {

    private var _binding: FragmentRenderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!
    val viewModel: CreationViewModel by viewModels()
    lateinit var player: ExoPlayer
    lateinit var navigator: RenderNavigator

    /**
     * Written in onPause and read in onResume; resumePending marks that a pause has happened since
     * the last resume.
     */
    private var wasPlayingBeforePause = false
    private var positionBeforePause = 0L
    /**
     * Holds the listener added most recently, so playMedia and the teardown paths remove exactly
     * that one and the shared player never gets duplicate callbacks.
     */
    private var playerListener: PlayerEventListener? = null
    private var resumePending = false

    private var menuProvider: RenderMenuProvider? = null

    /**
     * Sets the player to loop endlessly and autoplay, swaps in a fresh PlayerEventListener, then
     * prepares. It can be called repeatedly because the previous listener is removed before the
     * new one is added.
     */
    fun playMedia(url: String) {
        val item = MediaItem.fromUri(url)
        player.setMediaItem(item)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        binding.playerView.setControllerAutoShow(false)
        binding.playerView.setControllerHideOnTouch(true)
        binding.playerView.setControllerShowTimeoutMs(1500)
        val listener = PlayerEventListener(this)
        playerListener?.let { player.removeListener(it) }
        playerListener = listener
        player.addListener(listener)
        binding.playerView.player = player
        // Prepare runs after the listener is attached, so state changes caused by preparation
        // reach it.
        player.prepare()
        // A null click listener leaves no fullscreen handling on the player view.
        binding.playerView.setFullscreenButtonClickListener(null)
        binding.playerView.setFullscreenButtonState(false)
    }

    /**
     * Shows the error container and a snackbar; the container is hidden again only when
     * hasGeneratedPreview becomes false.
     */
    fun showMessageError(message: String) {
        binding.errorContainer.root.visibility = View.VISIBLE
        binding.root.showSnackbar(message)
    }

    /**
     * Reads the current uiState snapshot instead of a collected value, so every menu rebuild
     * triggered by invalidateOptionsMenu picks up the latest flags; items that are missing are
     * skipped by the safe calls.
     */
    fun updateMenuItems(menu: Menu) {
        menu.findItem(R.id.action_download)?.isVisible = viewModel.uiState.value.showDownloadMenu
        menu.findItem(R.id.action_share_social)?.isVisible = viewModel.uiState.value.showShareMenu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing use-case id becomes an empty string, not null.
            val useCaseId = it.getString("freepik:arg_use_case_id").orEmpty()
            // The typed getParcelableArrayList overload exists only from API 33; older versions
            // use the deprecated untyped call. In both cases a missing list becomes empty.
            val formPages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    "freepik:arg_form_pages",
                    UseCaseFormPage::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("freepik:arg_form_pages")
            }.orEmpty()
            val previewUrl = it.getString("freepik:arg_preview_url")

            // Sent only when arguments exist, and sent again whenever the fragment is recreated,
            // because onCreate runs again.
            viewModel.handleEvent(
                CreationViewModel.UiEvent.UiReady(
                    useCaseId = useCaseId,
                    formPages = formPages,
                    previewUrl = previewUrl
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Only video content touches player here; detaching it from playerView keeps the destroyed
        // view from holding the player.
        if (viewModel.uiState.value.isVideoContent) {
            playerListener?.let { player.removeListener(it) }

            playerListener = null
            binding.playerView.player = null
        }

        menuProvider?.let {
            requireActivity().removeMenuProvider(it)
        }

        // Cleared last, because the steps above still use binding.
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        if (viewModel.uiState.value.isVideoContent) {
            // For example, if the video is playing at 12000 ms, this stores true and 12000 so
            // onResume can restore them.
            wasPlayingBeforePause = player.isPlaying
            positionBeforePause = player.currentPosition
            resumePending = true
            if (player.isPlaying) player.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.uiState.value.isVideoContent) {
            // After a pause with a known videoUrl, the player is rebuilt: the listener and view
            // are detached, playMedia runs again, and then the saved position and playWhenReady
            // are applied, overriding playMedia's autoplay. For example, if the video was paused
            // at 5000 ms, it reloads at 5000 ms without playing.
            if (resumePending && viewModel.uiState.value.videoUrl.isNullOrEmpty().not()) {

                viewModel.uiState.value.videoUrl?.let {
                    playerListener?.let { player.removeListener(it) }
                    playerListener = null
                    binding.playerView.player = null
                    playMedia(it)
                    player.seekTo(positionBeforePause)
                    player.playWhenReady = wasPlayingBeforePause
                }
                resumePending = false
                // Returning skips the plain-resume branch below.
                return
            }

            // Reached when no rebuild happened, such as on the first resume or when videoUrl is
            // empty; playback resumes only if it was playing at the last pause.
            if (wasPlayingBeforePause && !player.isPlaying) {
                player.play()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uiState = viewModel.uiState

        // isLoading / isGenerating
        uiState.collectWhenStarted(viewLifecycleOwner, { it.loading }) {
            // The selector watches only loading, but the block reads the whole current state, so
            // isGenerating is taken into account; a change to isGenerating alone does not rerun
            // this block.
            val core = viewModel.uiState.value
            binding.loading.visibility =
                if (core.loading || core.isGenerating) View.VISIBLE else View.GONE
        }

        // previewUrl / isVideoContent / isPlaceholderImage → carga imagen placeholder (media inicial)
        uiState.collectState(viewLifecycleOwner, { state ->
            Triple(
                state.previewUrl,
                state.isVideoContent,
                state.isPlaceholderImage
            )
        }, Lifecycle.State.STARTED) { (previewUrl, isVideo, isPlaceholder) ->
            if (previewUrl == null) return@collectState

            // A .webp preview for video content stops the player before the image is shown.
            if (isVideo && previewUrl.endsWith(".webp")) {
                player.stop()
            }

            if (isVideo) {
                // For video content the player view stays hidden while the preview image loads.
                binding.playerView.visibility = View.GONE

                // A placeholder load reports MediaDisplayed on both success and failure.
                // DisplayMedia is sent as soon as the request is made, before either callback
                // runs.
                if (isPlaceholder) {
                    binding.previewImage.load(previewUrl) {
                        listener(
                            onSuccess = { _, _ ->
                                viewModel.handleEvent(CreationViewModel.UiEvent.MediaDisplayed)
                            },
                            onError = { _, _ ->
                                viewModel.handleEvent(CreationViewModel.UiEvent.MediaDisplayed)
                            }
                        )
                        placeholder(null)
                        error(null)
                        // Corners are rounded with a 30 px radius on the decoded image.
                        transformations(coil.transform.RoundedCornersTransformation(30f))
                    }.also { viewModel.handleEvent(CreationViewModel.UiEvent.DisplayMedia) }
                    return@collectState
                }

                // For a preview that is not a placeholder, failure reports PlaceholderFailed
                // instead of MediaDisplayed, and DisplayMedia is not sent.
                binding.previewImage.load(previewUrl) {
                    listener(
                        onSuccess = { _, _ ->
                            viewModel.handleEvent(CreationViewModel.UiEvent.MediaDisplayed)
                        },
                        onError = { _, _ ->
                            viewModel.handleEvent(CreationViewModel.UiEvent.PlaceholderFailed)
                        }
                    )
                    placeholder(null)
                    error(null)
                    transformations(coil.transform.RoundedCornersTransformation(30f))
                }

                return@collectState
            }

            // For image content only success reports MediaDisplayed, so a failed load sends
            // nothing after DisplayMedia.
            binding.previewImage.load(previewUrl) {
                listener(onSuccess = { _, _ ->
                    viewModel.handleEvent(CreationViewModel.UiEvent.MediaDisplayed)
                })
                placeholder(null)
                error(null)
                transformations(coil.transform.RoundedCornersTransformation(30f))
            }.also { viewModel.handleEvent(CreationViewModel.UiEvent.DisplayMedia) }
        }

        // videoUrl (media final, reemplaza player)
        uiState.collectState(viewLifecycleOwner, { it.videoUrl }, Lifecycle.State.STARTED) { videoUrl ->
            if (videoUrl.isNullOrEmpty()) return@collectState
            // Each non-empty videoUrl restarts playback through playMedia and reports
            // MediaDisplayed at once, without waiting for the player to become ready.
            playMedia(videoUrl)
            viewModel.handleEvent(CreationViewModel.UiEvent.MediaDisplayed)
        }

        // The missing-video message is skipped on this path because the playerStatus Error branch
        // shows that same text itself.
        uiState.collectState(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { errorMessage ->
            if (errorMessage == null || errorMessage == getString(R.string.use_cases_preview_missing_video)) return@collectState
            showMessageError(errorMessage)
        }

        // playerStatus
        uiState.collectState(viewLifecycleOwner, { it.playerStatus }, Lifecycle.State.CREATED) { status ->
            when (status) {
                // Collected from CREATED rather than STARTED, so completion and errors are handled
                // even while the view is stopped; both outcomes end with VideoFinished.
                VideoPlayerStatus.Completed -> {
                    viewModel.handleEvent(CreationViewModel.UiEvent.VideoFinished)
                }
                VideoPlayerStatus.Error -> {
                    showMessageError(getString(R.string.use_cases_preview_missing_video))
                    viewModel.handleEvent(CreationViewModel.UiEvent.VideoFinished)
                }
                else -> Unit
            }
        }

        // Preview generado
        uiState.collectState(viewLifecycleOwner, { it.hasGeneratedPreview }, Lifecycle.State.STARTED) { hasPreview ->
            if (hasPreview) {
                // Both branches set the card background; only the false branch clears the image
                // and hides the error container.
                binding.previewImage.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_cr_card)
            } else {
                binding.previewImage.setImageDrawable(null)
                binding.previewImage.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.bg_cr_card)
                binding.errorContainer.root.visibility = View.GONE
            }
            // The isAdded check guards requireActivity, which throws once the fragment is
            // detached.
            if (isAdded) {
                requireActivity().invalidateOptionsMenu()
            }
        }

        // creationScreenMessage
        uiState.collectState(viewLifecycleOwner, { it.creationScreenMessage }, Lifecycle.State.STARTED) { msg ->
            binding.creationReadyMessage.text = msg ?: ""
        }

        // Visibilidad de las opciones del menú
        uiState.collectState(viewLifecycleOwner, { it.showShareMenu }, Lifecycle.State.STARTED) {
            if (isAdded) {
                requireActivity().invalidateOptionsMenu()
            }
        }

        // A change to either menu flag rebuilds the menu, so updateMenuItems can apply the new
        // visibility.
        uiState.collectState(viewLifecycleOwner, { it.showDownloadMenu }, Lifecycle.State.STARTED) {
            if (isAdded) {
                requireActivity().invalidateOptionsMenu()
            }
        }

        // Shows or hides the creation-ready panel to match the showCreationReady flag.
        uiState.collectState(viewLifecycleOwner, { it.showCreationReady }, Lifecycle.State.STARTED) { ready ->
            binding.creationReadyContainer.visibility = if (ready) View.VISIBLE else View.GONE
        }

        val menuHost: MenuHost = requireActivity()
        val menuProvider = RenderMenuProvider(this)
        // Kept in a field so onDestroyView can remove it explicitly, on top of the automatic
        // removal tied to viewLifecycleOwner.
        this@RenderPreviewFragment.menuProvider = menuProvider
        menuHost.addMenuProvider(menuProvider, viewLifecycleOwner)

        // Add listeners
        binding.goToMyCreationsButton.setOnClickListener {
            // Uses navigator, which must have been assigned before any click or this throws.
            navigator.goToMyCreations()
        }
        binding.okButton.setOnClickListener {
            navigator.goToHome()
        }
    }
}
