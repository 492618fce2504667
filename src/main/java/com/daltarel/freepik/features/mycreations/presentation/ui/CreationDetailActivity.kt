/*
 * Shows a list of creations in a swipeable pager with a thumbnail strip and a toolbar menu, and
 * supports comments, moving to trash with undo, and video preloading. createIntent packs the
 * creation, query and filters into extras. onCreate restores the id of the page that was shown,
 * drops restored page fragments, binds the views and wires up the pager and menu. It then starts
 * two collectors on the view model state and finally sends UiReady with the intent. Each list that
 * arrives goes through showCreations, which picks the page. updateUiState turns the current page's
 * creation into menu flags and a comment badge. currentCreationId carries the shown page across a
 * restore until a list containing it arrives.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.CreationsThumbnailIndicatorView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import unnamed.ActivityMyCreationDetailBinding
import unnamed.ActivityTransitions
import unnamed.BaseInjectedActivity
import unnamed.BindingFailures
import unnamed.Creation
import unnamed.CreationDetailMenuProvider
import unnamed.CreationDetailPageChangeCallback
import unnamed.CreationView
import unnamed.CreationsAdapter
import unnamed.CreationsHistoryBundler
import unnamed.CreationsHistoryFilters
import unnamed.GalleryType
import unnamed.MenuItemSelectionListener
import unnamed.VideoPreloadManager
import unnamed.collectMapped
import unnamed.showSnackbarWithLink
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity
import unnamed.toView

class CreationDetailActivity : BaseInjectedActivity(), MenuItemSelectionListener {

    /**
     * The JvmName renames the delegated property's getter so that it does not clash on the JVM
     * with the public getViewModel() below.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: CreationDetailActivityViewModel by viewModels()

    fun getViewModel(): CreationDetailActivityViewModel = viewModel

    /**
     * Created on first use. Its hostMenuListener is set to this activity, so item selections come
     * back to onMenuItemSelected(itemId).
     */
    val menuProvider = lazy {
        CreationDetailMenuProvider().also { it.hostMenuListener = this }
    }

    private var binding: ActivityMyCreationDetailBinding? = null
    lateinit var creationsAdapter: CreationsAdapter
    /**
     * Set only from saved state, and cleared once showCreations finds the id in a list. While it
     * is null, the initial creation from the view model is the target instead.
     */
    private var currentCreationId: Long? = null

    /**
     * Set once comments are opened successfully; after that, tryOpenComments returns true without
     * selecting again.
     */
    private var commentsOpened = false

    @Inject
    lateinit var exoPlayer: ExoPlayer

    @Inject
    lateinit var videoPreloadManager: VideoPreloadManager

    private fun tryOpenComments(): Boolean {
        // Returning true when already opened or when the activity is going away tells the caller
        // there is nothing left to try.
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
         * Matches the whole tag "f" plus an optionally negative number, such as "f42" or "f-3",
         * but not "f" or "fx1".
         */
        private val folderIdPattern = "f-?\\d+".toRegex()

        internal fun createIntent(
            context: Context,
            creation: Creation,
            creationType: GalleryType? = null,
            query: String? = null,
            isSubFolder: Boolean = false,
            isFromFavorites: Boolean = false,
            filters: CreationsHistoryFilters? = null,
            isReadOnly: Boolean = false
        ): Intent {
            return Intent(context, CreationDetailActivity::class.java).apply {
                // The screen reads the creation back as its list item.
                putExtra("freepik:creation", creation.toView() as Parcelable)
                putExtra("freepik:type", creationType as Parcelable?)
                putExtra("freepik:query", query)
                putExtra("freepik:isSubFolder", isSubFolder)
                putExtra("freepik:read_only", isReadOnly)
                putExtra("freepik:from_favorites", isFromFavorites)

                // Filter extras are written only when filters is non-null. Tags and exclude tags
                // are each written only when present, as long arrays.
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

    override val snackbarContainerView: View? get() = binding?.rootLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the activity is already finishing after super.onCreate, nothing is built.
        // onSaveInstanceState and onDestroy handle the missing binding and adapter.
        if (isFinishing) {
            return
        }

        if (savedInstanceState != null) {
            // -1 marks "nothing saved" and becomes null.
            val id = savedInstanceState.getLong(KEY_EXTRA_CURRENT_CREATION_ID, -1)
                .takeIf { it != -1L }
            currentCreationId = id

            // Restored page fragments (tagged "f" + the creation id) are removed in one
            // transaction before the layout is rebuilt. Fragments with a null tag are kept.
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
        // Reports the resource name of the missing view. Its result is the fallback for each
        // failed lookup below.
        val missingView = { id: Int ->
            BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Each required view is checked in turn; the first one missing is reported.
        ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) ?: missingView(R.id.appBarLayout)
        val pageIndicator = ViewBindings.findChildViewById<CreationsThumbnailIndicatorView>(view, R.id.pageIndicator)
            ?: missingView(R.id.pageIndicator)
        val pageIndicatorDivider = ViewBindings.findChildViewById<View>(view, R.id.pageIndicatorDivider)
            ?: missingView(R.id.pageIndicatorDivider)
        val layout = view as ConstraintLayout
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: missingView(R.id.toolbar)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            ?: missingView(R.id.viewPager)
        // The same ConstraintLayout is passed both as the root and as rootLayout.
        val binding = ActivityMyCreationDetailBinding(layout, pageIndicator, pageIndicatorDivider, layout, toolbar, viewPager)
        this.binding = binding

        setContentView(layout)
        ActivityTransitions.windowInsets(15, binding.rootLayout)
        ActivityTransitions.setupBackButton(this, binding.toolbar, null, 14)

        creationsAdapter = CreationsAdapter(this)

        binding.viewPager.apply {
            // The pager does not save its own state. The shown page returns through
            // currentCreationId instead, which fits with removing the restored page fragments
            // above.
            isSaveEnabled = false
            adapter = creationsAdapter
            creationsAdapter.viewPager = this
            // Keeps one page alive on each side, the same neighbours preloadAdjacent targets.
            offscreenPageLimit = 1
            // Loads neighbouring pages near either end, preloads videos and updates the menu.
            registerOnPageChangeCallback(CreationDetailPageChangeCallback(this@CreationDetailActivity))
        }

        // The strip follows the pager and is detached in onDestroy.
        binding.pageIndicator.setViewPager(binding.viewPager)
        // The menu provider speaks the app's own menu callback interface; this hands the host's
        // callbacks to it.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                menuProvider.value.onCreateMenu(menu, menuInflater)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                menuProvider.value.onMenuItemSelected(menuItem)
        })

        // This collector runs from CREATED, so data reaches the adapter even while stopped. The
        // menu collector below runs only from STARTED.
        viewModel.state.collectMapped(this, CreationDetailActivityViewModel.UiState::creations, Lifecycle.State.CREATED) { creations ->
            showCreations(creations)
        }

        viewModel.state.collectMapped(
            this,
            CreationDetailActivityViewModel.UiState::unreadCommentNotifications,
            Lifecycle.State.STARTED
        ) {
            // The menu is updated after the notifications change, so the comments badge follows.
            updateUiState(creationsAdapter.getCreationAt(binding.viewPager.currentItem))
        }

        // Sent only after both collectors are registered, so the state this event produces reaches
        // them.
        viewModel.onEvent(CreationDetailActivityViewModel.CreationDetailEvent.UiReady(intent))
    }

    /**
     * Hands the list to the pager and the thumbnail strip, then moves to the creation that was
     * shown before a restore, or else to the one the screen was opened with.
     */
    private fun showCreations(creations: List<CreationView>) {
        // The view model can deliver a list after an early return in onCreate, when there is no
        // binding; in that case nothing is shown.
        val binding = binding ?: return
        val previousCount = creationsAdapter.itemCount
        creationsAdapter.submitList(creations)
        binding.pageIndicator.thumbs = creations.map {
            CreationsThumbnailIndicatorView.Thumb(it.id, !it.errorMessage.isNullOrEmpty(), it.largePreview ?: it.preview)
        }
        val targetId = currentCreationId ?: viewModel.state.value.initialCreation?.id
        // The page is chosen only for the first non-empty delivery or while a restored id is
        // pending; later lists keep the current page. For example, if the first list holds the
        // initial creation at index 4, the pager jumps there without animation and the neighbours
        // at 3 and 5 are preloaded. If the id is missing, a restored id stays pending for the next
        // list.
        if (previousCount == 0 || currentCreationId != null) {
            val index = creations.indexOfFirst { it.id == targetId }
            if (index >= 0) {
                binding.viewPager.setCurrentItem(index, false)
                currentCreationId = null
            }
        }
        // Only the first list preloads from here. Later preloads come from the page change
        // callback.
        if (previousCount == 0 && creations.isNotEmpty()) {
            preloadAdjacent(binding.viewPager.currentItem)
        }
        // Run on every delivery, so the menu reflects the page the user is now on.
        updateUiState(creationsAdapter.getCreationAt(binding.viewPager.currentItem))
    }

    /** A page's creation went to the trash: it leaves the pager, and a snackbar links to the trash and can undo the move. */
    fun onCreationDeleted(creationId: Long) {
        viewModel.onEvent(CreationDetailActivityViewModel.CreationDetailEvent.CreationDeleted(creationId))
        // The first lambda opens the trash screen, and the trailing lambda sends UndoDelete for
        // the same id.
        binding?.rootLayout?.showSnackbarWithLink(getString(R.string.trash_moved_to), getString(R.string.trash), getString(R.string.undo),
            { startActivity(Intent(this, TrashActivity::class.java)) }) {
            viewModel.onEvent(CreationDetailActivityViewModel.CreationDetailEvent.UndoDelete(creationId))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized checks cover fields that were never set, for example after an early
        // return from onCreate.
        if (::exoPlayer.isInitialized) exoPlayer.stop()
        if (::videoPreloadManager.isInitialized) videoPreloadManager.cancelAll()
        binding?.pageIndicator?.detachViewPager()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val binding = binding ?: return
        if (!::creationsAdapter.isInitialized) return

        // The creation id is saved rather than the position, because the list may differ after a
        // restore. If the position has no creation, nothing is saved and the restore reads -1.
        val currentPosition = binding.viewPager.currentItem
        val currentCreation = creationsAdapter.getCreationAt(currentPosition)

        currentCreation?.let {
            outState.putLong(KEY_EXTRA_CURRENT_CREATION_ID, it.id)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up simply closes this screen.
        finish()
        return true
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        // The adapter decides whether it handled the item. Only a handled comments item also
        // reports which creation's comments were opened.
        val selected = creationsAdapter.selectItem(itemId)
        if (selected && itemId == R.id.comments_item) {
            dispatchCurrentCreation()
        }
        return selected
    }

    private fun dispatchCurrentCreation() {
        // Without a creation at the current page, no event is sent.
        val creation = creationsAdapter.getCreationAt(binding!!.viewPager.currentItem)
            ?: return
        viewModel.onEvent(
            CreationDetailActivityViewModel.CreationDetailEvent.CommentsOpened(creation)
        )
    }

    /** Shows the menu for [creation], or hides it when the page has none. */
    fun updateUiState(creation: CreationView?) {
        val provider = menuProvider.value

        if (creation == null) {
            // With no creation, manage actions are turned off and the menu is refreshed.
            provider.canManage = false
            provider.updateMenuItems()
            return
        }

        // Counts the unread notifications that belong to this creation. For example, 3 unread
        // notifications with 2 matching give a badge of 2.
        val matchCount = viewModel.state.value.unreadCommentNotifications
            .count { it.matchesCreation(creation) }

        provider.canManage = true
        // Comments belong to creations filed in a folder.
        provider.commentsAvailable = !creation.folderReference.isNullOrBlank()
        provider.unreadCommentCount = matchCount
        provider.updateMenuItems()
    }

    fun preloadAdjacent(position: Int) {
        if (!::videoPreloadManager.isInitialized) return
        // The set holds the video URLs of the pages on either side. For position 5 these are pages
        // 4 and 6. Equal URLs collapse into one, and a side without a qualifying video adds
        // nothing.
        val targetVideos = buildSet {
            getVideoUrlAt(position + 1)?.let(::add)
            getVideoUrlAt(position - 1)?.let(::add)
        }
        // Preloads outside the new neighbours are dropped before each one is preloaded.
        videoPreloadManager.retainOnly(targetVideos)
        targetVideos.forEach(videoPreloadManager::preload)
    }

    private fun getVideoUrlAt(position: Int): String? {
        return creationsAdapter.getCreationAt(position)
            ?.takeIf { it.galleryType == GalleryType.Video && it.status != unnamed.CreationStatus.STARTED && it.url.isNotEmpty() }
            ?.url
    }
}
