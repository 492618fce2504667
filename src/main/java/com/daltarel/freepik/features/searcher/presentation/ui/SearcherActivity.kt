/*
 * Hosts the search screen. It inflates the layout, adds a results fragment on first creation and
 * attaches listener objects to the search box, clear icon and microphone icon. A shared view model
 * holds the query and results as LiveData that the activity observes. Queries from the launching
 * intent or from navigateToSearch are sanitized before they are stored there. Search intents
 * delivered to a running instance only replace the search box text, and forward and back moves use
 * mirrored slide animations.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import actions.MicrophoneClickListener
import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import attribution.AttributionDialogFragment
import callbacks.SearcherResultCallback
import com.daltarel.freepik.R
import com.daltarel.freepik.databinding.SearcherActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import javax.inject.Inject
import listeners.SearchClearListener
import navigation.SearcherNavigator
import screens.BaseActivity
import screens.QueryChangedCallback
import screens.SearchFocusListener
import screens.SearchKeyListener
import screens.SearchResultsCallback
import screens.SearchResultsFragment
import screens.SearchTextWatcher
import toolbar.ToolbarSetup

@AndroidEntryPoint
class SearcherActivity : BaseActivity() {

    @Inject
    lateinit var navigator: SearcherNavigator

    public companion object {

        public const val DEFAULT_MODE: Int = 0
    }

    private var _binding: SearcherActivityBinding? = null

    /**
     * Throws if read before onCreate assigns _binding, so getRootLayout and the other view helpers
     * are only usable after inflation.
     */
    private val binding get() = _binding!!

    private val viewModel: SearcherActivityViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the activity result API requires.
     */
    val activityResultLauncher = registerForActivityResult(c.d(), SearcherResultCallback(this, 4))

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun getRootLayout(): CoordinatorLayout = binding.rootLayout

    override fun showAttributionDialog(attributionId: Int): Unit {
        val dialogFragment: DialogFragment = AttributionDialogFragment.newInstance(1, attributionId, "/searcher")

        dialogFragment.show(supportFragmentManager, "AttributionDialogFragment")
    }

    /**
     * Uses add rather than replace, so calling this twice stacks two results fragments in the
     * container.
     */
    fun showResultsFragment() {
        supportFragmentManager.beginTransaction().apply {
            // Add the results fragment
            add(R.id.container, SearchResultsFragment(), null)

            // Commit changes
            commit()
        }
    }


    /**
     * The view model receives the sanitized text while the navigator is given the unsanitized
     * string.
     */
    public fun navigateToSearch(query: String?) {
        viewModel.query.value = SearcherActivityViewModel.sanitizeQuery(query.toString())
        navigator.navigate(this, query.toString(), null)
        // Right-to-left slide, mirrored by onBackPressed.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = SearcherActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // After recreation the fragment manager restores the existing results fragment, so adding
        // it again would duplicate it.
        if (savedInstanceState == null) {
            showResultsFragment()
        }
        viewModel.query.observe(this, Observer(QueryChangedCallback(this)))
        viewModel.searchResults.observe(this, Observer(SearchResultsCallback(this)))
        // Observers are registered before the intent query is set below, so they receive that
        // initial value.
        ToolbarSetup.setup(this, binding.toolbar, null, DEFAULT_MODE, 14)


        with(binding.searchBoxTb.searchBoxEt) {
            requestFocus()
            addTextChangedListener(SearchTextWatcher(this@SearcherActivity))
            setOnKeyListener(SearchKeyListener(this@SearcherActivity, this))
            onFocusChangeListener = SearchFocusListener(this@SearcherActivity, DEFAULT_MODE)
        }

        // The clear icon starts hidden.
        binding.searchBoxTb.searchRemoveIv.hide()
        binding.searchBoxTb.searchRemoveIv.setOnClickListener(SearchClearListener(this, 19))

        binding.searchBoxTb.microphoneIv.setOnClickListener(
            MicrophoneClickListener(
                this, 11
            )
        )

        // Example: an extra of "  cats, dogs! " stores "cats dogs" in the view model, while the
        // box shows the raw text with the cursor moved to its end.
        intent.getStringExtra("com.daltarel.freepik.query")?.let { query ->
            viewModel.query.setValue(SearcherActivityViewModel.sanitizeQuery(query = query))

            binding.searchBoxTb.searchBoxEt.setText(query)
            binding.searchBoxTb.searchBoxEt.setSelection(binding.searchBoxTb.searchBoxEt.text.toString().length)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val intentAction = intent.action

        // Other actions are ignored. For a search, only the text box changes here and the view
        // model is not updated directly.
        if (Intent.ACTION_SEARCH == intentAction) {
            val query = intent.getStringExtra(SearchManager.QUERY)

            binding.searchBoxTb.searchBoxEt.setText(query)
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    override fun onStop() {
        super.onStop()
        onStopHook()
    }

}
