/*
 * Runs the search screen. It builds the view binding for activity_search by hand and connects the
 * search box, voice input, camera button and filter chips to SearchActivityViewModel. It also
 * swaps R.id.container between the suggestions fragment and the results fragment. User input goes
 * into the view model through updateSearchTerm, setQuery, setShowSearchSuggestions and setState,
 * and the collectors in observeUiState copy uiState and liveState back onto the views. onCreate
 * binds the views and starts the collectors before onLaunch applies the launch extras, which
 * Launcher.createIntent writes under the same "freepik:" keys.
 */
package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import unnamed.ActivitySearchBinding
import unnamed.ActivityTransitions
import unnamed.BaseSearchActivity
import unnamed.FiltersBoxBinding
import unnamed.FlowObservers
import unnamed.IconType
import unnamed.NullChecks
import unnamed.Refreshable
import unnamed.SearchBoxBinding
import unnamed.SearchFilters
import unnamed.SearchNavigator
import unnamed.SearcherResultFragment
import unnamed.SortOrder
import unnamed.ViewLookup

// The screen follows the Kotlin SearchActivityViewModel (uiState flags, liveState filters); its
// listeners and collectors are written inline here.
class SearchActivity : BaseSearchActivity() {

    /**
     * Navigator used by the camera button and by the filter chips to open the image selector,
     * search by image and the filters sheet; it must be set before any of those is tapped.
     */
    lateinit var state: SearchNavigator

    /**
     * Set once onCreate has found every required view, and cleared in onDestroy. The collectors
     * and the speech callback reach it through safe calls, so they do nothing while it is null.
     */
    var binding: ActivitySearchBinding? = null

    /**
     * Assigned in onCreate and shared with onSupportNavigateUp; it stays null if binding failed,
     * and the safe call there then skips it.
     */
    var backPressHandler: OnBackPressedCallback? = null

    /**
     * True when the launch extras carried a non-empty query, which opens the screen on the results
     * instead of the suggestions.
     */
    var hasPendingQuery = false

    /** The category the screen was opened with (launch extra "freepik:category"); the filters sheet uses it. */
    var category: IconType? = null

    /**
     * Scoped to this activity, so it outlives configuration changes; onCreate relies on that to
     * tell a first launch from a recreation.
     */
    val viewModel: SearchActivityViewModel by viewModels()

    /**
     * It is registered in a field initializer because registerForActivityResult must run before
     * the activity reaches STARTED. It receives the speech recognizer's result: the first match
     * becomes the query.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled recognizer or an empty result list leaves the text unchanged. Setting the
        // text fires the doAfterTextChanged listener, so the spoken words reach updateSearchTerm
        // just as typed text does.
        if (spoken != null) binding?.searchBox?.searchBoxEt?.setText(spoken)
    }

    /**
     * Lazy, because getColor needs the activity's resources, which are not ready when field
     * initializers run; it is first read when a chip becomes active.
     */
    val tintList: ColorStateList by lazy { ColorStateList.valueOf(getColor(R.color.filter_pill_content_color)) }

    /**
     * Sets [drawableRes] as the end drawable of [view], keeping its start drawable.
     */
    fun setEndDrawable(view: TextView, drawableRes: Int) {
        // Index 0 of compoundDrawablesRelative is the start drawable. Passing null for top and
        // bottom clears any drawable that was in those two positions.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(view.compoundDrawablesRelative[0], null, view.context.getDrawable(drawableRes), null)
        view.compoundDrawableTintList = tintList
    }

