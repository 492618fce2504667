package com.daltarel.freepik.features.searcher.presentation.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.daltarel.freepik.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import unnamed.ActivityResultHandler
import unnamed.ActivitySearchBinding
import unnamed.ActivityUi
import unnamed.BackPressHandler
import unnamed.BaseSearchActivity
import unnamed.BindingClickListener
import unnamed.Bundles
import unnamed.IconType
import unnamed.ClickForwarder
import unnamed.FilterAction
import unnamed.FilterStateSelector
import unnamed.FilterTouchListener
import unnamed.FiltersBoxAction
import unnamed.FiltersBoxBinding
import unnamed.FiltersBoxCallback
import unnamed.FlagStateSelector
import unnamed.FlowObservers
import unnamed.FocusListener
import unnamed.IconClickListener
import unnamed.IntentResultContract
import unnamed.MenuClickListener
import unnamed.NullChecks
import unnamed.QueryTextWatcher
import unnamed.ScreenStateSelector
import unnamed.SearchActivityAction
import unnamed.SearchActivityCheck
import unnamed.SearchActivityClickListener
import unnamed.SearchActivityCollector
import unnamed.SearchActivityHandler
import unnamed.SearchActivityProvider
import unnamed.SearchActivityRenderer
import unnamed.SearchActivitySelector
import unnamed.SearchActivityUpdater
import unnamed.SearchBoxBinding
import unnamed.SearchBoxKeyListener
import unnamed.SearchFilters
import unnamed.SearchStateSelector
import unnamed.StateHolder
import unnamed.ViewLookup

class SearchActivity : BaseSearchActivity() {

    lateinit var state: StateHolder

    var binding: ActivitySearchBinding? = null

    var backPressHandler: BackPressHandler? = null

    var hasPendingQuery = false

    val viewModel: SearchActivityViewModel by viewModels()

    /**
     * It is registered in a field initializer because registerForActivityResult must run before
     * the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(IntentResultContract(), ActivityResultHandler(this, 29))

    /**
     * The tint is created on first use by setEndDrawable.
     */
    val tintList: ColorStateList by lazy(SearchActivityProvider(this, 1))

    /**
     * Sets [drawableRes] as the end drawable of [view], keeping its start drawable.
     */
    fun setEndDrawable(view: TextView, drawableRes: Int) {
        // Index 0 of compoundDrawablesRelative is the start drawable. The top and bottom drawables
        // are cleared, not kept.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(view.compoundDrawablesRelative[0], null, view.context.getDrawable(drawableRes), null)
        // The tint list applies to every compound drawable of the view, so the kept start drawable
        // is tinted as well.
        view.compoundDrawableTintList = tintList
    }

    /**
     * Returning null means no view is given as the snackbar container.
     */
    override val snackbarContainerView: View? get() = null

