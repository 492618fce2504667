package com.daltarel.freepik.features.create.presentation.ui

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SearchView
import unnamed.CreationsContainerAdapter
import unnamed.HighlightedUseCasesAdapter
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity
import unnamed.UseCaseView
import unnamed.UseCasesContainerAdapter
import unnamed.FormUseCaseBottomSheet
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import org.robolectric.Shadows.shadowOf
import unnamed.UseCaseCategoryFragment
import unnamed.UseCaseCategorySection
import unnamed.ServiceHosts
import com.daltarel.freepik.features.ai.presentation.ui.opens

/** The Create tab, the host's start tab, against the server's use cases and the user's creations. */
@RunWith(AppTestRunner::class)
class CreateTabTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun showsTheUseCasesAndTheRecentCreations() {
        TestApp.signIn(server)
        withCreateTab({ it.highlightedUseCases.isNotEmpty() }) { host, tab ->
            val state = ViewModelProvider(tab)[CreateFragmentViewModel::class.java].uiState.value
            // The use cases valid for this app version, and the user's three creations, newest first.
            assertEquals(5, state.highlightedUseCases.size)
            assertEquals("Beach huts in a row, pastel colours", state.lastCreations.first().prompt)
            assertEquals(3, state.lastCreations.size)
            // The list shows the creations row and the highlighted row.
            val list = tab.view!!.findViewById<RecyclerView>(R.id.data_list_rv)
            assertTrue(TestApp.idleUntil { (list.adapter?.itemCount ?: 0) >= 2 })
            // The hero pager pages through the header use cases (each category's first), read back from the cache.
            val pager = tab.view!!.findViewById<ViewPager2>(R.id.view_pager)
            assertTrue(TestApp.idleUntil { (pager.adapter?.itemCount ?: 0) > 0 })
            assertEquals(listOf("Product photo", "Animate a picture", "Remove background"), ViewModelProvider(tab)[CreateFragmentViewModel::class.java].uiState.value.heroUseCases.map { it.title })
            // A tap on the newest creation of the creations row opens its detail.
            val row = list.findViewHolderForAdapterPosition(0) as CreationsContainerAdapter.SectionHolder
            assertTrue(TestApp.idleUntil { row.list.findViewHolderForAdapterPosition(0) != null })
            row.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            host.onActivity {
                val opened = shadowOf(it).nextStartedActivity
                assertEquals(CreationDetailActivity::class.java.name, opened.component!!.className)
            }
            // "See more" on the highlighted row opens the use-case category page on the highlighted use cases.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            assertTrue(TestApp.idleUntil { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null })
            (list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) as HighlightedUseCasesAdapter.HighlightedUseCasesViewHolder).binding.seeMore.performClick()
            host.onActivity {
                val opened = shadowOf(it).nextStartedActivity
                assertEquals(UseCaseCategoryActivity::class.java.name, opened.component!!.className)
                assertEquals("highlighted", opened.getParcelableExtra<UseCaseCategorySection>("freepik:selected_category")!!.id)
            }
        }
    }

    @Test
    fun theToolsRowOpensATool() {
        TestApp.signIn(server)
        withCreateTab({ it.categories.isNotEmpty() }) { host, tab ->
            // The service's tools that the tab offers, in the tab's order (video generator, video modify, use case, upscaler, ...).
            assertEquals(listOf(11, 19, 16, 8, 5), ViewModelProvider(tab)[CreateFragmentViewModel::class.java].uiState.value.categories.map { it.id })
            val list = tab.view!!.findViewById<RecyclerView>(R.id.data_list_rv)
            var row: UseCasesContainerAdapter.SectionHolder? = null
            assertTrue(TestApp.idleUntil {
                row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.findViewHolderForAdapterPosition(it) as? UseCasesContainerAdapter.SectionHolder }
                row?.list?.apply { measure(0, 0); layout(0, 0, 1080, 200) }?.findViewHolderForAdapterPosition(0) != null
            })
            // A tap on the first tool ("Animate a picture") opens the video generator.
            row!!.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            host.onActivity {
                assertEquals(VideoGeneratorActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
    }

    /** Every use case the server serves, as a card of the highlighted row, opens the tool its title names. */
    @Test
    fun eachHighlightedUseCaseOpensTheToolItsTitleNames() {
        TestApp.signIn(server)
        withCreateTab({ it.highlightedUseCases.isNotEmpty() }) { host, tab ->
            val list = tab.view!!.findViewById<RecyclerView>(R.id.data_list_rv)
            // The highlighted row is the list's last; its carousel lays out its cards only with a size.
            fun row() = list.adapter?.itemCount?.let { n -> list.scrollToPosition(n - 1); list.findViewHolderForAdapterPosition(n - 1) as? HighlightedUseCasesAdapter.HighlightedUseCasesViewHolder }
                ?.binding?.useCasesRv?.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 600) }
            assertTrue(TestApp.idleUntil { row()?.findViewHolderForAdapterPosition(0) != null })
            val cards = ViewModelProvider(tab)[CreateFragmentViewModel::class.java].uiState.value.highlightedUseCases
            val seen = cards.withIndex().associate { (position, card) ->
                card.title to opens(host) {
                    row()!!.scrollToPosition(position)
                    row()!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                }
            }
            // The upscaler opens by the use case's id, the others by their links (form, text to video, video edit chat).
            assertEquals(mapOf(
                "Product photo" to "FormUseCaseBottomSheet product-photo",
                "Animate a picture" to "VideoGeneratorActivity",
                "Edit a video by chat" to "VideoEditChatActivity",
                "Remove background" to "FormUseCaseBottomSheet remove-bg",
                "Upscale a picture" to "EditChatConfiguratorFragment UPSCALE",
            ), seen)
        }
    }

    /** Opens a use-case category as the Create tab's category row does, and taps the use case in [row]. */
    /** Opens the host and waits until its Create tab's state is [ready]. */
    private fun withCreateTab(ready: (CreateFragmentViewModel.UiState) -> Boolean, body: (ActivityScenario<MainActivity>, CreateFragment) -> Unit) {
        val intent = MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null)
        ActivityScenario.launch<MainActivity>(intent).use { host ->
            var tab: CreateFragment? = null
            assertTrue(TestApp.idleUntil {
                host.onActivity {
                    val navHost = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    tab = navHost.childFragmentManager.fragments.filterIsInstance<CreateFragment>().firstOrNull()
                }
                tab?.let { ready(ViewModelProvider(it)[CreateFragmentViewModel::class.java].uiState.value) } == true
            })
            body(host, tab!!)
        }
    }

    private fun tapInCategory(id: String, title: String, row: Int, then: (ActivityScenario<UseCaseCategoryActivity>) -> Unit) {
        TestApp.signIn(server)
        val section = UseCaseCategorySection(id, title)
        val intent = Intent(ApplicationProvider.getApplicationContext(), UseCaseCategoryActivity::class.java)
            .putExtra("freepik:selected_category", section)
            .putParcelableArrayListExtra("freepik:categories", arrayListOf(section))
        ActivityScenario.launch<UseCaseCategoryActivity>(intent).use { scenario ->
            var list: RecyclerView? = null
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> list = a.supportFragmentManager.fragments.filterIsInstance<UseCaseCategoryFragment>().firstOrNull()?.view?.findViewById(R.id.useCasesRecyclerView) }
                list?.findViewHolderForAdapterPosition(row) != null
            })
            list!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            then(scenario)
        }
    }

    // "Product photo", the category's first use case, links to its form.
    @Test
    fun aTapOnAUseCaseOfACategoryOpensItsForm() = tapInCategory("photo", "Photo", 0) { scenario ->
        assertTrue(TestApp.idleUntil {
            var open = false
            scenario.onActivity { a -> open = a.supportFragmentManager.fragments.any { it is FormUseCaseBottomSheet } }
            open
        })
    }

    // "Animate a picture" links to the text-to-video tool: the generator opens with the use case.
    @Test
    fun aTapOnAVideoUseCaseOpensTheVideoGeneratorWithIt() = tapInCategory("video", "Video", 0) { scenario ->
        scenario.onActivity {
            val opened = shadowOf(it).nextStartedActivity
            assertEquals(VideoGeneratorActivity::class.java.name, opened.component!!.className)
            assertEquals("animate-picture", opened.getParcelableExtra<UseCaseView>("freepik:use_case_params")!!.id)
        }
    }

    // "Upscale a picture" is an edit use case: whatever its link, the router opens the tool picker on the upscaler.
    @Test
    fun anEditUseCaseOpensTheToolPickerOnItsTool() = tapInCategory("edit", "Edit", 1) { scenario ->
        var picker: androidx.fragment.app.Fragment? = null
        assertTrue(TestApp.idleUntil {
            scenario.onActivity { a -> picker = a.supportFragmentManager.fragments.firstOrNull { it is unnamed.EditChatConfiguratorFragment } }
            picker != null
        })
        assertEquals("UPSCALE", picker!!.requireArguments().getString("freepik:editor_tool"))
        // Closing its picture picker without a choice closes the sheet too.
        scenario.onActivity { (picker!!.childFragmentManager.fragments.first() as androidx.fragment.app.DialogFragment).dismiss() }
        assertTrue(TestApp.idleUntil { var gone = false; scenario.onActivity { a -> gone = a.supportFragmentManager.fragments.none { it is unnamed.EditChatConfiguratorFragment } }; gone })
    }

    @Test
    fun withoutTheServiceTheTabKeepsItsSkeleton() {
        val down = TestApp.startServer()
        TestApp.signIn(down)
        down.stop()
        try {
            val intent = MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), null)
            ActivityScenario.launch<MainActivity>(intent).use { host ->
                var tab: CreateFragment? = null
                // Nothing arrives within 300 ms, so the tab shows its skeleton and no use cases.
                assertTrue(TestApp.idleUntil {
                    host.onActivity {
                        val navHost = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                        tab = navHost.childFragmentManager.fragments.filterIsInstance<CreateFragment>().firstOrNull()
                    }
                    tab?.let { ViewModelProvider(it)[CreateFragmentViewModel::class.java].uiState.value.loading } == true
                })
                assertTrue(ViewModelProvider(tab!!)[CreateFragmentViewModel::class.java].uiState.value.highlightedUseCases.isEmpty())
            }
        } finally {
            System.setProperty(ServiceHosts.PROPERTY, server.baseUrl())
        }
    }

    @Test
    fun aSearchWithoutMatchesShowsTheEmptyViewAndAnEmptyQueryBringsTheCategoryBack() {
        TestApp.signIn(server)
        val photo = UseCaseCategorySection("photo", "Photo")
        val intent = Intent(ApplicationProvider.getApplicationContext(), UseCaseCategoryActivity::class.java)
            .putExtra("freepik:selected_category", photo)
            .putParcelableArrayListExtra("freepik:categories", arrayListOf(photo))
        ActivityScenario.launch<UseCaseCategoryActivity>(intent).use { scenario ->
            var page: UseCaseCategoryFragment? = null
            fun items() = page?.viewModel?.uiState?.value?.items?.size ?: 0
            assertTrue(TestApp.idleUntil {
                scenario.onActivity { a -> page = a.supportFragmentManager.fragments.filterIsInstance<UseCaseCategoryFragment>().firstOrNull() }
                items() == 1
            })
            scenario.onActivity { it.findViewById<SearchView>(R.id.searchBar).setQuery("no such thing", false) }
            assertTrue(TestApp.idleUntil { page!!.viewModel.uiState.value.showEmpty })
            scenario.onActivity { assertEquals(View.INVISIBLE, it.findViewById<View>(R.id.tabLayout).visibility) }
            // The emptied search field goes back to the category's own use cases.
            scenario.onActivity { it.findViewById<SearchView>(R.id.searchBar).setQuery("", false) }
            assertTrue(TestApp.idleUntil { items() == 1 && !page!!.viewModel.uiState.value.showEmpty })
        }
    }
}
