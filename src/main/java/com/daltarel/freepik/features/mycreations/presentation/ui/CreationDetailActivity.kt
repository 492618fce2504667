package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel.CreationsState
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import unnamed.ActivityUtils
import unnamed.BaseAppCompatActivity
import unnamed.BindingFailures
import unnamed.Creation
import unnamed.CreationDetailBinding
import unnamed.CreationDetailMenuProvider
import unnamed.CreationMenuActionHandler
import unnamed.CreationUiStateRenderer
import unnamed.CreationUiStateUpdater
import unnamed.CreationsAdapter
import unnamed.CreationsHistoryBundler
import unnamed.CreationsHistoryFilters
import unnamed.FrameType
import unnamed.VideoPreloadManager
import unnamed.ViewBinder2
import unnamed.collectWithLifecycle
import unnamed.matchesQuery

/**
 * Shows creations one per page in a ViewPager2 and routes toolbar menu actions to the adapter's
 * selected page.
 */
class CreationDetailActivity : BaseAppCompatActivity(), CreationMenuActionHandler {

    private val viewModel: CreationDetailActivityViewModel by viewModels()

    private val menuProvider by lazy {
        CreationDetailMenuProvider(
            this
        ) { itemId -> onCreationMenuAction(itemId) }
    }

    private var binding: CreationDetailBinding? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    private lateinit var creationsAdapter: CreationsAdapter
    private var isPendingUpdate = false
    private var currentCreationId: Long? = null

    private var commentsOpened = false

    @Inject
    lateinit var exoPlayer: ExoPlayer

    @Inject
    lateinit var videoPreloadManager: VideoPreloadManager

    private fun tryOpenComments(): Boolean {
        if (commentsOpened || isFinishing || isDestroyed) return true
        val selected = creationsAdapter.selectItem(R.id.comments_item)
        if (selected) {
            commentsOpened = true
            dispatchCurrentCreation()
        }
        return selected
    }

    companion object {

        private const val KEY_EXTRA_CURRENT_CREATION_ID = "freepik:current_creation_id"
        /**
         * Matches a whole tag such as "f12" or "f-3", nothing longer.
         */
        private val folderIdPattern = "f-?\\d+".toRegex()

        /**
         * Filter extras are written only when filters is non-null, and each tag array only when
         * present. An absent key therefore means that filter is unset.
         */
        fun createIntent(
            context: Context,
            creation: Creation,
            creationType: FrameType? = null,
            query: String? = null,
            isSubFolder: Boolean = false,
            isFromFavorites: Boolean = false,
            filters: CreationsHistoryFilters? = null,
            isReadOnly: Boolean = false
        ): Intent {
            return Intent(context, CreationDetailActivity::class.java).apply {
                putExtra("freepik:creation", creation)
                // The cast picks the Parcelable overload of putExtra, so a null type is stored as
                // a null Parcelable.
                putExtra("freepik:type", creationType as Parcelable?)
                putExtra("freepik:query", query)
                putExtra("freepik:isSubFolder", isSubFolder)
                putExtra("freepik:read_only", isReadOnly)
                putExtra("freepik:from_favorites", isFromFavorites)

                filters?.let { f ->
                    val b = Bundle()
                    f.tags?.toLongArray()?.let {
                        b.putLongArray("freepik:historyFilterTags", it)
                    }
                    f.excludeTags?.toLongArray()?.let {
                        b.putLongArray("freepik:historyFilterExcludeTags", it)
                    }
                    CreationsHistoryBundler.putDateRange(b, f.dateRange)
                    putExtras(b)
                }
            }
        }
    }

    override val snackbarContainerView: View? get() = binding?.snackbarContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is already finishing, nothing is inflated and binding stays null. Later
        // callbacks check binding with safe calls or early returns.
        if (isFinishing) {
            return
        }

        if (savedInstanceState != null) {
            // -1 marks "nothing saved" and is mapped back to null.
            val id = savedInstanceState.getLong(KEY_EXTRA_CURRENT_CREATION_ID, -1)
                .takeIf { it != -1L }
            currentCreationId = id

            // Restored fragments tagged with a folder id are removed in one transaction before the
            // layout is rebuilt. Fragments with a null tag are kept.
            val orphans = supportFragmentManager.fragments.filter {
                it.tag != null && folderIdPattern.matches(it.tag!!)
            }
            if (orphans.isNotEmpty()) {
                supportFragmentManager.commit {
                    orphans.forEach { remove(it) }
                }
            }
        }

