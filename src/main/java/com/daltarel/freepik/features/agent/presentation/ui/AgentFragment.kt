/*
 * Runs the agent chat screen: it binds the inflated layout by hand, turns every user action into
 * an AgentIntent sent to AgentViewModel, and redraws the message list, input bar and model icon
 * from the view model's screenState, agentItemsState, models and uiEventFlow. The binding exists
 * only between onCreateView and onDestroyView, so helpers that read it with !! must run inside
 * that window, while the collectors and the scroll listener read it with ?. and skip when it is
 * gone. Lifecycle calls come in pairs: onStart registers the network callback and onStop
 * unregisters it and reports ScreenHidden, onResume asks for Reconnect, and onPause stops audio
 * and throws away any recording in progress. Launch extras on the activity intent are read once in
 * onViewCreated, after UiReady, and then removed.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.datasource.cache.CacheDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel.AgentIntent
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoiceWaveformView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.AgentAssistantMessageAdapter
import unnamed.AgentInputBinding
import unnamed.AgentToolRowAdapter
import unnamed.AgentToolRowItem
import unnamed.AgentUserMessageBinder
import unnamed.AgentWorkingAdapter
import unnamed.AgentWorkingItem
import unnamed.ChatItemBuilder
import unnamed.ClickData
import unnamed.AgentModel
import unnamed.AgentModelPickerSheetBinding
import unnamed.AgentState
import unnamed.AudioPlayerHolder
import unnamed.AgentLaunch
import unnamed.NetworkConnectivityManager
import unnamed.ComposeVideoPlayerFactory
import unnamed.DialogNavigator
import unnamed.EditorPreferences
import unnamed.FragmentAgentBinding
import unnamed.FramePickerModal
import unnamed.GalleryType
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata
import android.view.ViewTreeObserver
import unnamed.SuggestionsAdapter
import unnamed.VoiceRecorder
import unnamed.addKeyboardVisibilityListener

/**
 * The fragment keeps only view wiring and voice-recording state; the conversation, the selected
 * model and the busy and stopping flags are read from the view model each time they are needed.
 */
@AndroidEntryPoint
class AgentFragment : Fragment() {
    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    @Inject
    lateinit var navigator: DialogNavigator

    @Inject
    lateinit var editorPreferences: EditorPreferences

    /**
     * One cache factory is shared by the creations adapter, its preload manager and the audio
     * player holder, so they all read from the same media cache.
     */
    @Inject
    lateinit var composeCacheDataSourceFactory: CacheDataSource.Factory

    @Inject
    lateinit var composePlayerFactory: ComposeVideoPlayerFactory

    /**
     * Registered in onStart and unregistered in onStop, and also handed to the audio player
     * holder.
     */
    @Inject
    lateinit var networkConnectivityManager: NetworkConnectivityManager

    /**
     * Scoped to this fragment and built through defaultViewModelProviderFactory above.
     */
    private val viewModel: AgentViewModel by viewModels()
    /**
     * Set at the end of onCreateView and cleared last in onDestroyView; callbacks that can outlive
     * the view must check it for null.
     */
    private var binding: FragmentAgentBinding? = null