    /**
     * Returning null gives the base class no view to anchor snackbars to on this screen.
     */
    override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the views of activity_search by hand
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        // missingId always holds the ID being looked up at the current level, so the single
        // failure message at the end names the first outer view that was not found.
        var missingId = R.id.container
        // Each lookup is cast to the expected widget type. A view with that ID but of another type
        // throws a ClassCastException here instead of taking the missing-view path.
        if (ViewLookup.findById(R.id.container, view) as FrameLayout? != null) {
            missingId = R.id.filtersBox
            val filtersBoxView = ViewLookup.findById<View>(R.id.filtersBox, view)
            if (filtersBoxView != null) {
                var filterId = R.id.aiTv
                val aiTv = ViewLookup.findById(R.id.aiTv, filtersBoxView) as TextView?
                if (aiTv == null) {
                    // A missing child of the filters box fails right away with its own ID and
                    // leaves onCreate, so the outer failure message is not reached.
                    NullChecks.fail("Missing required view with ID: " + filtersBoxView.resources.getResourceName(filterId))
                    return
                }
                filterId = R.id.categorySelectorTv
                val categorySelectorTv = ViewLookup.findById(R.id.categorySelectorTv, filtersBoxView) as TextView?
                if (categorySelectorTv == null) {
                    NullChecks.fail("Missing required view with ID: " + filtersBoxView.resources.getResourceName(filterId))
                    return
                }
                filterId = R.id.licenseTv
                val licenseTv = ViewLookup.findById(R.id.licenseTv, filtersBoxView) as TextView?
                if (licenseTv == null) {
                    NullChecks.fail("Missing required view with ID: " + filtersBoxView.resources.getResourceName(filterId))
                    return
                }
                filterId = R.id.moreFiltersTv
                val moreFiltersTv = ViewLookup.findById(R.id.moreFiltersTv, filtersBoxView) as TextView?
                if (moreFiltersTv == null) {
                    NullChecks.fail("Missing required view with ID: " + filtersBoxView.resources.getResourceName(filterId))
                    return
                }
                filterId = R.id.orderByTv
                val orderByTv = ViewLookup.findById(R.id.orderByTv, filtersBoxView) as TextView?
                if (orderByTv == null) {
                    NullChecks.fail("Missing required view with ID: " + filtersBoxView.resources.getResourceName(filterId))
                    return
                }
                // The filters box root must itself be a HorizontalScrollView for this cast to
                // succeed.
                val filtersBinding = FiltersBoxBinding(filtersBoxView as HorizontalScrollView, aiTv, categorySelectorTv, licenseTv, moreFiltersTv, orderByTv)
                val layout = view as ConstraintLayout
                missingId = R.id.searchBoxTb
                val searchBoxView = ViewLookup.findById<View>(R.id.searchBoxTb, view)
                if (searchBoxView != null) {
                    var searchId = R.id.cameraIv
                    val cameraIv = ViewLookup.findById(R.id.cameraIv, searchBoxView) as ImageView?
                    if (cameraIv == null) {
                        NullChecks.fail("Missing required view with ID: " + searchBoxView.resources.getResourceName(searchId))
                        return
                    }
                    searchId = R.id.microphoneIv
                    val microphoneIv = ViewLookup.findById(R.id.microphoneIv, searchBoxView) as ImageView?
                    if (microphoneIv == null) {
                        NullChecks.fail("Missing required view with ID: " + searchBoxView.resources.getResourceName(searchId))
                        return
                    }
                    searchId = R.id.searchBoxEt
                    val searchBoxEt = ViewLookup.findById(R.id.searchBoxEt, searchBoxView) as EditText?
                    if (searchBoxEt == null) {
                        NullChecks.fail("Missing required view with ID: " + searchBoxView.resources.getResourceName(searchId))
                        return
                    }
                    searchId = R.id.searchRemoveIv
                    val searchRemoveIv = ViewLookup.findById(R.id.searchRemoveIv, searchBoxView) as ImageView?
                    if (searchRemoveIv == null) {
                        NullChecks.fail("Missing required view with ID: " + searchBoxView.resources.getResourceName(searchId))
                        return
                    }
                    val searchBoxBinding = SearchBoxBinding(cameraIv, searchBoxEt, searchRemoveIv, searchBoxView as MaterialCardView, microphoneIv)
                    missingId = R.id.stockTitleTv
                    if (ViewLookup.findById(R.id.stockTitleTv, view) as TextView? != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewLookup.findById(R.id.toolbar, view) as MaterialToolbar?
                        if (toolbar != null) {
                            missingId = R.id.toolbarContainer
                            if (ViewLookup.findById(R.id.toolbarContainer, view) as AppBarLayout? != null) {
                                // Only reached when every required view was found; setContentView
                                // follows, so the layout is attached only once the binding is
                                // complete.
                                binding = ActivitySearchBinding(layout, filtersBinding, layout, searchBoxBinding, toolbar)
                                setContentView(layout)
                                val root = binding!!.root as ConstraintLayout
                                ActivityTransitions.applyWindowInsets(15, root)
                                // The collectors are registered before any listener or launch
                                // extra can change the view model, so no emission is missed.
                                observeUiState()

                                ActivityTransitions.setupToolbar(this, binding!!.toolbar, null, 14)

                                // The same handler serves the system back button and the toolbar
                                // up button; see onSupportNavigateUp. While suggestions show, back
                                // returns to the results; otherwise it closes the screen.
                                backPressHandler = object : OnBackPressedCallback(true) {
                                    override fun handleOnBackPressed() {
                                        // A null showSearchSuggestions, before onLaunch has run,
                                        // counts as not showing, so back closes the screen.
                                        if (viewModel.uiState.value.showSearchSuggestions == true) viewModel.setShowSearchSuggestions(false) else finish()
                                    }
                                }
                                onBackPressedDispatcher.addCallback(this, backPressHandler!!)

                                val searchBox = binding!!.searchBox
                                val searchEditText = searchBox.searchBoxEt
                                // Fires on every edit, including setText calls made from code, so
                                // each change of the text reaches updateSearchTerm. The clear icon
                                // shows only while the text is non-empty.
                                searchEditText.doAfterTextChanged { text ->
                                    searchBox.searchRemoveIv.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                                    viewModel.updateSearchTerm(text?.toString().orEmpty())
                                }
                                searchEditText.setOnKeyListener { _, keyCode, event ->
                                    // Enter submits the typed text as the query and shows the results.
                                    val submit = keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP
                                    // Only the ACTION_UP of Enter submits and is consumed, so the
                                    // ACTION_DOWN still reaches the EditText. Submitting switches
                                    // to the results and hides the camera button.
                                    if (submit) {
                                        viewModel.setQuery(searchEditText.text.toString())
                                        viewModel.setShowSearchSuggestions(false)
                                        viewModel.setSearchByImageButtonVisible(false)
                                    }
                                    submit
                                }
                                searchEditText.setOnClickListener { viewModel.setShowSearchSuggestions(true) }
                                // The focus listener covers the first tap, and the click listener
                                // covers taps while the box already has focus, which fire no focus
                                // change.
                                searchEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewModel.setShowSearchSuggestions(true) }

                                // INVISIBLE rather than GONE keeps the icon's space, so the text
                                // field does not resize when the icon appears.
                                searchBox.searchRemoveIv.visibility = View.INVISIBLE
                                // Clearing goes through setText, so the text listener hides the
                                // icon and sends an empty term to the view model.
                                searchBox.searchRemoveIv.setOnClickListener { searchBox.searchBoxEt.setText("") }
                                searchBox.cameraIv.setOnClickListener { SearchNavigator.showImageSelector(state) { uri -> state.openSearchByImage(uri) } }
                                searchBox.microphoneIv.setOnClickListener {
                                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, resources.getString(R.string.search_box_hint))
                                    // Devices with no speech recognizer throw
                                    // ActivityNotFoundException from launch, and a short toast is
                                    // shown in that case.
                                    try {
                                        resultLauncher.launch(intent)
                                    } catch (e: android.content.ActivityNotFoundException) {
                                        Toast.makeText(this, getString(R.string.no_mic_error), Toast.LENGTH_SHORT).show()
                                    }
                                }

                                val filters = binding!!.filtersBox
                                // Opening the filters sheet needs the launch category; with a null
                                // category the taps on these chips do nothing.
                                val openFilters = { category?.let { state.showFilters(it) }; Unit }
                                filters.categorySelectorTv.setOnClickListener { openFilters() }
                                // For each of these three chips, a tap on its clear icon resets
                                // only that filter, and a tap anywhere else opens the filters
                                // sheet. For sort order, active means anything but Relevant, and
                                // clearing sets it back to Relevant.
                                setupClickAndTouch(filters.licenseTv, { currentFilters().license != null }, { viewModel.setState(currentFilters().copy(license = null)) }, openFilters)
                                setupClickAndTouch(filters.orderByTv, { currentFilters().sortsBy != SortOrder.Relevant }, { viewModel.setState(currentFilters().copy(sortsBy = SortOrder.Relevant)) }, openFilters)
                                setupClickAndTouch(filters.aiTv, { currentFilters().ai != null }, { viewModel.setState(currentFilters().copy(ai = null)) }, openFilters)
                                filters.moreFiltersTv.setOnClickListener { openFilters() }

                                // The launch extras are read last, so every collector and listener
                                // above is in place before they are applied. A view model that
                                // survived a recreation already holds them (onLaunch always sets
                                // showSearchSuggestions) and keeps the user's changes.
                                if (viewModel.uiState.value.showSearchSuggestions == null) onLaunch(intent.extras) else category = viewModel.iconType
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when an outer view was missing. For example, if the container is found but
        // the filters box is not, missingId is filtersBox and the message names it.
        NullChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping the binding releases the view tree; the guarded collectors and the speech
        // callback then find null and return.
        binding = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // "query" is the extra key Android's search framework uses for the query text. Setting the
        // text only updates the search term through the text listener; it does not submit a query.
        if ("android.intent.action.SEARCH" == intent.action) {
            val query = intent.getStringExtra("query")
            ((binding!!.searchBox as SearchBoxBinding).searchBoxEt as EditText).setText(query)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Delegates to the back handler, so the toolbar up button also closes the suggestions
        // first before it closes the screen.
        backPressHandler?.handleOnBackPressed()
        return true
    }

    /**
     * Clicks on [textView] run [onClickEvent]; touches are handled with [isActive] and [onTouchEvent].
     */
    fun setupClickAndTouch(
        textView: TextView,
        isActive: () -> Boolean,
        onTouchEvent: () -> Unit,
        onClickEvent: () -> Unit,
    ) {
        // A plain tap opens the filters sheet, unless the touch listener below has already
        // consumed the gesture.
        textView.setOnClickListener { onClickEvent() }
        // An active chip shows a clear icon at its end (setEndDrawable); a tap on it runs onTouchEvent.
        textView.setOnTouchListener { _, event ->
            val onEndIcon = event.action == MotionEvent.ACTION_UP && isActive() &&
                event.x >= textView.width - textView.totalPaddingEnd
            if (onEndIcon) onTouchEvent()
            onEndIcon
        }
    }

    /**
     * Falls back to a default SearchFilters while liveState holds no value, so chip checks and
     * copies never see null.
     */
    fun currentFilters(): SearchFilters = viewModel.liveState.value ?: SearchFilters()

    /** Applies the launch extras written by [Launcher.createIntent]. */
    fun onLaunch(extras: Bundle?) {
        // A missing extra or a null bundle gives a null category, which disables opening the
        // filters sheet.
        category = extras?.getSerializable("freepik:category") as IconType?
        viewModel.iconType = category
        // Launch filters replace the view model's filters only when the extra is present.
        extras?.getParcelable<SearchFilters>("freepik:filters")?.let { viewModel.setState(it) }
        val query = extras?.getString("freepik:query")
        hasPendingQuery = !query.isNullOrEmpty()
        // Setting the text before setQuery means the query collector finds the same text and skips
        // a second setText.
        if (hasPendingQuery) binding?.searchBox?.searchBoxEt?.setText(query)
        viewModel.setQuery(query)
        // For example, query "cats" sets hasPendingQuery to true and shows the results, while a
        // null or empty query shows the suggestions. onLaunch always sets this flag, so it is
        // non-null afterwards.
        viewModel.setShowSearchSuggestions(!hasPendingQuery)
    }

    /** Renders the view model's UiState and filters while the activity is at least STARTED. */
    fun observeUiState() {
        val uiState = viewModel.uiState
        val started = Lifecycle.State.STARTED
        FlowObservers.collectAtState(uiState, this, { it.showSearchSuggestions }, started) { show ->
            if (show == null) return@collectAtState
            val current = supportFragmentManager.findFragmentById(R.id.container)
            // Skipping a replace when the right fragment is already shown keeps its state on
            // repeated emissions and after recreation, when the fragment manager has restored it.
            if ((show && current is SearchSuggestionFragment) || (!show && current is SearcherResultFragment)) return@collectAtState
            val fragment = if (show) SearchSuggestionFragment() else SearcherResultFragment()
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
        FlowObservers.collectAtState(uiState, this, { it.query }, started) { query ->
            val editText = binding?.searchBox?.searchBoxEt ?: return@collectAtState
            // The comparison stops a loop: setText would fire the text listener again and reset
            // the cursor even when the text already matches.
            if (query != null && query != editText.text.toString()) editText.setText(query)
        }
        FlowObservers.collectAtState(uiState, this, { it.refresh }, started) { refresh ->
            if (refresh == true) (supportFragmentManager.findFragmentById(R.id.container) as? unnamed.Refreshable)?.refresh()
        }
        FlowObservers.collectAtState(uiState, this, { it.showBadge }, started) { show ->
            binding?.filtersBox?.moreFiltersTv?.isSelected = show
        }
        FlowObservers.collectAtState(uiState, this, { it.message }, started) { message ->
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                // The message is cleared right after it is shown, so it appears once and is not
                // toasted again when collection restarts on a later STARTED.
                viewModel.setMessage(null)
            }
        }
        FlowObservers.collectAtState(uiState, this, { it.keyboardVisibility }, started) { visible ->
            val editText = binding?.searchBox?.searchBoxEt ?: return@collectAtState
            val imm = getSystemService(InputMethodManager::class.java)
            // Null leaves the keyboard as it is; only true or false shows or hides it.
            if (visible == true) {
                editText.requestFocus()
                imm.showSoftInput(editText, 0)
            } else if (visible == false) {
                imm.hideSoftInputFromWindow(editText.windowToken, 0)
            }
        }
        FlowObservers.collectAtState(uiState, this, { it.searchByImageButtonVisibility }, started) { visible ->
            binding?.searchBox?.cameraIv?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // LiveData delivers only while this owner is at least STARTED and removes the observer
        // when the activity is destroyed.
        viewModel.liveState.observe(this) { filters ->
            val box = binding?.filtersBox ?: return@observe
            // Active chips get the clear icon at their end.
            for ((chip, active) in listOf(box.licenseTv to (filters.license != null), box.orderByTv to (filters.sortsBy != SortOrder.Relevant), box.aiTv to (filters.ai != null))) {
                chip.isSelected = active
                // An inactive chip keeps only its start drawable, which removes the clear icon and
                // ends the touch handling in setupClickAndTouch.
                if (active) setEndDrawable(chip, R.drawable.ic_close) else chip.setCompoundDrawablesRelativeWithIntrinsicBounds(chip.compoundDrawablesRelative[0], null, null, null)
            }
            // The badge on "more filters" counts every active filter through countActiveFilters,
            // not only the three chips.
            viewModel.setShowBadge(filters.countActiveFilters() > 0)
        }
    }

    object Launcher {
        /**
         * The keys must match the ones onLaunch reads. bundleOf accepts null values, category goes
         * in as a Serializable and filters as a Parcelable, and a type bundleOf does not support
         * throws IllegalArgumentException.
         */
        fun createIntent(context: Context, query: String?, category: IconType?, filters: SearchFilters?, screen: String?): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "freepik:query" to query,
                    "freepik:category" to category,
                    "freepik:filters" to filters,
                    "freepik:screen" to screen,
                ),
            )
            return intent
        }
    }
}