        // Inflate and bind the layout, reporting the first missing view
        val view = layoutInflater.inflate(R.layout.activity_my_creation_detail, null, false)
        val missingView = { id: Int ->
            BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Each required view is checked in turn. The first one missing is reported and onCreate
        // returns, leaving binding null and the adapter uninitialized.
        if (ViewBinder2.findChildViewById(R.id.appBarLayout, view) as AppBarLayout? == null) {
            missingView(R.id.appBarLayout)
            return
        }
        val pageIndicator =
            ViewBinder2.findChildViewById(R.id.pageIndicator, view) as CreationsThumbnailIndicatorView?
        if (pageIndicator == null) {
            missingView(R.id.pageIndicator)
            return
        }
        val pageIndicatorDivider = ViewBinder2.findChildViewById(R.id.pageIndicatorDivider, view)
        if (pageIndicatorDivider == null) {
            missingView(R.id.pageIndicatorDivider)
            return
        }
        val layout = view as ConstraintLayout
        val toolbar = ViewBinder2.findChildViewById(R.id.toolbar, view) as MaterialToolbar?
        if (toolbar == null) {
            missingView(R.id.toolbar)
            return
        }
        val viewPager = ViewBinder2.findChildViewById(R.id.viewPager, view) as ViewPager2?
        if (viewPager == null) {
            missingView(R.id.viewPager)
            return
        }
        // The root ConstraintLayout fills two slots of the binding.
        binding = CreationDetailBinding(layout, pageIndicator, pageIndicatorDivider, layout, toolbar, viewPager)

        setContentView(layout)
        ActivityUtils.applyEdgeToEdgeInsetsCallback(15, binding!!.rootLayout)
        ActivityUtils.initToolbar(this, binding!!.toolbar)

        // Starts disabled so back uses default handling. When enabled, it leaves full screen first
        // and only otherwise finishes.
        backPressedCallback = onBackPressedDispatcher.addCallback(this, enabled = false) {
            if (menuProvider.isFullScreen) {
                menuProvider.exitFullScreen()
            } else {
                finish()
            }
        }

        creationsAdapter = CreationsAdapter(this).apply {
            // Keeps the menu and currentCreationId in step with the adapter. A null creation
            // clears the id.
            listener = { creation ->
                updateCreationState(creation)
                currentCreationId = creation?.id
            }
        }

        binding!!.viewPager.apply {
            // The pager keeps no state of its own; the current creation id is saved in
            // onSaveInstanceState and read back into currentCreationId.
            isSaveEnabled = false
            adapter = creationsAdapter
            creationsAdapter.viewPager = this
            // Keeps one page alive on each side, the same neighbours preloadAdjacentVideos
            // targets.
            offscreenPageLimit = 1

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val creationData = creationsAdapter.getCreationAt(position)

                    if (creationData != null) {
                        preloadAdjacentVideos(position)
                        // Back is intercepted only while full screen is active.
                        backPressedCallback?.isEnabled = menuProvider.isFullScreen
                    } else {
                        // A page with no creation hides the menu.
                        updateCreationState(null)
                    }
                }
            })
        }

        binding!!.pageIndicator.let { indicator ->
            indicator.setViewPager(binding!!.viewPager)
        }
        addMenuProvider(menuProvider)

        // This collector runs from CREATED, so data reaches the adapter even while stopped. The
        // rendering collectors below run only from STARTED.
        viewModel.creationsFlow.collectWithLifecycle(this, mapper = {
            CreationUiStateUpdater.Payload(oldState = it.oldState, newState = it.newState)
        }, state = Lifecycle.State.CREATED) { payload ->
            CreationUiStateUpdater.updateCreationsData(payload, creationsAdapter)
        }

        viewModel.creationsFlow.collectWithLifecycle(
            owner = this,
            state = Lifecycle.State.STARTED,
            mapper = CreationsState::toRenderPayload
        ) { payload ->
            CreationUiStateRenderer.render(payload, creationsAdapter)
            // The menu is updated after the adapter has the new UI state.
            creationsAdapter.setUiState(payload)
            updateCreationState(payload.currentCreation)
        }

        viewModel.creationsFlow.collectWithLifecycle(
            this,
            mapper = CreationsState::toGlobalOperationsPayload,
            state = Lifecycle.State.STARTED
        ) { payload ->
            CreationUiStateUpdater.updateGlobalOperationsData(payload, creationsAdapter)
        }

        viewModel.creationsFlow.collectWithLifecycle(
            this,
            mapper = CreationsState::toGlobalOperationsRenderPayload,
            state = Lifecycle.State.STARTED
        ) { payload ->
            CreationUiStateRenderer.render(payload, creationsAdapter)
        }

        viewModel.creationsFlow.collectWithLifecycle(
            this,
            mapper = CreationsState::toListOperationsPayload,
            state = Lifecycle.State.STARTED
        ) { payload ->
            CreationUiStateUpdater.updateListOperationsData(payload, creationsAdapter)
        }

        // Sent last, once all collectors are registered, with the intent built by createIntent.
        viewModel.handleAction(CreationDetailActivityViewModel.ViewEvent.UiReady(intent))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback and drops pending preloads. The indicator is released only if binding was
        // created.
        exoPlayer.stop()
        videoPreloadManager.clear()
        binding?.pageIndicator?.release()
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both are missing when onCreate returned early. The id is written only if the current
        // page has a creation; otherwise restore yields null.
        val binding = binding ?: return
        if (!::creationsAdapter.isInitialized) return

        val currentPosition = binding.viewPager.currentItem
        val currentCreation = creationsAdapter.getCreationAt(currentPosition)

        currentCreation?.let {
            outState.putLong(KEY_EXTRA_CURRENT_CREATION_ID, it.id)
        }
    }

    override fun onStop() {
        super.onStop()
        unRegisterReceiver()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Calls the handler directly, even when it is disabled, so Up always either leaves full
        // screen or finishes.
        backPressedCallback?.handleOnBackPressed()
        return true
    }

    override fun onCreationMenuAction(itemId: Int): Boolean {
        val selected = creationsAdapter.selectItem(itemId)
        // Only a successful comments selection tells the view model which creation's comments were
        // opened.
        if (selected && itemId == R.id.comments_item) {
            dispatchCurrentCreation()
        }
        return selected
    }

    private fun dispatchCurrentCreation() {
        // Nothing is sent when the current page has no creation.
        val creation = creationsAdapter.getCreationAt(binding!!.viewPager.currentItem)
            ?: return
        viewModel.handleAction(
            CreationDetailActivityViewModel.ViewEvent.CommentsOpened(creation)
        )
    }

    private fun updateCreationState(creationData: Creation?) {
        val provider = menuProvider

        if (creationData == null) {
            // Refresh runs only when visibility actually changes.
            if (provider.isVisible) {
                provider.isVisible = false
                provider.refresh()
            }
            return
        }

        if (!provider.isVisible) {
            provider.isVisible = true
            provider.refresh()
        }

        val hasTitle = !creationData.title.isNullOrBlank()
        val uiState = viewModel.creationsFlow.value

        // Counts unread comment notifications that match this creation. For example, 3
        // notifications with 2 matching gives 2.
        val matchCount = uiState.unreadCommentNotifications
            .count { matchesQuery(it, creationData) }

        provider.hasTitle = hasTitle
        provider.matchCount = matchCount
        provider.refresh()
    }

    private fun preloadAdjacentVideos(newPosition: Int) {
        // The next page is queued before the previous one. For example, position 4 yields 5 then
        // 3, and pages without a ready video URL are left out.
        val targetVideos = buildList {
            getVideoUrlAt(newPosition + 1)?.let(::add)
            getVideoUrlAt(newPosition - 1)?.let(::add)
        }
        // The queue is replaced with the new neighbours before each one is preloaded.
        videoPreloadManager.updatePreloadQueue(targetVideos)
        targetVideos.forEach(videoPreloadManager::preloadIfReady)
    }

    private fun getVideoUrlAt(position: Int): String? {
        return creationsAdapter.getCreationAt(position)
            ?.takeIf { it.type == FrameType.Video && !it.isProcessing() && it.mediaUrl.isNotEmpty() }
            ?.mediaUrl
    }
}
