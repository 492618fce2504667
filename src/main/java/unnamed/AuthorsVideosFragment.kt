package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthorsVideosFragment : HiltFragmentBase8(), Refreshable {
    private var binding: ViewBindingHolder2? = null
    private var scrollTracker: AutoPlayScrollListener?  = null

    private val authorsVideosViewModel: AuthorsVideosViewModel by viewModels()

    lateinit var videoState: ActivityContextHolder

    /**
     * Delegates are keyed by view type 0, 1 and 2, and each listener holds this fragment, so the
     * adapter lives only as long as the fragment does.
     */
    private val adapter: DelegateAdapter2 = run {
        val delegates = SparseArray<AdapterDelegate<List<Item>>>()
        delegates.put(0,
            VideoResourceAdapter(
                PlayerListener(this, 1),
                DownloadListener(this, 0),
                StateObserver(this, 1),
                ConstantProvider(7)
            )
        )
        delegates.put(1, LoadingItemDelegateAdapter())
        delegates.put(2, GenericErrorDelegate(ErrorRetry(this, 5))
        )
        DelegateAdapter2(delegates)
    }

    companion object {
        /** The videos page of author [authorId]; the keys are the ones onCreate reads. */
        fun newInstance(authorId: Int, authorName: String) = AuthorsVideosFragment().apply {
            arguments = Bundle().apply {
                putInt("freepik:authorId", authorId)
                putString("freepik:authorName", authorName)
            }
        }
    }

    override fun onStoragePermissionGranted() {
        // Only makes sure the view model has been created
        authorsVideosViewModel
    }

    override fun onStoragePermissionDenied() {
        // Throws if called after onDestroyView, because binding is null once the view is gone.
        Snackbar.j(R.string.storage_permissions_denied_message, binding!!.root)
            .l(R.string.settings) { startActivity(AppSettings.newAppSettingsIntent(requireContext())) }
            .n()
    }

    /**
     * Does nothing while there is no pending job; a missing video or image URL is sent as an empty
     * string.
     */
    fun reportVideoState() {
        authorsVideosViewModel.pendingJob?.apply {
            videoState.reportVideo(
                id,
                null,
                ParcelableItem(id, ex1.h0(video)?.url.orEmpty()),
                ex1.h0(image)?.url.orEmpty(),
                if (premium) "premium" else "freemium",
            )
        }
    }

    /**
     * Cached adapter state is cleared and the page advanced before the current items are
     * republished, so the next load requests the following page.
     */
    override fun reloadItems() {
        adapter.cachedState = null
        authorsVideosViewModel.pageNumber++
        authorsVideosViewModel.updateItems(
            authorsVideosViewModel.tracker.copyItems(authorsVideosViewModel.state.value.items.orEmpty())
        )
        authorsVideosViewModel.loadAuthorVideos()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing author id reads as 0 and a missing name as an empty string.
        arguments?.apply {
            authorsVideosViewModel.requestedPage = getInt("freepik:authorId")
            authorsVideosViewModel.updateName(getString("freepik:authorName").orEmpty())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.authors_videos_fragment, container, false)
        .also { binding = ViewBindingHolder2.bind(it) }

    /**
     * The autoplay callback is removed while handler is still set; nulling the handler first would
     * leave it able to fire against a destroyed view.
     */
    override fun onDestroyView()  {
        super.onDestroyView()

        scrollTracker?.apply {
            recyclerView?.removeOnScrollListener(this)
            pendingAutoPlay?.let { runnable ->
                handler?.removeCallbacks(runnable)
            }
            handler = null
            pendingAutoPlay = null
            recyclerView = null
            adapter = null
        }

        // Cleared last, so nothing above can touch the view after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every collector is bound to the view lifecycle and runs only while it is at least
        // STARTED.
        authorsVideosViewModel.state.apply {
            collectWhenStarted(viewLifecycleOwner, { s: AuthorsVideosViewModel.UiState -> s.showSkeleton }, DownloadListener(this@AuthorsVideosFragment, 1))
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosViewModel.UiState -> s.isLoading }, Lifecycle.State.STARTED, StateObserver(this@AuthorsVideosFragment, 3))
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosViewModel.UiState -> s.data }, Lifecycle.State.STARTED, PlayerListener(this@AuthorsVideosFragment, 2))
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosViewModel.UiState -> s.videos }, Lifecycle.State.STARTED, StateObserver(this@AuthorsVideosFragment, 0))
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosViewModel.UiState -> s.readyToDownload }, Lifecycle.State.STARTED, PlayerListener(this@AuthorsVideosFragment, 0))
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosViewModel.UiState -> s.videos }, Lifecycle.State.STARTED, StateObserver(this@AuthorsVideosFragment, 2))
        }

        binding!!.apply {
            // The empty view's retry reloads the author's videos (ClickDispatcher3 case 6 belongs to another screen).
            emptyBinding.retryButton.setOnClickListener { authorsVideosViewModel.retry() }
            recycler.apply {
                this.layoutManager = LinearLayoutManager(context)
                this.adapter = this@AuthorsVideosFragment.adapter
            }
        }
        // Runs after the collectors are registered, so the first state update after loading is
        // observed.
        authorsVideosViewModel.loadAuthorVideos()
    }
}
