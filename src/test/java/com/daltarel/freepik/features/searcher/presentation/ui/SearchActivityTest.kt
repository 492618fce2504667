package com.daltarel.freepik.features.searcher.presentation.ui

import android.view.KeyEvent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.TestApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import unnamed.FiltersFragment
import unnamed.HistorySuggestionItem
import unnamed.FiltersViewModel
import unnamed.IconType
import unnamed.ItemSelection
import unnamed.LicenseFilter
import unnamed.SearcherResultFragment

/** The stock search screen, opened as the app's navigator opens it. */
@RunWith(AppTestRunner::class)
class SearchActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Before
    fun signIn() = TestApp.signIn(server)

    private fun results(activity: SearchActivity): List<ItemSelection> {
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SearcherResultFragment>().firstOrNull()
        val list = fragment?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.daltarel.freepik.R.id.dataListRv)
        return (list?.adapter as? com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter)?.currentList.orEmpty().filterIsInstance<ItemSelection>()
    }

    /** Types [word] in the search box and presses Enter, as a user submits a search. */
    private fun submit(activity: SearchActivity, word: String) {
        val box = activity.binding!!.searchBox.searchBoxEt
        box.setText(word)
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun searchingAWordShowsTheResourcesThatHaveIt() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.Launcher.createIntent(context, null, null, null, "/explore")
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            scenario.onActivity { submit(it, "mountain") }
            var found = emptyList<ItemSelection>()
            TestApp.idleUntil { scenario.onActivity { found = results(it) }; found.isNotEmpty() }
            assertEquals(listOf(500, 503), found.map { it.resourceId })
        }
    }

    @Test
    fun aLicenceChosenInTheFiltersSheetNarrowsTheResults() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.Launcher.createIntent(context, null, IconType.Photo, null, "/resource")
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            scenario.onActivity { submit(it, "mountain") }
            var found = emptyList<Int>()
            TestApp.idleUntil { scenario.onActivity { found = results(it).map { r -> r.resourceId } }; found.size == 2 }
            var sheet: FiltersFragment? = null
            scenario.onActivity { it.binding!!.filtersBox.moreFiltersTv.performClick() }
            TestApp.idleUntil {
                scenario.onActivity { sheet = it.supportFragmentManager.findFragmentByTag("FiltersFragment") as FiltersFragment? }
                sheet?.viewModel?.uiState?.value?.isLoading == false
            }
            sheet!!.viewModel.onAction(FiltersViewModel.Action.FilterClicked(LicenseFilter.PREMIUM.id))
            sheet!!.requireView().findViewById<android.view.View>(com.daltarel.freepik.R.id.applyFiltersBv).performClick()
            TestApp.idleUntil { scenario.onActivity { found = results(it).map { r -> r.resourceId } }; found == listOf(503) }
            assertEquals(listOf(503), found)
        }
    }

    @Test
    fun aSubmittedSearchIsOfferedAgainInTheSuggestions() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.Launcher.createIntent(context, null, null, null, "/explore")
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            scenario.onActivity { submit(it, "lake") }
            TestApp.idleUntil { var n = 0; scenario.onActivity { n = results(it).size }; n > 0 }
            scenario.onActivity { it.binding!!.searchBox.searchBoxEt.performClick() }
            var offered = emptyList<String?>()
            TestApp.idleUntil {
                scenario.onActivity {
                    val fragment = it.supportFragmentManager.fragments.filterIsInstance<SearchSuggestionFragment>().firstOrNull()
                    val list = fragment?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.daltarel.freepik.R.id.dataListRv)
                    offered = (list?.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList.orEmpty().filterIsInstance<HistorySuggestionItem>().map { r -> r.title }
                }
                offered.isNotEmpty()
            }
            assertEquals(listOf("lake"), offered)
        }
    }

    @Test
    fun aWordNoResourceHasShowsTheEmptyView() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.Launcher.createIntent(context, null, null, null, "/explore")
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            scenario.onActivity { submit(it, "zebra") }
            var empty: android.view.View? = null
            TestApp.idleUntil {
                scenario.onActivity { empty = it.supportFragmentManager.fragments.filterIsInstance<SearcherResultFragment>().firstOrNull()?.view?.findViewById(com.daltarel.freepik.R.id.emptyView) }
                empty?.visibility == android.view.View.VISIBLE
            }
            assertEquals(android.view.View.VISIBLE, empty?.visibility)
            scenario.onActivity { assertEquals(emptyList<ItemSelection>(), results(it)) }
        }
    }

    @Test
    fun aWordFoundAfterAnEmptySearchHidesTheEmptyView() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.Launcher.createIntent(context, null, null, null, "/explore")
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            var empty: android.view.View? = null
            scenario.onActivity { submit(it, "zebra") }
            TestApp.idleUntil {
                scenario.onActivity { empty = it.supportFragmentManager.fragments.filterIsInstance<SearcherResultFragment>().firstOrNull()?.view?.findViewById(com.daltarel.freepik.R.id.emptyView) }
                empty?.visibility == android.view.View.VISIBLE
            }
            scenario.onActivity { submit(it, "mountain") }
            TestApp.idleUntil { var n = 0; scenario.onActivity { n = results(it).size }; n == 2 }
            assertEquals(android.view.View.GONE, empty?.visibility)
        }
    }

    @Test
    fun aSearchTypedOverTheOpeningQueryStaysAfterRotation() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.Launcher.createIntent(context, "mountain", null, null, "/explore")
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            TestApp.idleUntil { var n = 0; scenario.onActivity { n = results(it).size }; n > 0 }
            scenario.onActivity { submit(it, "lake") }
            scenario.recreate()
            TestApp.idleUntil { var n = 0; scenario.onActivity { n = results(it).size }; n > 0 }
            scenario.onActivity {
                assertEquals("lake", it.viewModel.uiState.value.query)
                assertEquals("lake", it.binding!!.searchBox.searchBoxEt.text.toString())
            }
        }
    }

    @Test
    fun theResultsShownStayWhenTheScreenComesBack() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = SearchActivity.Launcher.createIntent(context, null, null, null, "/explore")
        ActivityScenario.launch<SearchActivity>(intent).use { scenario ->
            scenario.onActivity { submit(it, "mountain") }
            TestApp.idleUntil { var n = 0; scenario.onActivity { n = results(it).size }; n == 2 }
            var before: SearcherResultFragment? = null
            scenario.onActivity { before = it.supportFragmentManager.fragments.filterIsInstance<SearcherResultFragment>().single() }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            scenario.onActivity {
                it.supportFragmentManager.executePendingTransactions()
                assertSame(before, it.supportFragmentManager.findFragmentById(com.daltarel.freepik.R.id.container))
                assertEquals(listOf(500, 503), results(it).map { r -> r.resourceId })
            }
        }
    }
}