    /**
     * The views are looked up one by one; any required view that is absent ends in NullChecks.fail
     * naming its resource ID, and nothing after that point runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the views of activity_search by hand
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        // missingId always holds the ID checked last at this level, so the single fail call at the
        // end names the view that was not found.
        var missingId = R.id.container
        // The container, stockTitleTv and toolbarContainer views are only checked for presence;
        // none of them is kept in a field.
        if (ViewLookup.findById(R.id.container, view) as FrameLayout? != null) {
            missingId = R.id.filtersBox
            val filtersBoxView = ViewLookup.findById(R.id.filtersBox, view)
            if (filtersBoxView != null) {
                // The filter chips are looked up inside filtersBox, not in the root, so their
                // failures return early with their own message instead of reaching the shared one
                // below.
                var filterId = R.id.aiTv
                val aiTv = ViewLookup.findById(R.id.aiTv, filtersBoxView) as TextView?
                if (aiTv == null) {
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
                val filtersBinding = FiltersBoxBinding(filtersBoxView as HorizontalScrollView, aiTv, categorySelectorTv, licenseTv, moreFiltersTv, orderByTv)
                val layout = view as ConstraintLayout
                missingId = R.id.searchBoxTb
                val searchBoxView = ViewLookup.findById(R.id.searchBoxTb, view)
                if (searchBoxView != null) {
                    // The search box parts are likewise looked up inside searchBoxTb and fail on
                    // their own.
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
                                // binding is assigned only once every required view exists; when
                                // any lookup fails it stays null.
                                binding = ActivitySearchBinding(layout, filtersBinding, layout, searchBoxBinding, toolbar)
                                // The content view is set only after the binding succeeds, so a
                                // failed lookup never shows a partly bound layout.
                                setContentView(layout)
                                val root = binding!!.root as ConstraintLayout
                                ActivityUi.applyEdgeToEdge(15, root)

                                val uiState = viewModel.state
                                // This collector passes no lifecycle state, unlike the ones below,
                                // which collect only while the activity is at least STARTED.
                                FlowObservers.collect(uiState, this, SearchStateSelector(5), SearchActivityRenderer(this, 1))
                                val filterSelector = FilterStateSelector(22)
                                val filterHandler = SearchActivityHandler(this, 2)
                                val started = Lifecycle.State.STARTED
                                FlowObservers.collectAtState(uiState, this, filterSelector, started, filterHandler)
                                FlowObservers.collectAtState(uiState, this, SearchStateSelector(8), started, SearchActivityUpdater(this, 2))
                                FlowObservers.collectAtState(uiState, this, FilterStateSelector(23), started, SearchActivityHandler(this, 3))
                                FlowObservers.collectAtState(uiState, this, SearchStateSelector(9), started, SearchActivityCollector(this, 3))
                                FlowObservers.collectAtState(uiState, this, ScreenStateSelector(29), started, SearchActivityCollector(this, 0))
                                FlowObservers.collectAtState(uiState, this, FlagStateSelector(3), started, SearchActivityRenderer(this, 0))
                                FlowObservers.collectAtState(uiState, this, SearchActivitySelector(0), started, SearchActivityCollector(this, 1))
                                FlowObservers.collectAtState(uiState, this, SearchStateSelector(6), started, SearchActivityUpdater(this, 0))
                                FlowObservers.collectAtState(uiState, this, FilterStateSelector(21), started, SearchActivityHandler(this, 0))
                                FlowObservers.collectAtState(uiState, this, SearchActivitySelector(1), started, SearchActivityCollector(this, 2))
                                FlowObservers.collectAtState(uiState, this, FlagStateSelector(4), started, SearchActivityRenderer(this, 2))
                                FlowObservers.collectAtState(uiState, this, SearchActivitySelector(2), started, SearchActivityHandler(this, 1))
                                FlowObservers.collectAtState(uiState, this, SearchStateSelector(7), started, SearchActivityUpdater(this, 1))

                                ActivityUi.setupToolbar(this, binding!!.toolbar as MaterialToolbar, null, 14)

                                // The same handler serves the system back button and the toolbar
                                // up button; see onSupportNavigateUp.
                                backPressHandler = BackPressHandler(this, 5)
                                onBackPressedDispatcher.addCallback(this, backPressHandler!!)

                                val searchEditText = (binding!!.searchBox as SearchBoxBinding).searchBoxEt as EditText
                                searchEditText.addTextChangedListener(QueryTextWatcher(this, 1))
                                searchEditText.setOnKeyListener(SearchBoxKeyListener(this, searchEditText))
                                searchEditText.setOnClickListener(SearchActivityClickListener(this, 0))
                                searchEditText.onFocusChangeListener = FocusListener(this, 1)

                                val searchBox = binding!!.searchBox as SearchBoxBinding
                                val removeView: View = searchBox.searchRemoveIv as ImageView
                                // The remove icon starts hidden, and its click listener is
                                // attached here.
                                removeView.visibility = View.INVISIBLE
                                removeView.setOnClickListener(BindingClickListener(this, searchBox, 15))
                                (searchBox.cameraIv as ImageView).setOnClickListener(IconClickListener(this, 29))
                                (searchBox.microphoneIv as ImageView).setOnClickListener(SearchActivityClickListener(this, 1))

                                val filters = binding!!.filtersBox as FiltersBoxBinding
                                (filters.categorySelectorTv as TextView).setOnClickListener(MenuClickListener(this, 3))
                                setupClickAndTouch(
                                    filters.licenseTv as TextView,
                                    SearchActivityCheck(this, 0),
                                    SearchActivityAction(this, 1),
                                    FiltersBoxAction(this, filters, 3),
                                )
                                setupClickAndTouch(
                                    filters.orderByTv as TextView,
                                    SearchActivityProvider(this, 2),
                                    SearchActivityCheck(this, 1),
                                    FiltersBoxCallback(this, filters, 12),
                                )
                                setupClickAndTouch(
                                    filters.aiTv as TextView,
                                    SearchActivityAction(this, 0),
                                    FilterAction(this, 8),
                                    SearchActivityProvider(this, 0),
                                )
                                (filters.moreFiltersTv as TextView).setOnClickListener(ClickForwarder(this, 4))

                                // The Launch event is sent last, so every collector and listener
                                // above is in place before the view model handles the launch
                                // extras.
                                viewModel.onEvent(SearchActivityViewModel.Event.Launch(intent.extras))
                                return
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a root-level lookup returned null; the nested lookups
        // return before it.
        NullChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        // The binding is released so views are not held after destroy.
        binding = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only SEARCH intents are handled. A missing "query" extra gives null, which the EditText
        // shows as empty text.
        if ("android.intent.action.SEARCH" == intent.action) {
            val query = intent.getStringExtra("query")
            ((binding!!.searchBox as SearchBoxBinding).searchBoxEt as EditText).setText(query)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up action reuses the back handler. Returning true stops default up
        // navigation even when backPressHandler is still null.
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
        // The click listener and the touch listener are both attached to the same view.
        textView.setOnClickListener(ClickForwarder(onClickEvent, 5))
        textView.setOnTouchListener(FilterTouchListener(isActive, this, textView, onTouchEvent))
    }

    object Launcher {
        fun createIntent(context: Context, query: String?, category: IconType?, filters: SearchFilters?, screen: String?): Intent {
            // The extras are bundled under the "freepik:" keys; the whole bundle is later passed
            // to the view model through the Launch event in onCreate.
            val intent = Intent(context, SearchActivity::class.java)
            // All four values are nullable and are put in the bundle whether or not they are null.
            intent.putExtras(
                Bundles.of(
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
