/*
 * A full-screen sheet where the user edits chips for a video-edit chat before starting it.
 * onViewCreated wires the buttons, then collects slices of the view model's state while the view
 * is started, and last dispatches Load with the use case from the arguments. OK stays disabled
 * until the items differ from initialItems; pressing it logs events, dismisses the sheet and opens
 * VideoEditChatActivity. Every analytics event goes through logChatEvent, which needs the context
 * captured in onCreate.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.databinding.FragmentVideoEditChatConfiguratorBinding
import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity
import com.google.firebase.analytics.FirebaseAnalytics

class VideoEditChatConfiguratorFragment : ComponentFragmentBase() {

    private val viewModel: VideoEditChatViewModel by viewModels()
    private var binding: FragmentVideoEditChatConfiguratorBinding? = null
    
    /**
     * Becomes true the first time a non-empty chips list is rendered and is never reset; it is
     * reported as the loaded flag on close.
     */
    private var isLoaded: Boolean = false
    private var hasSubmitted: Boolean = false

    private val adapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(ChipsAdapterDelegate(onItemClick = ::onItemClick))
            .build()
    }

    private var viewSpec: ChatNavigator? = null
    private var analytics: AppContextHolder3? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
        // Wraps the application context, not the fragment's, for the analytics helpers below.
        analytics = AppContextHolder3(requireContext().applicationContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentVideoEditChatConfiguratorBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared when the view goes; later reads of binding use checkNotNull and come only from
        // view callbacks and collectors registered on viewLifecycleOwner.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(checkNotNull(binding)) {
            closeButton.setOnClickListener {
                pushChatClose(analytics, isLoaded)
                dismissSheet()
            }
            // Disabled until the change collector below sees edited items.
            okButton.isEnabled = false
            // Analytics are pushed before navigating back, while the fragment is still attached.
            // The sheet closes, then the chat opens on the sheet's use case while there is a context
            // (ChatStartClickListener case 0).
            okButton.setOnClickListener {
                pushChatStart(analytics)
                chipsSubmit(analytics)
                hasSubmitted = true
                dismissSheet()
                context?.let { it.startActivity(VideoEditChatActivity.createIntent(it, viewModel.useCase)) }
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = this@VideoEditChatConfiguratorFragment.adapter
            }
        }
        val state = viewModel.state
        state.collectWhenStarted(viewLifecycleOwner, VideoEditState::items) { items ->
            adapter.submitList(items)
        }
        state.collectMapped(viewLifecycleOwner, VideoEditState::error, Lifecycle.State.STARTED) { error ->
            // Only a load error is reported; the initial null is no error.
            if (error != null) pushAIScreenGetWebPageError(analytics)
        }
        state.collectMapped(
            viewLifecycleOwner,
            VideoEditState::chips,
            Lifecycle.State.STARTED,
            ::renderChips
        )
        // Items are compared with equals: after an EditChip alters one item the lists differ and
        // OK is enabled, and editing it back to the original disables OK again.
        state.collectMapped(
            viewLifecycleOwner,
            { it.items != it.initialItems },
            Lifecycle.State.STARTED
        ) { isChanged ->
            checkNotNull(binding).okButton.isEnabled = isChanged
        }
        // Load receives null when there are no arguments or no parcelable under USE_CASE_PARAMS.
        viewModel.onAction(
            VideoEditChatViewModel.Action.Load(arguments?.let { BundleCompat.getParcelable(it, USE_CASE_PARAMS, UseCaseView::class.java) })
        )
    }

    private fun onItemClick(item: CustomChipsItem) {
        viewModel.onAction(VideoEditChatViewModel.Action.EditChip(item))
    }

    private fun renderChips(chips: List<CustomChipsItem>) {
        with(checkNotNull(binding)) {
            // An empty list is treated as still loading, so the progress indicator takes the
            // list's place.
            progressIndicator.isVisible = chips.isEmpty()
            recyclerView.isVisible = chips.isNotEmpty()
        }
        with(chips) {
            // The shown event is logged for each non-empty chips value delivered, not only the
            // first.
            if (this.isNotEmpty()) {
                isLoaded = true
                pushAiChatScreenShown(analytics)
            }
        }

    }

    companion object {

        /**
         * Argument key for the UseCaseView passed to Load.
         */
        const val USE_CASE_PARAMS = "freepik:use_case_params"
    }
}

/** Logs one configurator event when the screen has an analytics context; none, nothing is logged. */
private fun logChatEvent(analytics: AppContextHolder3?, name: String, params: Bundle = Bundle()) {
    val context = analytics?.context ?: return
    FirebaseAnalytics.getInstance(context).logEvent(name, params)
}

/**
 * The close event records whether chips had loaded before the user closed.
 */
private fun pushChatClose(analytics: AppContextHolder3?, isLoaded: Boolean) =
    logChatEvent(analytics, "chat_close", Bundle().apply { putBoolean("loaded", isLoaded) })

/**
 * Each of these helpers logs one fixed event name with an empty bundle.
 */
private fun pushChatStart(analytics: AppContextHolder3?) = logChatEvent(analytics, "chat_start")

private fun chipsSubmit(analytics: AppContextHolder3?) = logChatEvent(analytics, "chips_submit")

private fun pushAIScreenGetWebPageError(analytics: AppContextHolder3?) = logChatEvent(analytics, "ai_screen_get_web_page_error")

private fun pushAiChatScreenShown(analytics: AppContextHolder3?) = logChatEvent(analytics, "ai_chat_screen_shown")
