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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.update
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthorsVideosFragment : Hilt_AuthorsVideosFragment(), Refreshable {
    private var binding: AuthorsVideosFragmentBinding? = null
    private var scrollTracker: AutoPlayScrollListener?  = null

    private val authorsVideosViewModel: AuthorsVideosFragmentViewModel by viewModels()

    lateinit var videoState: VideoDetailNavigator

    /**
     * Delegates are keyed by view type 0, 1 and 2, and each listener holds this fragment, so the
     * adapter lives only as long as the fragment does.
     */
    private val adapter: DelegateAdapter2 = run {
        val delegates = SparseArray<DelegateAdapter<*, *>>()
        delegates.put(0,
            VideoResourceAdapter(
                { author -> videoState.navigator.openAuthorProfile(context, author.id, author.name, author.avatar, "video") },
                { video -> openVideoDetail(video) },
                { video ->
                    authorsVideosViewModel.downloadVideoItem = video
                    authorsVideosViewModel.mutableState.update { it.copy(readyToDownload = true) }
                },
                // A tap on the playing preview opens the video as the thumbnail does.
                { video -> openVideoDetail(video) },
            )
        )
        delegates.put(1, LoadingItemDelegateAdapter())
        delegates.put(2, GenericErrorDelegate { authorsVideosViewModel.loadAuthorVideosResources() }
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
        // The download goes on with the options of the video whose download was tapped
        reportVideoState()
    }

    override fun onStoragePermissionDenied() {
        // Throws if called after onDestroyView, because binding is null once the view is gone.
        Snackbar.make(binding!!.root, R.string.storage_permissions_denied_message, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings) { notifyStoragePermissionForDownload() }
            .show()
    }

    private fun openVideoDetail(video: VideoItem) {
        val preview = ImageItem2(id = video.videoId, url = video.thumbnails.firstOrNull()?.url.orEmpty())
        videoState.openVideoDetail(video.videoId, preview, javaClass.simpleName)
    }

    /**
     * Does nothing while there is no pending job; a missing video or image URL is sent as an empty
     * string.
     */
    fun reportVideoState() {
        authorsVideosViewModel.downloadVideoItem?.apply {
            videoState.showOptionsDialog(
                videoId,
                null,
                ParcelableItem(videoId, previews.firstOrNull()?.url.orEmpty()),
                thumbnails.firstOrNull()?.url.orEmpty(),
                if (premium) "premium" else "freemium",
            )
        }
    }

    /**
     * Called by the adapter when the last row is bound: the page is advanced and a loading row
     * appended before the current items are republished, so the next load requests the following
     * page.
     */
    override fun refresh() {
        // CompositeAdapter keeps no cached rows to clear. The loading row itself is the last row
        // while a page loads; binding it must not ask for yet another page.
        if (authorsVideosViewModel.state.value.data?.lastOrNull() is EmptyDelegateItem) return
        authorsVideosViewModel.currentPage++
        authorsVideosViewModel.updateItems(
            GraphicsHelpers.appendPlaceholderItem(authorsVideosViewModel.state.value.data.orEmpty())
        )
        authorsVideosViewModel.loadAuthorVideosResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing author id reads as 0 and a missing name as an empty string.
        arguments?.apply {
            authorsVideosViewModel.authorId = getInt("freepik:authorId")
            authorsVideosViewModel.updateName(getString("freepik:authorName").orEmpty())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater.inflate(R.layout.authors_videos_fragment, container, false)
        .also { binding = AuthorsVideosFragmentBinding.bind(it) }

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
        // Taking the adapter off detaches and recycles the rows, so their players are released
        // with the view; onViewCreated sets it again.
        binding?.dataListRv?.adapter = null

        // Cleared last, so nothing above can touch the view after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every collector is bound to the view lifecycle and runs only while it is at least
        // STARTED.
        // The six fields are those of the icons tab (AuthorsIconsFragment: StateConsumer cases 0-2):
        // skeleton, empty view, rows, error and message snackbars (each cleared once shown), download.
        authorsVideosViewModel.state.apply {
            collectWhenStarted(viewLifecycleOwner, { s: AuthorsVideosFragmentViewModel.UiState -> s.showSkeleton }) { show ->
                binding?.shimmerLayoutContainer?.root?.visibility = if (show) View.VISIBLE else View.GONE
            }
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosFragmentViewModel.UiState -> s.showEmptyView }, Lifecycle.State.STARTED) { empty ->
                binding?.emptyView?.root?.visibility = if (empty) View.VISIBLE else View.GONE
            }
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosFragmentViewModel.UiState -> s.data }, Lifecycle.State.STARTED) { rows ->
                adapter.addDataToList(rows)
                scrollTracker?.schedule()
            }
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosFragmentViewModel.UiState -> s.error }, Lifecycle.State.STARTED) { error ->
                if (error != null) {
                    val text = when (error) {
                        is ApiError.NetworkError -> R.string.failure_network_connection
                        is ApiError.ProviderError -> R.string.failure_server_error
                        else -> R.string.failure_unknown_error
                    }
                    binding!!.root.showSnackbar(getString(text))
                    authorsVideosViewModel.mutableState.update { it.copy(error = null) }
                }
            }
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosFragmentViewModel.UiState -> s.readyToDownload }, Lifecycle.State.STARTED) { ready ->
                if (ready) {
                    authorsVideosViewModel.mutableState.update { it.copy(readyToDownload = false) }
                    requestStoragePermissionOnDownload()
                }
            }
            collectMapped(viewLifecycleOwner, { s: AuthorsVideosFragmentViewModel.UiState -> s.messageToUser }, Lifecycle.State.STARTED) { message ->
                if (message != null) {
                    binding!!.root.showSnackbar(getString(message))
                    authorsVideosViewModel.mutableState.update { it.copy(messageToUser = null) }
                }
            }
        }

        binding!!.apply {
            // The empty view's retry reloads the author's videos (ClickDispatcher3 case 6 belongs to another screen).
            emptyView.actionButton.setOnClickListener {
                authorsVideosViewModel.updateItems(emptyList())
                authorsVideosViewModel.currentPage = 1
                authorsVideosViewModel.loadAuthorVideosResources()
            }
            dataListRv.apply {
                this.layoutManager = LinearLayoutManager(context)
                this.adapter = this@AuthorsVideosFragment.adapter
            }
            scrollTracker = AutoPlayScrollListener(dataListRv, adapter).also { dataListRv.addOnScrollListener(it) }
        }
        // Runs after the collectors are registered, so the first state update after loading is
        // observed.
        adapter.listener = this
        authorsVideosViewModel.loadAuthorVideosResources()
    }
}
