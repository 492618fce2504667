/*
 * Hosts the video generation editor. Clicks on the prompt, frame cards, shot chips, references and
 * buttons become EditorAction events for VideoGeneratorViewModel.handleEvent. Single fields of
 * uiStateFlow are observed through FlowObserver and written back into views. When the state holds
 * a picker request, the injected navigator opens it with this fragment as the callback receiver,
 * and the fragment then sends PickerShown. Shot chip clicks store the active shot key in a pending
 * field, and the matching selection callback consumes it once, so the order is click, then picker,
 * then callback.
 */
package unnamed

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import unnamed.VideoGeneratorViewModel.EditorAction

/**
 * Receives picker results through the PromptCallbacks overrides at the end of the class and
 * exposes a fixed label through Labeled.
 */
class VideoGeneratorFragment : BaseFragment(), PromptCallbacks, Labeled {

	@field:Suppress("PropertyName")
	private val label: String = "video-generator"

	override fun getLabel(): String = label

	@Inject
	lateinit var state: BottomSheetNavigator

	@Inject
	lateinit var resourceManager: ResourceProvider

	private var draftStore: CreationDetails? = null

	/**
	 * Scoped to this fragment by viewModels(), so it outlives a view recreation and is shared by
	 * every observer and callback below.
	 */
	val viewModel: VideoGeneratorViewModel by viewModels()

	/**
	 * Non-null only from onCreateView until the end of onDestroyView; the many binding!! reads
	 * throw if they run outside that window.
	 */
	var binding: EditChatBinding? = null
	var frameHandler: android.widget.PopupWindow? = null
	private var lastKeyboardHeight: Int = 0
	private var layoutListener: android.view.ViewTreeObserver.OnGlobalLayoutListener? = null
	var scrollRunnable: ViewResetRunnable? = null

	// A pinned sheet keeps its expand state when the input is reset (ViewResetRunnable).
	@JvmField var isPinned = false
	/**
	 * Built in onViewCreated and dropped in onDestroyView; the safe calls in onResume and
	 * updateExpandState skip it while no view exists.
	 */
	private var transitionController: AnimatedHeightHost? = null
	/**
	 * Last sheet state applied; updateExpandState compares against it to skip repeats, and
	 * onResume hands it back to the controller.
	 */
	var expandState: AnimatedHeightHost.SheetState = AnimatedHeightHost.SheetState.NORMAL

	private var isKeyboardVisible = false
	private var isFirstResume = true
	private var isPromptFocused = false

	// Subtracted from the video reference limit when picking more videos
	private var selectedVideoCount: Int = 0

	/**
	 * These flags copy fields of uiStateFlow and are written by the observers in onViewCreated,
	 * while the view model state stays the source.
	 */
	private var hasStartFrame = false
	private var shotCount: Int = 0
	private var hasEndFrame = false
	private var isGenerating = false
	private var isShotMode = false

	// Written by StateHandler from the view model's state.
	var lastLayoutId: Int? = null
	var chatBoxLoading = false
	var showPromptLoading = false

