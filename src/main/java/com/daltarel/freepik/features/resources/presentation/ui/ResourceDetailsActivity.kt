package com.daltarel.freepik.features.resources.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.google.android.material.appbar.MaterialToolbar
import unnamed.BackPressedCallback
import unnamed.ErrorHelper
import unnamed.InternalUtils
import unnamed.ResourceDetailFragment
import unnamed.ResourceDetailsActivityBase
import unnamed.ResourceState
import unnamed.TextState
import unnamed.ToolbarBinding
import unnamed.addFragment
import unnamed.applyInsetsSpacing
import unnamed.setupToolbar

class ResourceDetailsActivity : ResourceDetailsActivityBase() {

	companion object {

		const val INITIAL_VALUE = 0
	}

	var toolbarBinding: ToolbarBinding? = null

	lateinit var resourceState: ResourceState
	var backPressedCallback: BackPressedCallback? = null

	private val textState: TextState by viewModels()

	override val snackbarAnchorView: View?
		get() = this.toolbarBinding?.contentLayout

	override val snackbarContainerView: View?
		get() = this.toolbarBinding?.contentLayout

	override val usesWindowTransitions: Boolean
		get() = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// The base onCreate may already have finished the activity; in that case inflating and
		// binding are skipped.
		if (isFinishing) {
			return
		}

		lockScreenShot()

		// Binds the inflated layout by hand; a missing required view is reported with its resource name
		val view = this.layoutInflater.inflate(R.layout.activity_resource_detail, null, false)
		// Starts as the container ID and switches to the toolbar ID only when the container exists
		// but the toolbar does not, so the error names the first view that is missing.
		var missingId = R.id.container

		if (InternalUtils.findChildViewById<FrameLayout>(R.id.container, view) != null) {
			val rootLayout = view as CoordinatorLayout
			val toolbar = InternalUtils.findChildViewById<MaterialToolbar>(R.id.toolbar, view)

			if (toolbar != null) {
				val toolbarBinding = ToolbarBinding(rootLayout, rootLayout, toolbar)
				this.toolbarBinding = toolbarBinding

				this.setContentView(rootLayout)

				toolbarBinding.rootLayout.applyInsetsSpacing()
				this.setupToolbar(toolbarBinding.toolbar)

				this.backPressedCallback = BackPressedCallback(this)
				// Registered with this activity as lifecycle owner, so the callback is removed
				// when the activity is destroyed.
				this.onBackPressedDispatcher.addCallback(this, this.backPressedCallback!!)

				// A missing resource ID falls back to 0, and missing screen names become empty
				// strings.
				val imageId = this.intent.getIntExtra("freepik:resourceId", INITIAL_VALUE)
				val previousScreenName = this.intent.getStringExtra("freepik:previousScreenName") ?: ""
				val originalScreenName = this.intent.getStringExtra("freepik:originalScreenName") ?: ""

				// Kept in the view model so they survive configuration changes and are still
				// available in onSupportNavigateUp.
				this.textState.cursor = imageId
				this.textState.title = originalScreenName
				this.textState.description = previousScreenName

				// The fragment is added only on first creation. After recreation the fragment
				// manager restores it, and adding it again would create a duplicate.
				if (savedInstanceState == null) {
					val previewWidth = this.intent.getIntExtra("freepik:previewWidth", INITIAL_VALUE)
					val previewHeight = this.intent.getIntExtra("freepik:previewHeight", INITIAL_VALUE)
					val previewUrl = this.intent.getStringExtra("freepik:previewUrl")

					val originalScreenName = this.textState.title
					val previousScreenName = this.textState.description
					// API 33 added the typed getParcelableExtra. Older versions use the deprecated
					// overload with a safe cast, which yields null for a value of the wrong type.
					val contentAccess = if (Build.VERSION.SDK_INT >= 33) {
						this.intent.getParcelableExtra("freepik:contentAccess", ResourceContentAccess::class.java)
					} else {
						@Suppress("DEPRECATION")
						val parcelable: Parcelable? = this.intent.getParcelableExtra("freepik:contentAccess")
						parcelable as? ResourceContentAccess
					}

					val resourceId = this.textState.cursor

					val fragment: Fragment = ResourceDetailFragment()

					val arguments = Bundle()
					arguments.putInt("freepik:imageId", resourceId)
					arguments.putInt("freepik:previewWidth", previewWidth)
					arguments.putInt("freepik:previewHeight", previewHeight)
					arguments.putString("freepik:previewUrl", previewUrl)
					arguments.putParcelable("freepik:contentAccess", contentAccess)
					arguments.putString("freepik:originalScreenName", originalScreenName)
					arguments.putString("freepik:previousScreenName", previousScreenName)
					fragment.arguments = arguments

					val tag = ResourceDetailFragment::class.java.simpleName
					val layoutId = R.id.container

					this.addFragment(fragment, tag, layoutId)
				}
				// Success path; falling through reaches the error report below.
				return
			}
			missingId = R.id.toolbar
		}
		ErrorHelper.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onDestroy() {
		super.onDestroy()

		// Drops view references so the destroyed activity's views are not retained.
		this.toolbarBinding = null
	}

	override fun onResume() {
		super.onResume()

		this.registerReceiver()
		this.setupToolbar(this.toolbarBinding!!.toolbar)
	}

	override fun onStop() {
		super.onStop()

		this.unRegisterReceiver()
	}

	override fun onSupportNavigateUp(): Boolean {
		val previousScreenName = this.textState.description
		val originalScreenName = this.textState.title

		this.resourceState.navigator.openActivityIfCurrent(
			this.resourceState.activity,
			this.backPressedCallback,
			previousScreenName,
			originalScreenName,
		)

		return true
	}
}