    // The chat's rows, one delegate per item kind ChatItemBuilder makes for a conversation.
    private val messagesAdapter: CompositeAdapter by lazy {
        // Each delegate gets lambdas that turn row actions into intents. The cost delegate reads
        // autoApproveCost and upgradePrompt from the current state value each time it asks for
        // them, not from a captured copy. Approval names the tool in its GateReply, so a blank
        // toolName gives "Cost approved for generation. Proceed."
        CompositeAdapter(listOf(
            AgentUserMessageBinder({ viewModel.onIntent(AgentIntent.RetryFailedSend(it.messageId)) }, { viewModel.onIntent(AgentIntent.MessageCopied(it)) }),
            AgentAssistantMessageAdapter(), AgentToolRowAdapter(AgentToolRowItem::class.java), AgentWorkingAdapter(AgentWorkingItem::class.java),
            // The cost card of a generation waiting on the user (first commit's AgentAdapterFactory kind 0), its settled row
            // and the creations the agent shows (kind 1).
            unnamed.AgentCostDelegate(
                { viewModel.agentItemsState.value.autoApproveCost },
                { card -> viewModel.onIntent(AgentIntent.GateReply("Cost approved for ${card.toolName.ifBlank { "generation" }}. Proceed.")) },
                { on -> viewModel.onIntent(AgentIntent.SetAutoApprove(on)) },
                { viewModel.onIntent(AgentIntent.UpgradePlansClicked(null)) },
                { viewModel.agentItemsState.value.upgradePrompt },
                { viewModel.onIntent(AgentIntent.GateReply("Generation cancelled.")) },
            ),
            unnamed.AgentCostAdapter(unnamed.AgentCostResolvedItem::class.java),
            unnamed.AgentCreationsAdapter(composeCacheDataSourceFactory, unnamed.VideoPreloadManager(composeCacheDataSourceFactory),
                { url -> startActivity(com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity.IntentBuilder.create(requireContext(), url)) },
                { url -> unnamed.ShareMediaSheet().apply { arguments = androidx.core.os.bundleOf("freepik:share_uri" to android.net.Uri.parse(url)) }
                    .show(childFragmentManager, "ShareMediaBottomSheetDialogFragment") },
                { id -> viewModel.onIntent(AgentIntent.AddReference(id)) },
                { id -> viewModel.onIntent(AgentIntent.RetryCreation(id)) },
                { creation -> startActivity(android.content.Intent(requireContext(), com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity::class.java)
                    .putExtra("freepik:creation_identifier", creation.id)) },
            ),
        ))
    }
    /**
     * A tapped suggestion goes to viewModel.setInput; the prompt collector in onViewCreated then
     * writes it into the EditText.
     */
    private val referencesAdapter: SuggestionsAdapter by lazy { SuggestionsAdapter { viewModel.setInput(it) } }
    /**
     * Kept so onDestroyView can detach it from the view tree observer before the binding is
     * dropped.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // Voice recording
    private val voiceRecorder = VoiceRecorder()
    /**
     * Set from elapsedRealtime when recording starts; timerRunnable subtracts it to show the
     * elapsed seconds.
     */
    private var recordingStartTime = 0L
    /**
     * Activity Result launchers must be registered while the fragment is being created, so this is
     * a property initializer. A grant starts recording at once, and a denial does nothing.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) startRecording()
    }

    // Audio player state
    private val audioPlayerHolder: AudioPlayerHolder by lazy {
        // Uses the fragment's lifecycleScope rather than the view's, so its coroutines live until
        // the fragment itself is destroyed.
        AudioPlayerHolder(
            context = requireContext(),
            coroutineScope = lifecycleScope,
            cacheDataSourceFactory = composeCacheDataSourceFactory,
            networkConnectivityManager = networkConnectivityManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_agent, container, false)
        // id always holds the last id looked up, so the exception after the run block names the
        // view that was missing.
        var id = R.id.agentDailyLimitBanner
        // The labeled run returns null at the first view that is not found, and the elvis after it
        // turns that into a NullPointerException.
        val fragmentBinding = run missing@{
            val dailyLimitBanner = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@missing null
            id = R.id.agentEmptyState
            val emptyState = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@missing null
            id = R.id.agentEmptyTitleTv
            val emptyTitleTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing null
            id = R.id.agentInputInclude
            val inputView = ViewBindings.findChildViewById<View>(view, id) ?: return@missing null

            // The included input layout is searched under inputView with its own counter, so a
            // missing child of the include is reported with its own id.
            var inputId = R.id.agentAddBtn
            val input = run inputMissing@{
                val addBtn = ViewBindings.findChildViewById<ShapeableImageView>(inputView, inputId)
                    ?: return@inputMissing null
                // The include's root has to be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val inputRoot = inputView as ConstraintLayout
                inputId = R.id.agentInputClearBtn
                val inputClearBtn = ViewBindings.findChildViewById<ImageButton>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentInputEt
                val inputEt = ViewBindings.findChildViewById<TextInputEditText>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentMicBtn
                val micBtn = ViewBindings.findChildViewById<ShapeableImageView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentModeBtn
                val modeBtn = ViewBindings.findChildViewById<TextView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentModelPickerBtn
                val modelPickerBtn = ViewBindings.findChildViewById<ShapeableImageView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentRecordingCancelBtn
                val recordingCancelBtn = ViewBindings.findChildViewById<ShapeableImageView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentRecordingConfirmBtn
                val recordingConfirmBtn = ViewBindings.findChildViewById<ShapeableImageView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentRecordingGroup
                val recordingGroup = ViewBindings.findChildViewById<LinearLayout>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentRecordingTimeTv
                val recordingTimeTv = ViewBindings.findChildViewById<TextView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentRecordingWaveform
                val recordingWaveform = ViewBindings.findChildViewById<VoiceWaveformView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentSendBtn
                val sendBtn = ViewBindings.findChildViewById<ShapeableImageView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentStopProgress
                val stopProgress = ViewBindings.findChildViewById<CircularProgressIndicator>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentUnlimitedIcon
                val unlimitedIcon = ViewBindings.findChildViewById<ImageView>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentUnlimitedIndicator
                val unlimitedIndicator = ViewBindings.findChildViewById<LinearLayout>(inputView, inputId)
                    ?: return@inputMissing null
                inputId = R.id.agentUnlimitedStateTv
                val unlimitedStateTv = ViewBindings.findChildViewById<TextView>(inputView, inputId)
                    ?: return@inputMissing null
                AgentInputBinding(
                    inputRoot, addBtn, inputRoot, inputClearBtn, inputEt, micBtn, modeBtn, modelPickerBtn,
                    recordingCancelBtn, recordingConfirmBtn, recordingGroup, recordingTimeTv, recordingWaveform,
                    sendBtn, stopProgress, unlimitedIcon, unlimitedIndicator, unlimitedStateTv
                )
            } ?: throw NullPointerException(
                "Missing required view with ID: " + inputView.resources.getResourceName(inputId)
            )

            id = R.id.agentMessagesRv
            val messagesRv = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing null
            id = R.id.agentReferencesRv
            val referencesRv = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missing null
            // The inflated root has to be a ConstraintLayout; it fills both the first and the
            // eighth constructor slot, just as inputRoot fills two slots of AgentInputBinding.
            val rootLayout = view as ConstraintLayout
            id = R.id.agentScrollToBottomFab
            val scrollToBottomFab = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
                ?: return@missing null
            id = R.id.agentSessionSkeleton
            val sessionSkeleton = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, id)
                ?: return@missing null
            id = R.id.agentToolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return@missing null
            FragmentAgentBinding(
                rootLayout, dailyLimitBanner, emptyState, emptyTitleTv, input, messagesRv, referencesRv,
                rootLayout, scrollToBottomFab, sessionSkeleton, toolbar
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = fragmentBinding
        return fragmentBinding.root
    }

    /**
     * The order matters: the keyboard listener and the player are torn down while binding is still
     * set, and binding is cleared only after the adapters are detached.
     */
    override fun onDestroyView() {
        layoutListener?.let {
            // This needs the binding to reach the view tree, which is why it comes before binding
            // = null.
            binding!!.root.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        // `audioPlayerHolder` is lazy. If it was never used, reading it here creates it, so this
        // must happen while the fragment is still attached.
        val player = audioPlayerHolder
        // Stops playback, removes the listener before release so no callbacks arrive during it,
        // drops the player reference and cancels the progress updater.
        player.stop()
        player.exoPlayer?.let {
            it.removeListener(player.playerListener)
            it.release()
        }
        player.exoPlayer = null
        player.progressUpdater.cancel()
        // The adapters are fragment-scoped and outlive the view. Detaching them here keeps them from
        // holding on to the destroyed RecyclerViews.
        binding!!.messagesRv.adapter = null
        binding!!.referencesRv.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * A recording still running when the screen pauses is stopped and never transcribed; only the
     * confirm button sends TranscribeVoice.
     */
    override fun onPause() {
        audioPlayerHolder.stop()
        if (voiceRecorder.isRecording) {
            voiceRecorder.stop()
            setRecordingMode(false)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one after onViewCreated.
        viewModel.onIntent(AgentIntent.Reconnect)
    }

    override fun onStart() {
        super.onStart()
        networkConnectivityManager.registerNetworkCallback()
    }

    override fun onStop() {
        // ScreenHidden is reported before the network callback is removed.
        viewModel.onIntent(AgentIntent.ScreenHidden)
        networkConnectivityManager.unregisterNetworkCallback()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputRoot = binding!!.input.root
        // The layout's own bottom padding is captured once. Each insets pass adds the current
        // inset to this base instead of to the last padding, so values never pile up: with a base
        // of 8 px, an inset of 300 gives 308, and a later inset of 0 gives 8 again.
        val paddingBottom = inputRoot.paddingBottom
        // Keeps the input bar above the keyboard and the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.rootLayout) { _, insets ->
            val bottomInset = insets.getInsets(
                WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()
            ).bottom
            inputRoot.updatePadding(bottom = paddingBottom + bottomInset)
            // The insets are returned without being consumed, so child views still receive them.
            insets
        }

        val b = binding!!
        b.messagesRv.layoutManager = LinearLayoutManager(requireContext())
        b.messagesRv.adapter = messagesAdapter
        // With no item animator, rows change without animation when the list is rebuilt on each
        // state emission.
        b.messagesRv.itemAnimator = null
        b.messagesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll callbacks can arrive after the view is destroyed, and isAtBottom reads
                // the binding with !!, so this returns early instead.
                val current = binding ?: return
                current.scrollToBottomFab.isVisible = !isAtBottom()
            }
        })
        b.referencesRv.adapter = referencesAdapter

