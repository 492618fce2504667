/*
 * Hosts the resource detail screen by inflating the layout, setting up the app bar and back
 * handling, and keeping the resource id and screen names from the launching intent in a view
 * model. On a first launch it builds a ResourceDetailFragment from the intent extras and adds it
 * to the container. After recreation the fragment manager restores that fragment instead. The back
 * callback closes with a transition, while the up button defers to the navigator held by
 * resourceState. A receiver is registered in onResume and unregistered in onStop, and the binding
 * is dropped in onDestroy.
 */
package com.daltarel.freepik.features.resources.presentation.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityResourceDetailBinding
import unnamed.ActivityTransitions
import unnamed.DialogLauncher
import unnamed.ResourceDetailFragment
import unnamed.ResourceDetailsActivityBase
import unnamed.TextState
import unnamed.addFragment
import unnamed.applyInsetsSpacing
import unnamed.setUpDefaultAppBar

class ResourceDetailsActivity : ResourceDetailsActivityBase() {

	companion object {

		const val INITIAL_VALUE = 0
	}

	/**
	 * Null before onCreate inflates the layout and after onDestroy, so both snackbar views below
	 * are null at those times too.
	 */
	var toolbarBinding: ActivityResourceDetailBinding? = null

	/**
	 * Must be assigned before the up button is pressed, because onSupportNavigateUp reads it and a
	 * lateinit read before assignment throws.
	 */
	lateinit var resourceState: DialogLauncher
	var backPressedCallback: OnBackPressedCallback? = null

	private val textState: TextState by viewModels()

	override val snackbarAnchorView: View?
		get() = this.toolbarBinding?.root

	override val snackbarContainerView: View?
		get() = this.toolbarBinding?.root

	override val usesWindowTransitions: Boolean
		get() = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Stops setup when the activity is already finishing after super.onCreate, so no layout or
		// fragment is created.
		if (isFinishing) {
			return
		}

		lockScreenShot()

		// The binding reports a missing required view with its resource name.
		val toolbarBinding = ActivityResourceDetailBinding.inflate(this.layoutInflater)
		this.toolbarBinding = toolbarBinding

		this.setContentView(toolbarBinding.root)

		toolbarBinding.root.applyInsetsSpacing()
		setUpDefaultAppBar(this, toolbarBinding.toolbar)

		this.backPressedCallback = object : OnBackPressedCallback(true) {
			override fun handleOnBackPressed() {
				ActivityTransitions.applyCloseTransition(this@ResourceDetailsActivity)
				finish()
			}
		}
		// Registered with this activity as lifecycle owner, so the dispatcher drops the callback
		// when the activity is destroyed.
		this.onBackPressedDispatcher.addCallback(this, this.backPressedCallback!!)

		// A missing id falls back to 0, and missing screen names fall back to empty strings.
		val imageId = this.intent.getIntExtra("freepik:resourceId", INITIAL_VALUE)
		val previousScreenName = this.intent.getStringExtra("freepik:previousScreenName") ?: ""
		val originalScreenName = this.intent.getStringExtra("freepik:originalScreenName") ?: ""

		// Kept in the view model so the values survive recreation and stay available to
		// onSupportNavigateUp.
		this.textState.cursor = imageId
		this.textState.title = originalScreenName
		this.textState.description = previousScreenName

		// Runs only on first creation, since after recreation the fragment manager restores the
		// fragment with its saved arguments and adding it again would duplicate it.
		if (savedInstanceState == null) {
			val previewWidth = this.intent.getIntExtra("freepik:previewWidth", INITIAL_VALUE)
			val previewHeight = this.intent.getIntExtra("freepik:previewHeight", INITIAL_VALUE)
			val previewUrl = this.intent.getStringExtra("freepik:previewUrl")

			val originalScreenName = this.textState.title
			val previousScreenName = this.textState.description
			// API 33 added the typed lookup; older versions use the deprecated call with a safe
			// cast, so an extra of another type yields null.
			val contentAccess = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				this.intent.getParcelableExtra("freepik:contentAccess", ResourceContentAccess::class.java)
			} else {
				@Suppress("DEPRECATION")
				val parcelable: Parcelable? = this.intent.getParcelableExtra("freepik:contentAccess")
				parcelable as? ResourceContentAccess
			}

			val resourceId = this.textState.cursor

			val fragment: Fragment = ResourceDetailFragment()

			val arguments = Bundle()
			// The id read from the resourceId extra is passed to the fragment under the imageId
			// key.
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
	}

	override fun onDestroy() {
		super.onDestroy()

		this.toolbarBinding = null
	}

	override fun onResume() {
		super.onResume()

		this.registerReceiver()
		// Reapplied on every resume, relying on the binding set in onCreate.
		setUpDefaultAppBar(this, this.toolbarBinding!!.toolbar)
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

		// Reports the up navigation as handled.
		return true
	}
}
