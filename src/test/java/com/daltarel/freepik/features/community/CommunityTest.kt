package com.daltarel.freepik.features.community

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity
import com.daltarel.freepik.features.community.presentation.ui.creatordetail.CreatorDetailActivity
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsScreens
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.features.community.presentation.ui.styledetail.StyleDetailActivity
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.CommunityFragment
import unnamed.CommunityStyle
import unnamed.CreatorDetailFragment
import unnamed.CreatorDetailFragmentViewModel
import unnamed.StyleDetailFragment
import unnamed.CreationDetailFragment
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog

/** The community tab of the host: everyone's finished creations, and the detail a tap opens; a creator followed and unfollowed. */
@RunWith(AppTestRunner::class)
class CommunityTest {
    private lateinit var server: StubServer

    @Before fun setUp() { server = TestApp.startServer(); TestApp.signIn(server) }
    @After fun tearDown() = TestApp.stopServer(server)

    private fun communityTab(check: (CommunityFragment) -> Unit) {
        val intent = MainActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), R.id.navigation_community)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            var tab: CommunityFragment? = null
            scenario.onActivity { it.findViewById<android.view.View>(R.id.navigation_community).performClick() }
            TestApp.idleUntil {
                scenario.onActivity { a -> tab = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .filterIsInstance<CommunityFragment>().firstOrNull() }
                tab?.viewModel?.uiState?.value?.let { !it.loading && (it.items.isNotEmpty() || it.error != null || it.isEmpty) } == true
            }
            check(tab!!)
        }
    }

    @Test
    fun theCommunityTabShowsFinishedCreationsAndOpensOne() = communityTab { tab ->
        val items = tab.viewModel.uiState.value.items
        assertTrue(items.isNotEmpty() && items.none { it.isVideo })
        val grid = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.contentRecyclerView)
        TestApp.idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals("com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity", open.component!!.className)
        assertEquals(items[0].id, (open.getParcelableExtra<unnamed.Creation>("freepik:creation"))!!.id)
    }

    @Test
    fun theVideosFilterLeavesPicturesOut() = communityTab { tab ->
        tab.requireView().findViewById<com.google.android.material.chip.Chip>(R.id.videosChip).performClick()
        assertTrue(TestApp.idleUntil { tab.viewModel.uiState.value.isEmpty })
        assertEquals(android.view.View.VISIBLE, tab.requireView().findViewById<android.view.View>(R.id.emptyStateTv).visibility)
    }

    @Test
    fun aServiceThatDoesNotAnswerIsShownOnTheTab() {
        server.stop()
        communityTab { tab ->
            assertTrue(tab.viewModel.uiState.value.error != null)
            val message = tab.requireView().findViewById<android.widget.TextView>(R.id.emptyStateTv)
            assertEquals(android.view.View.VISIBLE, message.visibility)
            assertTrue(message.text.toString() in listOf(tab.getString(R.string.error_network_error), tab.getString(R.string.generic_error_message)))
        }
    }

    /** The creator screen the community opens for [name], once the creator is loaded. */
    private fun creatorScreen(name: String, block: (CreatorDetailFragment, CreatorDetailFragmentViewModel) -> Unit) =
        ActivityScenario.launch<CreatorDetailActivity>(CreatorDetailActivity.newIntent(ApplicationProvider.getApplicationContext(), name)).use { scenario ->
            var screen: CreatorDetailFragment? = null
            TestApp.idleUntil { scenario.onActivity { screen = it.supportFragmentManager.findFragmentByTag("CreatorDetailFragment") as? CreatorDetailFragment }; screen?.view != null }
            val viewModel = ViewModelProvider(screen!!)[CreatorDetailFragmentViewModel::class.java]
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.creatorDetail != null })
            block(screen!!, viewModel)
        }

    @Test
    fun aCreatorIsFollowedAndUnfollowed() {
        creatorScreen("Cara Creator") { screen, viewModel ->
            assertFalse(viewModel.uiState.value.isFollowed)
            screen.requireView().findViewById<android.view.View>(R.id.followButton).performClick()
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.creatorDetail!!.isFollowed })
            assertEquals(1, viewModel.uiState.value.creatorDetail!!.followersCount)
        }
        creatorScreen("Cara Creator") { screen, viewModel ->
            assertTrue(viewModel.uiState.value.isFollowed)
            screen.requireView().findViewById<android.view.View>(R.id.followButton).performClick()
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.creatorDetail!!.followersCount == 0 })
            assertFalse(viewModel.uiState.value.isFollowed)
        }
    }

    /** Follow tapped twice before the first answer: the creator ends unfollowed, with the count they had. */
    @Test
    fun aCreatorFollowedAndUnfollowedAtOnceKeepsTheCount() = creatorScreen("Cara Creator") { screen, viewModel ->
        val follow = screen.requireView().findViewById<android.view.View>(R.id.followButton)
        follow.performClick()
        follow.performClick()
        assertTrue(TestApp.idleUntil { viewModel.viewModelScope.coroutineContext[Job]!!.children.none() })
        assertFalse(viewModel.uiState.value.isFollowed)
        assertEquals(0, viewModel.uiState.value.creatorDetail!!.followersCount)
    }

    /** The creator's screen shows who they are, and pages their images, videos and collections under their tabs. */
    @Test
    fun aCreatorsScreenShowsItsHeaderAndTabs() = creatorScreen("Cara Creator") { screen, _ ->
        assertEquals("Cara Creator", screen.requireView().findViewById<android.widget.TextView>(R.id.userNameView).text.toString())
        assertEquals(screen.getString(R.string.follow), screen.requireView().findViewById<android.widget.TextView>(R.id.followButton).text.toString())
        val tabs = screen.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        assertTrue(TestApp.idleUntil { tabs.tabCount == 3 })
        assertEquals(3, screen.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
        assertEquals(screen.getString(R.string.videos), tabs.getTabAt(1)!!.customView!!.findViewById<android.widget.TextView>(R.id.titleTv).text.toString())
    }

    /** A style of the community (as the style pickers carry it from community/top-styles) is saved, taken out again, then used. */
    @Test
    fun aStyleIsSavedUnsavedAndUsedFromItsScreen() {
        val watercolor = CommunityStyle(1, "cm-1", "Watercolor", "", false, false, emptyList())
        val intent = Intent(ApplicationProvider.getApplicationContext(), StyleDetailActivity::class.java).putExtra("freepik:style", watercolor)
        ActivityScenario.launch<StyleDetailActivity>(intent).use { scenario ->
            var screen: StyleDetailFragment? = null
            TestApp.idleUntil { scenario.onActivity { screen = it.supportFragmentManager.findFragmentByTag("StyleDetailFragment") as? StyleDetailFragment }; screen?.view != null }
            val viewModel = screen!!.viewModel
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.styleInfo != null })
            val save = screen!!.requireView().findViewById<com.google.android.material.button.MaterialButton>(R.id.saveButton)
            save.performClick()
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.isFavorited && save.isChecked })
            save.performClick()
            assertTrue(TestApp.idleUntil { !viewModel.uiState.value.isFavorited && !save.isChecked })
            // "Use" opens the picture generator with the style.
            screen!!.requireView().findViewById<android.view.View>(R.id.useStyleButton).performClick()
            var generator: Intent? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { generator = shadowOf(it).nextStartedActivity }; generator != null })
            assertEquals("cm-1", generator!!.getStringExtra("freepik:style_identifier"))
        }
    }

    /** A creation of a style's screen opens the community pager on the style's creations, which swipes to the next one. */
    @Test
    fun aStylesCreationsOpenFromItsScreenAndSwipe() {
        server.addStyledCreation("cara@example.com", "Harbour in watercolor", "cm-1")
        server.addStyledCreation("cara@example.com", "Bridge in watercolor", "cm-1")
        val watercolor = CommunityStyle(1, "cm-1", "Watercolor", "", false, false, emptyList())
        val style = Intent(ApplicationProvider.getApplicationContext(), StyleDetailActivity::class.java).putExtra("freepik:style", watercolor)
        val detail = ActivityScenario.launch<StyleDetailActivity>(style).use { scenario ->
            var screen: StyleDetailFragment? = null
            TestApp.idleUntil { scenario.onActivity { screen = it.supportFragmentManager.findFragmentByTag("StyleDetailFragment") as? StyleDetailFragment }
                screen?.viewModel?.uiState?.value?.creations?.size == 2 }
            ProjectsScreens.rowOf(screen!!.requireView().findViewById<RecyclerView>(R.id.creationsRecyclerView), 0).performClick()
            var open: Intent? = null
            assertTrue(TestApp.idleUntil { scenario.onActivity { open = shadowOf(it).nextStartedActivity }; open != null })
            open!!
        }
        ActivityScenario.launch<CommunityCreationDetailActivity>(detail).use { scenario ->
            lateinit var activity: CommunityCreationDetailActivity
            scenario.onActivity { activity = it }
            assertTrue(TestApp.idleUntil { activity.creationsAdapter.items.size == 2 })
            val titles = mutableSetOf<String>()
            for (page in 0..1) {
                activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = page
                assertTrue(TestApp.idleUntil {
                    val shown = activity.supportFragmentManager.findFragmentByTag("f" + activity.creationsAdapter.items[page].id)
                    shown?.view?.findViewById<android.widget.TextView>(R.id.titleTv)?.text?.isNotEmpty() == true
                        && titles.add(shown.requireView().findViewById<android.widget.TextView>(R.id.titleTv).text.toString())
                })
            }
            assertEquals(setOf("Harbour in watercolor", "Bridge in watercolor"), titles)
        }
    }

    /** Swiping near the end of the community pager loads the next page after the creations shown, which keep their places. */
    @Test
    fun theNextPageOfTheCommunityPagerComesAfterTheCreationsShown() {
        repeat(25) { server.addStyledCreation("cara@example.com", "Harbour $it", "cm-1") }
        var open: Intent? = null
        communityTab { tab ->
            val grid = tab.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
            TestApp.idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
            grid.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); grid.layout(0, 0, 1080, 1920)
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            open = shadowOf(tab.requireActivity()).nextStartedActivity
        }
        ActivityScenario.launch<CommunityCreationDetailActivity>(open!!).use { scenario ->
            lateinit var activity: CommunityCreationDetailActivity
            scenario.onActivity { activity = it }
            assertTrue(TestApp.idleUntil { activity.creationsAdapter.items.size == 20 && !activity.viewModel.uiState.value.isLoading })
            val firstPage = activity.creationsAdapter.items.map { it.id }
            activity.findViewById<ViewPager2>(R.id.viewPager).currentItem = 18
            assertTrue(TestApp.idleUntil { activity.creationsAdapter.items.size > 20 && !activity.viewModel.uiState.value.isLoading })
            assertEquals(firstPage, activity.creationsAdapter.items.take(20).map { it.id })
        }
    }

    /**
     * A creation opened from the community tab is reported through its page's own item handler (the
     * one a menu's "report" calls): [choose] acts on the reasons dialog, then Report; the snackbar text after.
     */
    private fun reportFromCommunity(choose: (AlertDialog) -> Unit): String? {
        var open: Intent? = null
        communityTab { tab ->
            val grid = tab.requireView().findViewById<RecyclerView>(R.id.contentRecyclerView)
            TestApp.idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
            grid.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); grid.layout(0, 0, 1080, 1920)
            grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            open = shadowOf(tab.requireActivity()).nextStartedActivity
        }
        ActivityScenario.launch<CommunityCreationDetailActivity>(open!!).use { scenario ->
            assertTrue(TestApp.idleUntil {
                var done = false
                scenario.onActivity { a -> done = a.supportFragmentManager.fragments.filterIsInstance<CreationDetailFragment>()
                    .firstOrNull { it.isResumed }?.isSelected(R.id.report_item) == true }
                done
            })
            assertTrue(TestApp.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog })
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            choose(dialog)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            assertTrue(TestApp.idleUntil { !dialog.isShowing })
            var text: String? = null
            scenario.onActivity { a -> text = a.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
            return text
        }
    }

    @Test
    fun aCommunityCreationIsReportedWithAReason() =
        assertEquals("Report sent", reportFromCommunity { it.listView.performItemClick(it.listView, 0, 0L) })

    /** Report pressed with no reason picked sends nothing. */
    @Test
    fun aReportWithoutAReasonSendsNothing() = assertEquals(null, reportFromCommunity { })
}
