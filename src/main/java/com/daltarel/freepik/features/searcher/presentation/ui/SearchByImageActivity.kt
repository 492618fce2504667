package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ActivityLayoutBinding
import unnamed.BaseSearchByImageActivity
import unnamed.ErrorUtils
import unnamed.FieldReader
import unnamed.FlowCollectors
import unnamed.ImageSearchAction
import unnamed.ImageSearchClickListener
import unnamed.SearchByImageFragment
import unnamed.ToolbarWrapperBinding
import unnamed.ViewFinder
import unnamed.addFragment
import unnamed.applySystemBarsInsets
import unnamed.setupToolbar

class SearchByImageActivity : BaseSearchByImageActivity() {
    companion object {
        const val DEFAULT_VIEW_ID = 0
    }

    private var binding: ActivityLayoutBinding? = null

    val viewModel by viewModels<SearchByImageViewModel>()

    lateinit var badgeView: TextView
    lateinit var filterLayout: ConstraintLayout

    override val snackbarContainerView: View?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property creates the view model.
        viewModel
        val extras = intent.extras
        val uri: Uri? = if (extras != null) {
            // From API 33 the typed overload is used. On older versions, a value that is not a Uri
            // becomes null through the safe cast.
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("freepik:uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("freepik:uri") as? Uri
            }
        } else {
            null
        }
        // Without a uri no fragment is added, and the activity shows only its toolbar.
        if (uri != null) {
            showImageFragment(uri)
        }
        val view = layoutInflater.inflate(R.layout.activity_search_by_image, null, false)
        // Id of the required view that is reported when the layout cannot be bound.
        var missingId = R.id.fragmentContainer
        // fragmentContainer is checked only for presence here. It is the host that
        // showImageFragment adds into.
        if (ViewFinder.findChildViewById(R.id.fragmentContainer, view) as FrameLayout? != null) {
            missingId = R.id.toolbarWrapper
            val toolbarWrapper = ViewFinder.findChildViewById(R.id.toolbarWrapper, view)
            if (toolbarWrapper != null) {
                val toolbarBinding = ToolbarWrapperBinding.bind(toolbarWrapper)
                val root = view as ConstraintLayout
                binding = ActivityLayoutBinding(root, toolbarBinding)
                setContentView(root)

                (binding!!.root as ConstraintLayout).applySystemBarsInsets()
                setupToolbar((binding!!.secondary as ToolbarWrapperBinding).toolbar as MaterialToolbar)
                ((binding!!.secondary as ToolbarWrapperBinding).title as TextView).setText(getString(R.string.search_by_image))

                // The only state collector in this activity.
                FlowCollectors.observeMapped(viewModel.uiState, this, FieldReader(4), ImageSearchAction(this, 14))
                return
            }
        }
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_result_action_bar_menu, menu)

        // The menu must define filter_item with a ConstraintLayout action view; otherwise this
        // cast throws.
        val layout = menu.findItem(R.id.filter_item)?.actionView as ConstraintLayout
        layout.setOnClickListener(ImageSearchClickListener(this, 2))
        val badge: TextView = layout.findViewById(R.id.menuBadgeV)
        badge.visibility = View.INVISIBLE
        // badgeView and filterLayout are set only here, so reading them before the menu is created
        // throws UninitializedPropertyAccessException.
        badgeView = badge
        filterLayout = layout
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reading the lazy property creates the view model.
        viewModel
        val extras = intent.extras
        // Same parsing as onCreate. Every new intent carrying a uri calls showImageFragment again.
        val uri: Uri? = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("freepik:uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("freepik:uri") as? Uri
            }
        } else {
            null
        }
        if (uri != null) {
            showImageFragment(uri)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed through the back dispatcher, so registered back callbacks also handle the
        // toolbar arrow.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * The fragment gets the uri under the same "freepik:uri" key the intent uses, and is tagged
     * with its class simple name.
     */
    fun showImageFragment(uri: Uri) {
        val fragment = SearchByImageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("freepik:uri", uri)
            }
        }
        addFragment(
            fragment,
            SearchByImageFragment::class.java.simpleName,
            R.id.fragmentContainer
        )
    }
}
