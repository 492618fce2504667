/*
 * Shows the search-by-image screen. It reads an image Uri from the launching intent, or from a
 * later intent delivered to the running activity, and adds a SearchByImageFragment carrying that
 * Uri. The options menu supplies a filter action whose custom view opens a FiltersFragment for the
 * ByImage category and holds the badge TextView. A collector started in onCreate writes the view
 * model's active filter count into that badge. The badge and filter layout are lateinit fields set
 * only when the menu is created, so the collector checks that the badge is initialized before
 * using it.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import unnamed.ActivitySearchByImageBinding
import unnamed.BaseSearchByImageActivity
import unnamed.FiltersFragment
import unnamed.IconType
import unnamed.SearchByImageFragment
import unnamed.addFragment
import unnamed.collectWhenStarted
import unnamed.setInvisibleIf
import unnamed.setUpDefaultAppBar
import unnamed.setUpEdgeToEdge

class SearchByImageActivity : BaseSearchByImageActivity() {
    companion object {
        const val DEFAULT_VIEW_ID = 0
    }

    /**
     * Null until onCreate inflates the layout and stores the binding here.
     */
    private var binding: ActivitySearchByImageBinding? = null

    val viewModel by viewModels<SearchByImageViewModel>()

    /**
     * Assigned only in onCreateOptionsMenu, so the uiState collector can run while this is still
     * unset.
     */
    lateinit var badgeView: TextView
    /**
     * Assigned in the same call that installs the click listener, so it is set before any click
     * can reach the listener.
     */
    lateinit var filterLayout: ConstraintLayout

    override val snackbarContainerView: View?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property creates the view model.
        viewModel
        val extras = intent.extras
        // Android 13 and later use the typed getParcelable. Older versions use the untyped call
        // with a safe cast, so a non-Uri value under the key gives null.
        val uri: Uri? = if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("freepik:uri", Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<Parcelable>("freepik:uri") as? Uri
            }
        } else {
            null
        }
        // If there are no extras, or no Uri under "freepik:uri", no fragment is added.
        if (uri != null) {
            showImageFragment(uri)
        }
        // Throws naming the first missing view when the layout lacks the container or the toolbar.
        val binding = ActivitySearchByImageBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        binding.root.setUpEdgeToEdge()
        setUpDefaultAppBar(this, binding.toolbarWrapper.toolbar)
        binding.toolbarWrapper.title.setText(getString(R.string.search_by_image))

        // The only state collector in this activity: the badge shows the active filter count,
        // capped at "+9", and hides at zero.
        viewModel.uiState.collectWhenStarted(this, { it.activeFilters }) { count ->
            if (::badgeView.isInitialized) {
                badgeView.setInvisibleIf(count > 0)
                badgeView.text = if (count > 9) "+9" else count.toString()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_result_action_bar_menu, menu)

        // The filter item's action view is both the click target and the parent of the badge.
        val layout = menu.findItem(R.id.filter_item)?.actionView as ConstraintLayout
        layout.setOnClickListener {
            FiltersFragment().apply { arguments = bundleOf("freepik:category" to IconType.ByImage) }
                .show(supportFragmentManager, "FiltersFragment")
            // Disabled for a second so a second tap cannot stack another filters sheet.
            filterLayout.isEnabled = false
            // The re-enable runs on the main thread 1000 ms after the tap.
            Handler(Looper.getMainLooper()).postDelayed({ filterLayout.isEnabled = true }, 1000L)
        }
        val badge: TextView = layout.findViewById(R.id.menuBadgeV)
        // Starts invisible until the collector sets its state.
        badge.visibility = View.INVISIBLE
        badgeView = badge
        filterLayout = layout
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Reads the Uri from the intent parameter, not from the activity's intent property, which this
     * method does not update. Each new intent with a Uri calls showImageFragment again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reading the lazy property creates the view model.
        viewModel
        val extras = intent.extras
        val uri: Uri? = if (extras != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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

    /**
     * Routes toolbar Up through the back dispatcher so it acts like Back; returning true marks the
     * event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * Puts the Uri back under the same "freepik:uri" key it was read from. Adds the fragment to
     * fragmentContainer, tagged with the fragment's simple class name.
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