	/**
	 * Feeds the horizontal reference strip from referenceImages: view type 0 turns a chip's click,
	 * remove and preview into events, and view type 1 is the add tile.
	 */
	private val characterAdapter = CompositeAdapter(
		SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
			put(0, ShotChipAdapterDelegate(
				{ item -> viewModel.handleEvent(EditorAction.OnReferenceClicked(item)) },
				{ item -> viewModel.handleEvent(EditorAction.OnRemoveReferenceFrame(item)) },
				{ item -> viewModel.handleEvent(EditorAction.OnReferencePreviewed(item)) }
			))
			// The add tile always asks for GalleryType.All, which takes the image branch of
			// addReference.
			put(1, AiToolAdapterDelegate { addReference(GalleryType.All) })
		}
	)

	// Shot key waiting for a duration choice
	private var pendingMentionTag: String? = null

	// Shot key waiting for a camera motion choice
	private var pendingTemplateTag: String? = null

	/**
	 * Stays null until the state delivers a limit, and until then updateCharCounter draws nothing.
	 */
	private var maxPromptLength: Int? = null

	/**
	 * Feeds the shots bar from shotChips: view type 0 selects or removes a shot, and view type 1
	 * is the add-shot chip.
	 */
	private val elementAdapter = CompositeAdapter(
		SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
			put(0, ElementDelegate(
				{ shot -> viewModel.handleEvent(EditorAction.OnSelectShot(shot)) },
				{ shot -> viewModel.handleEvent(EditorAction.OnRemoveShot(shot)) }
			))
			// The add-shot chip: adds a shot, or (when disabled) shows why it cannot.
			put(1, ShotChipAdapter(
				{ viewModel.handleEvent(EditorAction.OnAddShot) },
				{
					// Reads the current state value rather than the bound item and takes the first
					// AddShotChipItem; no snackbar appears when there is none or its blockedReason
					// is null.
					viewModel.uiStateFlow.value.shotChips.filterIsInstance<AddShotChipItem>().firstOrNull()
						?.blockedReason?.let { showLayoutSnackbar(it) }
				}
			))
		}
	)

	/**
	 * Feeds the vertical history list; the click's first argument is ignored and only the creation
	 * item is sent.
	 */
	private val referenceAdapter = CompositeAdapter(
		SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
			put(0, CreationResourceAdapter({ _, item -> viewModel.handleEvent(EditorAction.OnHistoryItemClicked(item)) }))
		}
	)

	// A granted microphone starts the voice prompt (TaggedDispatcher2's default case); a denied one is ignored.
	val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
		if (granted) startVoicePrompt()
	}

	/**
	 * Reached from the mic click when RECORD_AUDIO is already granted and from permissionLauncher
	 * once it is granted; recording writes into promptEt.
	 */
	private fun startVoicePrompt() {
		binding!!.promptEt.clearFocus()
		binding!!.voicePromptBar.startRecording(binding!!.promptEt)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val requestLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
			viewModel.handleEvent(EditorAction.OnMediaPicked(uris))
		}
	}

	/**
	 * Inflated without attaching to the container because the fragment framework adds the returned
	 * root itself; the binding is kept for the view's lifetime.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding = EditChatBinding.inflate(inflater, container, false)
		this.binding = binding
		return binding.root
	}

	/**
	 * Undoes what onViewCreated attached while binding is still set, and clears binding last
	 * because every step before it reads the views.
	 */
	override fun onDestroyView() {
		super.onDestroyView()

		// The keyboard listener calls applyWindowInsets, which dereferences binding, so it must be
		// gone before binding is nulled.
		layoutListener?.let { listener ->
			binding?.root?.rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
		}
		layoutListener = null

		scrollRunnable?.let { binding?.root?.removeCallbacks(it) }
		scrollRunnable = null

		// The adapters are fragment fields that outlive the view; detaching them lets the old
		// RecyclerViews be released.
		binding?.referencesRecyclerView?.adapter = null
		binding?.shotsRecyclerView?.adapter = null
		binding?.historyRecyclerView?.adapter = null
		transitionController = null

		binding = null
	}

	override fun onResume() {
		super.onResume()
		// Reapplies the remembered sheet state with the current multi-shot flag, so the sheet
		// comes back in the state it had before the fragment paused.
		transitionController?.restoreState(expandState, viewModel.uiStateFlow.value.isMultiShot)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initToolbar(view)

		binding!!.apply {
			// Captured once, so each insets pass adds the keyboard height to the original padding
			// instead of an already enlarged one: base 16 and a 300 keyboard give 316, and a
			// closed keyboard gives 16 again.
			val paddingBottom = chatBoxContent.paddingBottom

			ViewCompat.setOnApplyWindowInsetsListener(chatBox) { _: View, windowInsetsCompat: WindowInsetsCompat ->
				val bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
				chatBoxContent.updatePadding(bottom = paddingBottom + bottomInset)
				// Returning the insets unchanged lets child views receive them as well.
				windowInsetsCompat
			}

			toolbar.setNavigationIcon(R.drawable.ic_back)
			toolbar.setNavigationOnClickListener {
				requireActivity().onBackPressedDispatcher.onBackPressed()
			}

			userCredits.root.setOnClickListener { viewModel.handleEvent(EditorAction.OnCreditsClicked) }

			// Each shot chip click stores the shot key before the view model opens the picker. The
			// later choice callback uses that key to target the shot.
			val shotKey = { viewModel.state.clip.activeShotId }
			shotDurationChip.setOnClickListener {
				pendingMentionTag = shotKey()
				viewModel.handleEvent(EditorAction.OnShotDurationClicked(pendingMentionTag))
			}
			shotCameraChip.setOnClickListener {
				pendingTemplateTag = shotKey()
				viewModel.handleEvent(EditorAction.OnShotCameraClicked(pendingTemplateTag))
			}

			referencesRecyclerView.apply {
				layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
				adapter = characterAdapter
			}

			shotsRecyclerView.apply {
				layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
				adapter = elementAdapter
			}

			historyRecyclerView.apply {
				layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
				adapter = referenceAdapter
			}

			// Each edit is reported to the view model, and then the counter is redrawn, since it
			// reads the field's current length.
			promptEt.onTextChangedCallback = { s ->
				onPromptTextChanged(s)
				updateCharCounter()
			}
			// Typing a reference mention opens the character selector.
			promptEt.onImageReferenceMentioned = { openCharacterSelector() }
			// Only the option key is used, and it goes to the same handler as a resolution choice.
			promptEt.onTemplateOptionClicked = { _, _, _, optionKey -> onTemplateOptionSelected(optionKey) }
			// Returning false leaves touch handling to the EditText itself.
			promptEt.setOnTouchListener { _, _ -> false }

			generateVideoBtn.setOnClickListener { viewModel.handleEvent(EditorAction.OnGenerateClicked) }
			settingsBtn.setOnClickListener { openVideoOptions() }
			aiModelBtn.setOnClickListener { viewModel.handleEvent(EditorAction.OnAiModelClicked) }
			clearButton.setOnClickListener { binding!!.promptEt.text?.clear() }
			// The mic (VoicePromptClickListener case 0): ignored while recording; records into the prompt once the microphone is granted.
			voicePromptBtn.setOnClickListener {
				if (voicePromptBar.recorder.isRecording) return@setOnClickListener
				// With the permission held, recording starts at once; otherwise the request result
				// arrives in permissionLauncher.
				if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) startVoicePrompt()
				else permissionLauncher.launch("android.permission.RECORD_AUDIO")
			}
			// The confirmed recording goes to the transcription (EditChatStateHandler case 3).
			voicePromptBar.onConfirm = { file -> viewModel.handleEvent(EditorAction.TranscribeVoicePrompt(file)) }
			resumeOptionsContainer.setOnClickListener { openVideoOptions() }
			// Anything other than EXPANDED becomes EXPANDED, and EXPANDED goes back to NORMAL.
			expandButtonIv.setOnClickListener {
				updateExpandState(
					if (expandState == AnimatedHeightHost.SheetState.EXPANDED) {
						AnimatedHeightHost.SheetState.NORMAL
					} else {
						AnimatedHeightHost.SheetState.EXPANDED
					}
				)
			}
			// Inline and floating cards call the same toggles, so both copies act alike; the frame
			// observers below keep their clear icons in step.
			startFrameCard.setOnClickListener { toggleStartFrame(activated = true) }
			clearStartFrameIv.setOnClickListener { toggleStartFrame(activated = false) }
			endFrameCard.setOnClickListener { toggleEndFrame(activated = true) }
			clearEndFrameIv.setOnClickListener { toggleEndFrame(activated = false) }
			floatingStartFrameCard.setOnClickListener { toggleStartFrame(activated = true) }
			floatingClearStartFrameIv.setOnClickListener { toggleStartFrame(activated = false) }
			floatingEndFrameCard.setOnClickListener { toggleEndFrame(activated = true) }
			floatingClearEndFrameIv.setOnClickListener { toggleEndFrame(activated = false) }

			// Drives the height changes of chatBox and swaps between the floating and inline frame
			// containers; its callback opens the element selector.
			transitionController =
				AnimatedHeightHost(chatBox, floatingFrameCardsContainer, frameCardsContainer, { openElementSelector() })
			// expandState starts as NORMAL, so on a first creation this returns at the equality
			// check; after a view recreation with EXPANDED retained, it returns the sheet to
			// NORMAL on the new controller.
			updateExpandState(AnimatedHeightHost.SheetState.NORMAL)
			// applyWindowInsets makes the insets listener above run again on every keyboard
			// change, keeping the bottom padding in step with the keyboard.
			layoutListener = root.addKeyboardVisibilityListener { isOpen ->
				applyWindowInsets()
				// The first commit's controller took this as its collapse callback: closing the
				// keyboard returns the sheet to NORMAL.
				if (!isOpen) updateExpandState(AnimatedHeightHost.SheetState.NORMAL)
			}

			val uiState = viewModel.uiStateFlow
			// Stores the limit and redraws the counter, since the counter needs both the limit and
			// the current text.
			FlowObserver.collect(uiState, viewLifecycleOwner, { it.maxPromptLength }) { maxLength ->
				maxPromptLength = maxLength
				updateCharCounter()
			}

			val minActiveState = Lifecycle.State.STARTED
			// The pickers the view model asks for, opened with this screen as their callbacks.
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.pickerRequest }, minActiveState) { request ->
				when (request) {
					is VideoGeneratorViewModel.PickerRequest.AiModels ->
						state.showAiModelSelector(request.modes, viewModel.state, this@VideoGeneratorFragment)
					is VideoGeneratorViewModel.PickerRequest.Length ->
						state.showTimeSelector(request.seconds, request.selected, this@VideoGeneratorFragment)
					is VideoGeneratorViewModel.PickerRequest.CameraMotion ->
						state.showCameraMotionSelector(request.motions, request.selected, this@VideoGeneratorFragment)
					// The plans request opens the subscriptions screen.
					VideoGeneratorViewModel.PickerRequest.Plans ->
						startActivity(com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity.callingIntent(requireContext()))
					is VideoGeneratorViewModel.PickerRequest.TrimVideo -> {
						val reference = request.reference
						VideoTrimSheet().apply {
							// The sheet gets the video URL and the maximum seconds, which default
							// to 0.0 when unknown; the chosen range comes back tagged with the
							// reference id.
							arguments = bundleOf(
								"arg_video_url" to reference.sourceUri.toString(),
								"arg_max_seconds" to (reference.maxDurationSeconds ?: 0.0)
							)
							rangeListener = { start, end ->
								viewModel.handleEvent(EditorAction.OnVideoReferenceTrimmed(reference.id, start, end))
							}
						}.show(childFragmentManager, "ttv_video_ref_trim")
					}
					is VideoGeneratorViewModel.PickerRequest.OpenCreation -> startActivity(
						com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
							.createIntent(requireContext(), request.creation.toDomainModel())
					)
					is VideoGeneratorViewModel.PickerRequest.Preview -> {
						val reference = request.reference
						// Prefers sourceUri and falls back to imageUri; only a video with a URL
						// opens the player, so an image preview opens nothing here.
						val url = (reference.sourceUri ?: reference.imageUri)?.toString()
						if (url != null && reference.isVideo) {
							startActivity(
								com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity
									.IntentBuilder.create(requireContext(), url)
							)
						}
					}
					// No pending request.
					null -> Unit
				}
				// Every non-null request is acknowledged, including a Preview that opened nothing.
				if (request != null) viewModel.handleEvent(EditorAction.PickerShown)
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.chatBoxLoading }, minActiveState) { isLoading ->
				binding!!.loadingContainer.isVisible = isLoading
			}
			// The history list shows the creations among the state's items (its option rows belong to the options sheet).
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.data.filterIsInstance<CreationView>() }, minActiveState) { history ->
				referenceAdapter.submitList(history)
			}
			// A validation or service error shows as a snackbar once, then is cleared.
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.error }, minActiveState) { error ->
				if (error != null) {
					showLayoutSnackbar(error)
					// Clearing emits a null error, which the check above ignores, so each error
					// shows once.
					viewModel.uiStateFlow.update { it.copy(error = null) }
				}
			}
			// The checked request opens the generated-video screen, which runs the generation.
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.navigateToVideoGenerated }, minActiveState) { request ->
				if (request != null) {
					// Passes the request as an extra, then reports the navigation so the view
					// model can drop the request.
					startActivity(android.content.Intent(requireContext(), com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity::class.java)
						.putExtra("freepik:video_options", request))
					viewModel.handleEvent(EditorAction.NavigationToVideoGeneratedCompleted)
				}
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.referenceImages }, minActiveState) { references ->
				characterAdapter.submitList(references)
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.shotChips }, minActiveState) { shots ->
				elementAdapter.submitList(shots)
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.showShotsBar }, minActiveState) { visible ->
				binding!!.shotsRecyclerView.isVisible = visible
				// Runs after the visibility change because updateFloatingFrames reads the
				// visibility of shotsRecyclerView and promptModeChip; the chip observer below does
				// the same.
				updateFloatingFrames()
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.showPromptModeSelector }, minActiveState) { visible ->
				binding!!.promptModeChip.isVisible = visible
				updateFloatingFrames()
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.promptModeLabel }, minActiveState) { modeLabel ->
				binding!!.promptModeChip.text = modeLabel
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.modelDisplayName }, minActiveState) { modelName ->
				binding!!.aiModelBtn.text = modelName
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.prompt }, minActiveState) { prompt ->
				val promptEt = binding!!.promptEt
				// Text already equal to the state is left alone, so edits that travel out through
				// the text callback and come back as state do not replace what the user is typing.
				if (promptEt.text?.toString() != prompt) {
					promptEt.setText(prompt)
				}
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isGeneratingVideo }, minActiveState) { generating ->
				isGenerating = generating
				binding!!.generateVideoLoadingPb.isVisible = generating
			}
			// The button is enabled only when the status view exists and is enabled; a null status
			// disables it.
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.generationButtonStatusView?.isEnabled == true }, minActiveState) { enabled ->
				binding!!.generateVideoBtn.isEnabled = enabled
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.startFrameUri != null }, minActiveState) { hasFrame ->
				hasStartFrame = hasFrame
				binding!!.clearStartFrameIv.isVisible = hasFrame
				binding!!.floatingClearStartFrameIv.isVisible = hasFrame
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.endFrameUri != null }, minActiveState) { hasFrame ->
				hasEndFrame = hasFrame
				binding!!.clearEndFrameIv.isVisible = hasFrame
				binding!!.floatingClearEndFrameIv.isVisible = hasFrame
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.showFrameCards }, minActiveState) { visible ->
				binding!!.frameCardsContainer.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isFloatingFrameCardsVisible }, minActiveState) { visible ->
				binding!!.floatingFrameCardsContainer.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.showEndFrameCard }, minActiveState) { supported ->
				binding!!.endFrameCard.isVisible = supported
				binding!!.floatingEndFrameCard.isVisible = supported
			}
			// Repeated emissions of the same value are no-ops because updateExpandState skips an
			// unchanged state.
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isExpanded }, minActiveState) { expanded ->
				updateExpandState(
					if (expanded) AnimatedHeightHost.SheetState.EXPANDED else AnimatedHeightHost.SheetState.NORMAL
				)
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.vendorCapacityWarning }, minActiveState) { warning ->
				binding!!.vendorCapacityWarningContainer.isVisible = warning != null
				binding!!.vendorCapacityWarningTv.text = warning
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.errorBottomSheet }, minActiveState) { error ->
				error?.let { showLayoutSnackbar(it) }
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.selectedVideoCount }, minActiveState) { count ->
				selectedVideoCount = count
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.shotCount }, minActiveState) { count ->
				shotCount = count
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isShotMode }, minActiveState) { shotMode ->
				isShotMode = shotMode
				binding!!.shotControlsContainer.isVisible = shotMode
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.shotDurationLabel }, minActiveState) { durationLabel ->
				binding!!.shotDurationChip.text = durationLabel
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.shotCameraLabel }, minActiveState) { cameraLabel ->
				binding!!.shotCameraChip.text = cameraLabel
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isShotFrameVisible }, minActiveState) { visible ->
				binding!!.shotFrameSlot.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.referenceImages.isNotEmpty() }, minActiveState) { visible ->
				binding!!.referencesRecyclerView.isVisible = visible
			}
			// Uses the same CreationView filter as the history list above, so the list is hidden
			// exactly when it would be empty.
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.data.any { item -> item is CreationView } }, minActiveState) { visible ->
				binding!!.historyRecyclerView.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.resumeOptions.isNotEmpty() }, minActiveState) { visible ->
				binding!!.resumeOptionsContainer.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { !it.prompt.isNullOrEmpty() }, minActiveState) { visible ->
				binding!!.clearButton.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isSettingsEnabled }, minActiveState) { enabled ->
				binding!!.settingsBtn.isEnabled = enabled
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isAiModelEnabled }, minActiveState) { enabled ->
				binding!!.aiModelBtn.isEnabled = enabled
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isPromptEnabled }, minActiveState) { enabled ->
				binding!!.promptEt.isEnabled = enabled
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.showStartFrameCard }, minActiveState) { supported ->
				binding!!.startFrameCard.isVisible = supported
				binding!!.floatingStartFrameCard.isVisible = supported
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isExpandVisible }, minActiveState) { visible ->
				binding!!.expandButtonIv.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isCreditsVisible }, minActiveState) { visible ->
				binding!!.userCredits.root.isVisible = visible
			}
			// One flag enables or disables all eight frame views, inline and floating alike.
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isFrameEditingEnabled }, minActiveState) { enabled ->
				binding!!.startFrameCard.isEnabled = enabled
				binding!!.endFrameCard.isEnabled = enabled
				binding!!.clearStartFrameIv.isEnabled = enabled
				binding!!.clearEndFrameIv.isEnabled = enabled
				binding!!.floatingStartFrameCard.isEnabled = enabled
				binding!!.floatingEndFrameCard.isEnabled = enabled
				binding!!.floatingClearStartFrameIv.isEnabled = enabled
				binding!!.floatingClearEndFrameIv.isEnabled = enabled
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isReferenceEditingEnabled }, minActiveState) { enabled ->
				binding!!.referencesRecyclerView.isEnabled = enabled
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isShotEditingEnabled }, minActiveState) { enabled ->
				binding!!.shotsRecyclerView.isEnabled = enabled
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isGlowVisible }, minActiveState) { visible ->
				binding!!.chatBoxGlow.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isToolbarVisible }, minActiveState) { visible ->
				binding!!.toolbar.isVisible = visible
			}
			FlowObserver.observe(uiState, viewLifecycleOwner, { it.isChatBoxVisible }, minActiveState) { visible ->
				binding!!.chatBox.isVisible = visible
			}

			chatBoxGlow.startGlow(300L)
			// Sent after every observer is registered, so state produced in response to the
			// fragment arguments reaches all of them.
			viewModel.handleEvent(EditorAction.UiReady(arguments))
		}
	}

	private fun initToolbar(view: View) {
		// Only an AppCompatActivity host gets the toolbar setup; any other host leaves it as
		// inflated.
		val activity = requireActivity() as? androidx.appcompat.app.AppCompatActivity ?: return
		ActivityTransitions.setupToolbar(activity, binding!!.toolbar, null, 0)
	}

	/**
	 * Applies a sheet state once. With an unchanged state or no view it returns without touching
	 * expandState. Otherwise it stores the state, shows the prompt shadow in every state except
	 * EXPANDED, and passes the new and previous states to the controller. For example, going from
	 * NORMAL to EXPANDED hides the shadow and gives the controller (EXPANDED, NORMAL).
	 */
	fun updateExpandState(state: AnimatedHeightHost.SheetState) {
		val previousState = expandState

		if (previousState == state) {
			return
		}

		val binding = binding ?: return
		expandState = state

		val showShadow = state != AnimatedHeightHost.SheetState.EXPANDED
		binding.promptShadow.isVisible = showShadow

		transitionController?.onSheetStateChanged(state, previousState)
	}

	private fun applyWindowInsets() {
		// Asks for a new insets pass, which runs the chatBox listener again and recomputes its
		// bottom padding.
		ViewCompat.requestApplyInsets(binding!!.root)
	}

	/**
	 * Opens the gallery with a limit set by what is already attached. For videos the free slots
	 * are the batch size minus the selected videos, raised to at least 1: batch 4 with 3 selected
	 * gives 1, and 4 selected gives 0, raised to 1. Each picked video is sent as its own event.
	 * For images the limit is the total minus the current images, clamped at 0: a total of 5 with
	 * 7 attached gives 0. All picked images go in one event.
	 */
	private fun addReference(type: GalleryType) {
		if (type == GalleryType.Video) {
			val videoSlots = viewModel.getBatchSize() - selectedVideoCount
			val maxSelectable = if (videoSlots < 1) {
				1
			} else {
				videoSlots
			}
			state.showImageMetadataSheet(
				selectedId = resourceManager.getString(R.string.add_reference),
				galleryType = GalleryType.Video,
				maxImages = maxSelectable,
				onImageMetaDataChangeListener = { videos: List<ImageMetadata> -> videos.forEach { video -> viewModel.handleEvent(EditorAction.OnAddVideoReference(video)) } }
			)
			return
		}
		val viewModel = viewModel
		val selectedImages = viewModel.state.clip.references.references?.images ?: emptyList()
		val available = (viewModel.getTotalImageCount() - selectedImages.size).coerceAtLeast(0)
		state.showImageMetadataSheet(
			selectedId = resourceManager.getString(R.string.add_reference),
			galleryType = GalleryType.All,
			maxImages = available,
			onImageMetaDataChangeListener = { images: List<ImageMetadata> -> viewModel.handleEvent(EditorAction.OnAddReferenceFrames(ArrayList(images))) }
		)
	}

	/**
	 * Activating opens a single-image picker and sends the first pick's sourceUri, or null for an
	 * empty pick; deactivating sends null, which the view model receives as a cleared end frame.
	 * toggleStartFrame works the same way for the start frame.
	 */
	private fun toggleEndFrame(activated: Boolean) {
		if (activated) {
			val title = resourceManager.getString(R.string.end_frame)
			state.showImageMetadataSheet(
				selectedId = title,
				galleryType = GalleryType.All,
				maxImages = 1,
				onImageMetaDataChangeListener = { images: List<ImageMetadata> -> viewModel.handleEvent(EditorAction.OnEndFramePicked(images.firstOrNull()?.sourceUri)) }
			)
			return
		}
		viewModel.handleEvent(EditorAction.OnEndFramePicked(null))
	}

	private fun toggleStartFrame(activated: Boolean) {
		if (activated) {
			val title = resourceManager.getString(R.string.start_frame)
			state.showImageMetadataSheet(
				selectedId = title,
				galleryType = GalleryType.All,
				maxImages = 1,
				onImageMetaDataChangeListener = { images: List<ImageMetadata> -> viewModel.handleEvent(EditorAction.OnStartFramePicked(images.firstOrNull()?.sourceUri)) }
			)
			return
		}
		viewModel.handleEvent(EditorAction.OnStartFramePicked(null))
	}

	private fun openAudioPicker() {
		val viewModel = viewModel
		val maxAudioCount = viewModel.getAudioChannels()
		val audioReferences = viewModel.state.clip.references.references?.audios

		if ((audioReferences ?: emptyList()).size >= maxAudioCount) {
			viewModel.uiStateFlow.update { prev ->
				prev.copy(
					errorBottomSheet = resourceManager.getQuantityString(
						R.plurals.audio_reference_limit_reached,
						maxAudioCount,
						maxAudioCount
					)
				)
			}
			return
		}

		val sheet = AudioReferencePickerFragment()
		sheet.onUriPicked = { uri -> viewModel.handleEvent(EditorAction.OnAddAudioReference(uri)) }
		sheet.onAudioPicked = { url, previewUrl, creationId, duration ->
			viewModel.handleEvent(EditorAction.OnAddAudioReferenceFromCreation(url, previewUrl, creationId, duration))
		}
		sheet.show(childFragmentManager, "AudioReferencePickerModalFragment")
	}

	/**
	 * Passes the current selection and the limit as arguments and shows the sheet on the
	 * navigator's fragment manager, not childFragmentManager; each selection change is sent as one
	 * event.
	 */
	private fun openCharacterSelector() {
		val navigator = state
		val selected = viewModel.getAttachmentSelection()
		val maxSelection = viewModel.getCharacterLimit()
		val fragmentManager = navigator.fragmentManager
		val sheet = CharacterSelectorBottomSheet()
		sheet.arguments = Bundle().apply {
			putParcelableArrayList("freepik:selected_characters", ArrayList(selected))
			putInt("freepik:max_selection", maxSelection)
		}
		sheet.onSelectionChanged = { characters -> viewModel.handleEvent(EditorAction.OnCharacterReferencesSelected(characters)) }
		sheet.show(fragmentManager, "CharacterSelectorBottomFragment")
	}

	/**
	 * Reached through the AnimatedHeightHost callback and works like openCharacterSelector, but
	 * for product references and their limit.
	 */
	private fun openElementSelector() {
		val navigator = state
		val selected = viewModel.getProductSelection()
		val maxSelection = viewModel.getProductLimit()
		val fragmentManager = navigator.fragmentManager
		val sheet = ElementsFragment()
		sheet.arguments = Bundle().apply {
			putParcelableArrayList("freepik:selected_products", ArrayList(selected))
			putInt("freepik:max_selection", maxSelection)
		}
		sheet.onSelectionChanged = { products -> viewModel.handleEvent(EditorAction.OnProductReferencesSelected(products)) }
		sheet.show(fragmentManager, "ElementSelectorBottomFragment")
	}

	/**
	 * Needs a live binding, so it only works between onCreateView and onDestroyView.
	 */
	fun showLayoutSnackbar(message: String) {
		binding!!.rootContainer.showSnackbar(message)
	}

	/**
	 * The sheet receives the view model state and the current vendor warning at open time; a model
	 * change made there comes back as OptionsChanged.
	 */
	private fun openVideoOptions() {
		val navigator = state
		val options = viewModel.state
		val vendorWarning = viewModel.uiStateFlow.value.vendorCapacityWarning
		val fragmentManager = navigator.fragmentManager
		val sheet = VideoGenerationOptionsFragment()
		sheet.arguments = bundleOf(
			"freepik:video_options" to options,
			"freepik:vendor_capacity_warning" to vendorWarning
		)
		sheet.onModelChanged = { details: CreationDetails ->
			viewModel.handleEvent(VideoGeneratorViewModel.EditorAction.OptionsChanged(details))
		}
		sheet.show(fragmentManager, "VideoGenerationOptionsModalBottomFragment")
	}

	// The shots bar stays visible while either the shots list or the prompt mode chip is shown
	fun updateFloatingFrames() {
		// INVISIBLE counts as hidden as well: the container goes GONE only when neither the list
		// nor the chip is VISIBLE, so a visible chip alone keeps the bar shown.
		if (binding!!.shotsRecyclerView.visibility != View.VISIBLE
			&& binding!!.promptModeChip.visibility != View.VISIBLE
		) {
			binding!!.shotsBarContainer.visibility = View.GONE
			return
		}
		binding!!.shotsBarContainer.visibility = View.VISIBLE
	}

	private fun updateCharCounter() {
		val maxLength = maxPromptLength ?: return
		val currentLength = binding!!.promptEt.text?.length ?: 0
		// For example, 42 characters with a limit of 500 shows "42/500".
		binding!!.shotCharCounterTv.text = "$currentLength/$maxLength"
	}

	override fun onStyleSelected(style: String) {
		viewModel.handleEvent(EditorAction.OnStyleChanged(style))
	}

	fun onPromptTextChanged(text: String) {
		// In multi-shot mode the prompt field holds the selected shot's prompt.
		val clip = viewModel.state.clip
		// Both conditions are needed: a multi-shot clip with no shots falls back to UpdatePrompt.
		if (clip.isMultishot && clip.shots.isNotEmpty()) {
			viewModel.handleEvent(EditorAction.OnShotPromptChanged(shotId = clip.activeShot.id, prompt = text))
		} else {
			viewModel.handleEvent(EditorAction.UpdatePrompt(text))
		}
	}

	/**
	 * Time-unit choices go through the same pending-key logic as duration choices.
	 */
	override fun onTimeUnitSelected(timeUnit: Int) = onMentionSelected(timeUnit)

	/**
	 * Takes the pending key and clears it in one step, so only the first selection after a chip
	 * click targets that shot. A duration chip click on shot "s2" leads to
	 * OnShotDurationChanged("s2", index), while a selection with no pending key changes the clip
	 * length.
	 */
	fun onMentionSelected(index: Int) {
		val key = pendingMentionTag.also { pendingMentionTag = null }
		if (key != null) {
			viewModel.handleEvent(EditorAction.OnShotDurationChanged(key, index))
		} else {
			viewModel.handleEvent(EditorAction.OnLengthChanged(index))
		}
	}

	/**
	 * Resolution choices and template option keys both end in OnResolutionChanged.
	 */
	override fun onResolutionSelected(resolution: String) = onTemplateOptionSelected(resolution)

	fun onTemplateOptionSelected(option: String) {
		viewModel.handleEvent(EditorAction.OnResolutionChanged(option))
	}

	override fun onDurationSelected(config: DurationConfig) {
		viewModel.handleEvent(EditorAction.OnTimeRangeChanged(config))
	}

	/**
	 * Mirrors onMentionSelected: a camera chip click targets its stored shot once, and any other
	 * choice sets the clip's camera motion.
	 */
	override fun onCameraMotionSelected(motion: CameraMotionView) {
		val key = pendingTemplateTag.also { pendingTemplateTag = null }
		if (key != null) {
			viewModel.handleEvent(EditorAction.OnShotCameraMotionChanged(key, motion))
		} else {
			viewModel.handleEvent(EditorAction.UpdateCameraMotion(motion))
		}
	}

	override fun onApiModelSelected(item: ChatResult) {
		viewModel.handleEvent(EditorAction.OnApiModelChanged(item))
	}
}
