/*
 * Shows community creation details in a horizontal pager driven by
 * CommunityCreationDetailActivityViewModel. onCreate binds views by hand, then wires back
 * handling, the pager adapter and PageChangeListener. Next it collects uiState, sending creations
 * to the adapter and errors to handleNonFormError. It sends UiReady with the launching intent
 * last. Data flows from the view model through collectMapped into the adapter. Page selections
 * flow back through PageChangeListener, which calls preloadAround so the preload manager is always
 * working on the videos next to the current page. Back and up both finish with RESULT_OK.
 */
package com.daltarel.freepik.features.community.presentation.ui.creationdetail

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.daltarel.freepik.R
import unnamed.ActivityTransitions
import unnamed.BaseInjectedActivity
import unnamed.CreationDetailPagerAdapter
import unnamed.GalleryType
import unnamed.ActivityCommunityCreationDetailBinding
import unnamed.VideoPreloadManager
import unnamed.collectMapped

class CommunityCreationDetailActivity : BaseInjectedActivity() {

	private var binding: ActivityCommunityCreationDetailBinding? = null

	override val snackbarContainerView: View? get() = binding?.coordinatorLayout as ConstraintLayout?

	val viewModel by viewModels<CommunityCreationDetailActivityViewModel>()

	lateinit var creationsAdapter: CreationDetailPagerAdapter

	lateinit var exoPlayer: ExoPlayer
	lateinit var videoPreloadManager: VideoPreloadManager
	/**
	 * Makes sure the first non-empty list triggers preloading only once; later list updates leave
	 * preloading to page selections.
	 */
	private var isLoaded = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (isFinishing) {
			return
		}

		val view = layoutInflater.inflate(R.layout.activity_community_creation_detail, null, false)

		// Reports the first required view that the layout lacks
		fun missingView(id: Int) =
			NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

		ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout)
			?: throw missingView(R.id.appBarLayout)
		val loadingView = ViewBindings.findChildViewById<CircularProgressIndicator>(view, R.id.loadingView)
			?: throw missingView(R.id.loadingView)
		val recreateBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.recreateBtn)
			?: throw missingView(R.id.recreateBtn)
		val layout = view as ConstraintLayout
		val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
			?: throw missingView(R.id.toolbar)
		val pager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
			?: throw missingView(R.id.viewPager)

		val inflatedBinding = ActivityCommunityCreationDetailBinding(layout, loadingView, recreateBtn, layout, toolbar, pager)

		binding = inflatedBinding

		setContentView(layout)

		ActivityTransitions.windowInsets(15, inflatedBinding.root as ConstraintLayout)

		// Sets RESULT_OK before finishing, the same as onSupportNavigateUp, so leaving by either
		// path always returns OK to the caller.
		onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				setResult(RESULT_OK)
				finish()
			}
		})

		ActivityTransitions.setupBackButton(this, inflatedBinding.toolbar as MaterialToolbar, null, 14)

		(inflatedBinding.navigateBtn as MaterialButton).setOnClickListener {
			viewModel.handleAction(CommunityCreationDetailActivityViewModel.Action.OnNavigateToCreation)
		}

		creationsAdapter = CreationDetailPagerAdapter(this)
		val viewPager = inflatedBinding.viewPager as ViewPager2

		viewPager.adapter = creationsAdapter
		// Keeps one page built on each side of the current page, which matches the two neighbours
		// that preloadAround prepares.
		viewPager.offscreenPageLimit = 1
		viewPager.registerOnPageChangeCallback(
			PageChangeListener(activity = this),
		)

		// Collected from CREATED so the adapter keeps receiving lists while the screen is stopped.
		// The error collector below starts only at STARTED, so errors are handled only while the
		// screen is visible.
		viewModel.uiState.collectMapped(
			lifecycleOwner = this,
			state = Lifecycle.State.CREATED,
			transform = CommunityCreationDetailActivityViewModel.UiState::creations
		) { creationDetails ->
			creationsAdapter.submitList(creationDetails)

			// Example: the first emission has 3 items. isLoaded becomes true and preloadAround(0)
			// checks pages 1 and -1, and -1 gives null from getVideoUrl. Only page 1's video is a
			// candidate.
			if (creationDetails.isNotEmpty() && !isLoaded) {
				isLoaded = true
				preloadAround(0)
			}
		}

		viewModel.uiState.collectMapped(
			lifecycleOwner = this,
			state = Lifecycle.State.STARTED,
			transform = CommunityCreationDetailActivityViewModel.UiState::error
		) { error ->
			error?.let { nonNullError ->
				handleNonFormError(nonNullError)
			}
		}

		// Sent after the adapter and collectors are set up, handing the launching intent to the
		// view model.
		viewModel.handleAction(CommunityCreationDetailActivityViewModel.Action.UiReady(intent))
	}

	override fun onDestroy() {
		super.onDestroy()
		// Stops the player and cancels pending preloads when the screen is destroyed.
		exoPlayer.stop()
		videoPreloadManager.cancelAll()
	}

	override fun onSupportNavigateUp(): Boolean = true.also {
		setResult(RESULT_OK)
		finish()
	}

	/**
	 * Null when position is outside the list (such as -1 at the first page), the item is not a
	 * video, or the url is empty.
	 */
	fun getVideoUrl(position: Int): String? {
		val item = creationsAdapter.items.getOrNull(position)

		return item?.takeIf {
			it.galleryType == GalleryType.Video && it.url.isNotEmpty()
		}?.url
	}

	/**
	 * Builds a set from the video urls of the pages just after and just before position; the
	 * current page is not included. A url shared by both neighbours appears once. retainOnly gets
	 * the full set before each url is preloaded. Example: moving from page 4 to page 5 passes the
	 * urls of pages 4 and 6, so page 3's url is no longer in the set.
	 */
	fun preloadAround(position: Int) {
		val urls = buildSet {
			getVideoUrl(position + 1)?.let { url ->
				add(url)
			}
			getVideoUrl(position - 1)?.let { url ->
				add(url)
			}
		}

		videoPreloadManager.retainOnly(urls)

		urls.forEach { url ->
			videoPreloadManager.preload(url)
		}
	}

}