        // Going through the dispatcher lets any registered back callbacks handle the navigation
        // first.
        b.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        b.toolbar.inflateMenu(R.menu.menu_agent)
        // mutate() gives this icon its own drawable state, so the tint does not reach other users
        // of the same drawable.
        val menuIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_more)?.mutate()
        menuIcon?.setTint(requireContext().getColor(R.color.mc_text_foreground_1))
        b.toolbar.overflowIcon = menuIcon
        b.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_chat_history -> { viewModel.onIntent(AgentIntent.OpenHistory); true }
                R.id.action_top_up_credits -> { viewModel.onIntent(AgentIntent.TopUpCredits); true }
                R.id.action_options -> { showOptionsSheet(); true }
                else -> false
            }
        }

        b.scrollToBottomFab.setOnClickListener { scrollToLatest() }

        val input = b.input
        val inputEt = input.inputEt
        // The one button both sends and stops; isBusy decides which of the two a tap does.
        input.sendBtn.setOnClickListener {
            if (viewModel.screenState.value.isBusy) {
                viewModel.onIntent(AgentIntent.StopAgent)
            } else {
                // Sends the raw text. While idle, updateSendState keeps the button disabled unless
                // canSend is set and the text is not blank.
                viewModel.onIntent(AgentIntent.SendMessage(input.inputEt.text?.toString().orEmpty()))
            }
        }
        input.modelPickerBtn.setOnClickListener {
            // A new dialog is built on each tap, and the empty query lists every model.
            val dialog = BottomSheetDialog(requireContext())
            val sheet = AgentModelPickerSheetBinding.inflate(layoutInflater)
            dialog.setContentView(sheet.root)
            populateModelRows(sheet, dialog, "")
            dialog.show()
        }
        input.modeBtn.setOnClickListener { showOptionsSheet() }
        input.unlimitedIndicator.setOnClickListener { showOptionsSheet() }
        input.micBtn.setOnClickListener {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                startRecording()
            } else {
                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        // Cancel stops the recorder without sending anything to the view model.
        input.recordingCancelBtn.setOnClickListener {
            voiceRecorder.stop()
            setRecordingMode(false)
        }
        // The recorder is stopped before its file is handed on, and nothing is transcribed when
        // outputFile is null.
        input.recordingConfirmBtn.setOnClickListener {
            voiceRecorder.stop()
            setRecordingMode(false)
            voiceRecorder.outputFile?.let { viewModel.onIntent(AgentIntent.TranscribeVoice(it)) }
        }
        input.addBtn.setOnClickListener {
            // The picker is limited to the references still allowed, and each picked item is sent
            // as its own intent.
            showFramePicker(viewModel.screenState.value.remainingReferences) { picked ->
                // A creation is referenced by its identifier; an image from the device is uploaded.
                val identifier = picked.identifier ?: picked.creationId?.toString()
                // For example, no identifier and creationId 42 gives AddReference("42"); when both
                // are null the item's sourceUri is added as a local reference.
                viewModel.onIntent(
                    if (identifier != null) AgentIntent.AddReference(identifier)
                    else AgentIntent.AddLocalReference(picked.sourceUri)
                )
            }
        }
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // The send button and the clear button both follow the text, and the clear button also
            // stays hidden while recording.
            override fun afterTextChanged(s: Editable?) {
                updateSendState()
                updateClearButton(voiceRecorder.isRecording)
            }
        })
        // Clearing the text fires the watcher, which hides the clear button and disables send.
        input.inputClearBtn.setOnClickListener { input.inputEt.text = null }

        // Drops the input focus once the keyboard is hidden
        layoutListener = inputEt.addKeyboardVisibilityListener { visible ->
            if (!visible) input.inputEt.clearFocus()
        }

        // These collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed and a new view starts new ones.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenState.collect { state ->
                updateSendState()
                updateModelIcon(state)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The whole item list is rebuilt from messages, resolved creations and the streaming
            // flag on every emission.
            viewModel.agentItemsState.collect { ui ->
                messagesAdapter.addDataToList(ChatItemBuilder.buildItems(ui.messages, ui.resolvedCreations, ui.isStreaming, false))
                binding?.emptyState?.isVisible = ui.showEmptyState
                binding?.dailyLimitBanner?.isVisible = ui.dailyLimit != null
            }
        }
        // A text the view model puts in the composer (a tapped suggestion, a transcribed recording) is written
        // into the input once, when it changes, so later typing is not overwritten.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.agentItemsState.map { it.prompt }.distinctUntilChanged().collect { text ->
                val inputEt = binding?.input?.inputEt ?: return@collect
                // A null prompt leaves the input alone, and matching text is skipped so the cursor
                // is not moved; otherwise the cursor goes to the end of the new text.
                if (text != null && text != inputEt.text?.toString()) {
                    inputEt.setText(text)
                    inputEt.setSelection(text.length)
                }
            }
        }
        // The model icon follows the loaded models too.
        viewLifecycleOwner.lifecycleScope.launch {
            // The icon depends on both the selected id and the model list, so an emission from
            // either flow refreshes it.
            viewModel.models.collect { updateModelIcon(viewModel.screenState.value) }
        }

        // The history sheet hands back the conversation picked there.
        childFragmentManager.setFragmentResultListener("agentHistorySheet.open", viewLifecycleOwner) { _, result ->
            result.getString("sessionId")?.let { viewModel.onIntent(AgentIntent.OpenSession(it)) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiEventFlow.collect { event ->
                if (event == ClickData.OpenHistory && childFragmentManager.findFragmentByTag("AgentHistorySheet") == null) {
                    AgentHistorySheet().show(childFragmentManager, "AgentHistorySheet")
                }
                // The top-up opens the credits as the host's own credits entry does.
                if (event == ClickData.TopUpCredits) {
                    (activity as? com.daltarel.freepik.features.host.presentation.ui.MainActivity)?.let { it.appRouter.openCredits(it) }
                }
            }
        }

        // UiReady is sent before any session or launch extra is processed, so OpenSession and
        // Launch always follow it.
        viewModel.onIntent(AgentIntent.UiReady)
        val sessionIntent = requireActivity().intent
        if (sessionIntent != null) {
            val sessionId = sessionIntent.getStringExtra("extra_agent_session_id")
            if (sessionId != null) {
                // The extra is removed from the activity's intent, so a recreated fragment reading
                // the same intent does not open the session again.
                requireActivity().intent.removeExtra("extra_agent_session_id")
                viewModel.onIntent(AgentIntent.OpenSession(sessionId))
            }
        }
        val actionReintent = requireActivity().intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra_agent_launch", AgentLaunch::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("extra_agent_launch") as? AgentLaunch
            }
        }
        if (actionReintent != null) {
            // The extra is removed even after a restore, but Launch is dispatched only on a fresh
            // start, so recreation never replays it.
            requireActivity().intent.removeExtra("extra_agent_launch")
            if (savedInstanceState == null) {
                viewModel.onIntent(AgentIntent.Launch(actionReintent))
            }
        }
    }

    /**
     * Matches case-insensitive substrings of the provider or the id, and the first branch that
     * matches wins. A model whose provider matches the first branch and whose id matches the
     * second gets the first icon; one that matches none gets the generic stars icon.
     */
    private fun modelIconRes(model: AgentModel): Int {
        val provider = model.provider
        val id = model.id
        return when {
            provider.contains("google", true) || id.contains("gemini", true) -> R.drawable.ic_model_gemini
            provider.contains("anthropic", true) || id.contains("claude", true) -> R.drawable.ic_model_claude
            provider.contains("openai", true) || id.contains("gpt", true) -> R.drawable.ic_model_openai
            else -> R.drawable.ic_ai_stars
        }
    }

    /** Fills the model sheet with the models whose name or provider matches [query]. */
    private fun populateModelRows(sheet: AgentModelPickerSheetBinding, dialog: BottomSheetDialog, query: String) {
        // A null model list counts as empty, which leaves the sheet with no rows.
        val models = viewModel.models.value ?: emptyList()
        val filtered = models.filter {
            // A blank query keeps every model; otherwise the display name or the provider must
            // contain it, ignoring case, and the id is not checked.
            query.isBlank() || it.displayName.contains(query, true) || it.provider.contains(query, true)
        }
        val selectedId = viewModel.screenState.value.selectedModelId
        val rows = sheet.modelRowsContainer
        // Old rows are removed so that repeated calls rebuild the list instead of adding to it.
        rows.removeAllViews()
        val inflater = layoutInflater
        for (model in filtered) {
            // Inflated with the container for layout params but not attached; the row is added
            // only after all its views are found.
            val row = inflater.inflate(R.layout.item_agent_model_row, rows, false)
            var id = R.id.agentModelCheckIv
            // Returns false at the first missing child, leaving id set to it for the exception
            // below.
            val bound = run missing@{
                val checkIv = ViewBindings.findChildViewById<ImageView>(row, id) ?: return@missing false
                id = R.id.agentModelDefaultBadge
                val defaultBadge = ViewBindings.findChildViewById<TextView>(row, id) ?: return@missing false
                id = R.id.agentModelDescTv
                val descTv = ViewBindings.findChildViewById<TextView>(row, id) ?: return@missing false
                id = R.id.agentModelNameTv
                val nameTv = ViewBindings.findChildViewById<TextView>(row, id) ?: return@missing false
                id = R.id.agentModelProviderIv
                val providerIv = ViewBindings.findChildViewById<ImageView>(row, id) ?: return@missing false
                val rowLayout = row as LinearLayout
                val description = model.description
                providerIv.setImageResource(modelIconRes(model))
                nameTv.text = model.displayName
                defaultBadge.visibility = if (model.isDefault) View.VISIBLE else View.GONE
                descTv.visibility = if (description != null) View.VISIBLE else View.GONE
                descTv.text = description
                // Without a selection the default model is shown as selected
                val selected = if (selectedId != null) model.id == selectedId else model.isDefault
                // INVISIBLE keeps the check mark's space, so the names in selected and unselected
                // rows stay aligned.
                checkIv.visibility = if (selected) View.VISIBLE else View.INVISIBLE
                rowLayout.setBackgroundResource(
                    if (selected) R.drawable.bg_agent_model_row_selected else R.drawable.bg_agent_model_row
                )
                // A tap selects the model and closes the sheet; the rows are not redrawn.
                rowLayout.setOnClickListener {
                    viewModel.onIntent(AgentIntent.SelectModel(model.id))
                    dialog.dismiss()
                }
                rows.addView(rowLayout)
                true
            }
            if (!bound) {
                throw NullPointerException("Missing required view with ID: " + row.resources.getResourceName(id))
            }
        }
    }

    private fun showFramePicker(
        maxSelection: Int,
        selectedId: String? = null,
        onPicked: (ImageMetadata) -> Unit
    ) {
        val title = getString(R.string.agent_selector_picker_title)
        // selectedId, when given, becomes the only preselected item; the default null gives an
        // empty preselection.
        val picker = FramePickerModal.newInstance(
            title,
            GalleryType.Photo,
            numSelections = maxSelection,
            currentSelections = listOfNotNull(selectedId)
        )
        picker.onSelectionChanged = { items -> items.forEach(onPicked) }
        picker.show(childFragmentManager, "FramePickerModalFragment")
    }

    private fun updateClearButton(recording: Boolean) {
        val input = binding!!.input
        val text = input.inputEt.text
        // Hidden while recording or when the field is empty; a text of only spaces still shows it.
        input.inputClearBtn.visibility =
            if (!recording && text != null && text.length != 0) View.VISIBLE else View.GONE
    }

    /** Updates the send button: send arrow, stop icon while busy, or a progress ring while stopping. */
    private fun updateSendState() {
        // Example: idle, canSend true and text "  " leaves the button disabled; while busy it is
        // always enabled so the run can be stopped.
        val state = viewModel.screenState.value
        val text = binding!!.input.inputEt.text
        val inputTextNotBlank = text != null && !text.isBlank()
        // Stopping counts only while busy, so a stale isStopping flag after the run has ended
        // shows the send arrow again.
        val stopping = state.isBusy && state.isStopping
        val sendBtn = binding!!.input.sendBtn
        sendBtn.isEnabled = state.isBusy || (state.canSend && inputTextNotBlank)
        when {
            stopping -> {
                // The image is cleared so only the progress ring, made visible below, shows on the
                // button.
                sendBtn.setImageDrawable(null)
            }
            state.isBusy -> {
                sendBtn.setImageResource(R.drawable.ic_agent_stop)
            }
            else -> {
                sendBtn.setImageResource(R.drawable.ic_arrow_20)
            }
        }
        sendBtn.contentDescription = getString(
            when {
                stopping -> R.string.agent_stopping
                state.isBusy -> R.string.agent_stop
                else -> R.string.agent_send
            }
        )
        binding!!.input.stopProgress.visibility = if (stopping) View.VISIBLE else View.GONE
    }

    private fun setRecordingMode(recording: Boolean) {
        val input = binding!!.input
        val waveform = input.recordingWaveform
        input.recordingGroup.visibility = if (recording) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the input views' space in the layout while the
        // recording group is shown.
        val visibility = if (recording) View.INVISIBLE else View.VISIBLE
        for (view in listOf(
            input.inputEt, input.addBtn, input.modelPickerBtn, input.modeBtn, input.micBtn, input.sendBtn
        )) {
            view.visibility = visibility
        }
        updateClearButton(recording)
        // Any pending tick is removed first, so at most one timer loop runs; when recording ends
        // this is what stops it.
        waveform.removeCallbacks(timerRunnable)

        if (recording) {
            // Reset — don't show a waveform that already has the previous session's samples.
            waveform.samples.clear()
            waveform.invalidate()
            // Shows 0:00 straight away instead of waiting for the first tick.
            input.recordingTimeTv.text = String.format(Locale.getDefault(), "%d:%02d", 0, 0)
            // Starts the loop, which reposts itself every 100 ms while the recorder reports that
            // it is recording.
            waveform.post(timerRunnable)
        }
    }

    private fun scrollToLatest() {
        val count = messagesAdapter.itemCount
        // An empty list has no last position, so nothing is scrolled.
        if (count > 0) {
            binding!!.messagesRv.smoothScrollToPosition(count - 1)
        }
    }

    private fun isAtBottom(): Boolean {
        val rv = binding!!.messagesRv
        // A list that cannot scroll down any further is at the bottom. Otherwise the remaining
        // distance is the range minus extent plus offset: a range of 5000, an extent of 1800 and
        // an offset of 3000 leave 200 px, which still counts, while an offset of 2900 leaves 300
        // px and returns false.
        if (rv.canScrollVertically(1)) {
            // Within 200px of the bottom counts as "at bottom"
            if (rv.computeVerticalScrollRange() -
                (rv.computeVerticalScrollExtent() + rv.computeVerticalScrollOffset()) > 200
            ) {
                return false
            }
        }
        return true
    }

    private fun showOptionsSheet() {
        // Showing a dialog fragment after the state is saved would throw, and the tag check stops
        // the mode button and the unlimited indicator from opening two sheets.
        if (!childFragmentManager.isStateSaved &&
            childFragmentManager.findFragmentByTag("AgentOptionsModalFragment") == null
        ) {
            AgentOptionsSheet().show(childFragmentManager, "AgentOptionsModalFragment")
        }
    }

    private fun startRecording() {
        // Both the permission check and the recorder's start must succeed; if either fails, the UI
        // and the view model are left unchanged.
        if (voiceRecorder.hasPermission(requireContext()) && voiceRecorder.start(requireContext())) {
            viewModel.onIntent(AgentIntent.VoiceRecordingStarted)
            // The start time is set before recording mode is turned on, so the first tick measures
            // from it.
            recordingStartTime = SystemClock.elapsedRealtime()
            setRecordingMode(true)
        }
    }

    /**
     * Updates the model picker icon to match the selected model's provider,
     * falling back to the default model.
     */
    private fun updateModelIcon(state: AgentState) {
        val models = viewModel.models.value ?: emptyList()
        val modelPickerBtn = binding!!.input.modelPickerBtn
        // With no models loaded the picker button is hidden.
        modelPickerBtn.visibility = if (models.isNotEmpty()) View.VISIBLE else View.GONE
        // Falls back from the selected id to the default model, and to the generic icon if neither
        // is found.
        val model = models.firstOrNull { it.id == state.selectedModelId }
            ?: models.firstOrNull { it.isDefault }
        modelPickerBtn.setImageResource(if (model != null) modelIconRes(model) else R.drawable.ic_ai_stars)
    }

    // Redraws the waveform and the elapsed time every 100 ms while recording
    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (voiceRecorder.isRecording) {
                // Once the view is gone the loop ends without reposting.
                val input = binding?.input ?: return
                val waveform = input.recordingWaveform
                waveform.addSample(voiceRecorder.currentAmplitude())
                // For example, 125300 ms since the start gives 125 s, shown as "2:05".
                val elapsed = (SystemClock.elapsedRealtime() - recordingStartTime) / 1000L
                input.recordingTimeTv.text = String.format(
                    Locale.getDefault(),
                    "%d:%02d", elapsed / 60L, elapsed % 60L
                )
                waveform.postDelayed(this, 100L)
            }
        }
    }
}
