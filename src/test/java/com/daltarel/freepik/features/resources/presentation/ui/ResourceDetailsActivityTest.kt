package com.daltarel.freepik.features.resources.presentation.ui

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import unnamed.DownloadingFragment
import unnamed.ResourceDetailFragment
import unnamed.ResourceInfoFieldView
import unnamed.ResourceInfoFragment
import unnamed.SectionSmallView

/** The stock resource page. */
@RunWith(AppTestRunner::class)
class ResourceDetailsActivityTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Before
    fun signIn() = TestApp.signIn(server)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * The intent of AppNavigator.openResourceDetailsByName (a collection's resource, a related resource). The search
     * results' intent carries a preview and waits for the window's enter transition, which Robolectric never runs.
     */
    private fun pageIntent(id: Int) = Intent(context, ResourceDetailsActivity::class.java)
        .putExtra("freepik:resourceId", id).putExtra("freepik:originalScreenName", ResourceDetailsActivity::class.java.name)

    /** Runs [check] on the page's fragment once [ready] holds (the test runs on the main thread). */
    private fun onPage(id: Int, ready: (ResourceDetailFragment) -> Boolean, check: (ResourceDetailFragment) -> Unit) {
        ActivityScenario.launch<ResourceDetailsActivity>(pageIntent(id)).use { scenario ->
            var fragment: ResourceDetailFragment? = null
            TestApp.idleUntil {
                scenario.onActivity { fragment = it.supportFragmentManager.fragments.filterIsInstance<ResourceDetailFragment>().firstOrNull() }
                fragment?.binding != null && ready(fragment!!)
            }
            check(fragment!!)
        }
    }

    @Test
    fun aSearchByImageResultOpensItsResourcePage() {
        val picture = File(context.cacheDir, "picked.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val intent = Intent(context, SearchByImageActivity::class.java).putExtra("freepik:uri", Uri.fromFile(picture))
        var opened: Intent? = null
        ActivityScenario.launch<SearchByImageActivity>(intent).use { scenario ->
            TestApp.idleUntil {
                scenario.onActivity {
                    val list = it.supportFragmentManager.findFragmentByTag("SearchByImageFragment")?.view?.findViewById<RecyclerView>(R.id.dataListRv)
                    list?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.resourceImageTv)?.performClick()
                    opened = opened ?: shadowOf(it).nextStartedActivity
                }
                opened != null
            }
        }
        assertEquals(ResourceDetailsActivity::class.java.name, opened!!.component!!.className)
        assertEquals(500, opened!!.getIntExtra("freepik:resourceId", 0))
    }

    @Test
    fun thePageShowsTheResourcesTitleAuthorAndRelatedResources() {
        onPage(500, { it.binding!!.authorName.text.isNotEmpty() && it.adapter.currentList.isNotEmpty() }) {
            assertEquals("mountain lake", it.binding!!.title.text.toString())
            assertEquals("Pixel Studio", it.binding!!.authorName.text.toString())
            val sections = it.adapter.currentList.filterIsInstance<SectionSmallView>().map { s -> s.titleLabel }
            assertEquals(listOf("related_resources_title", "author_resources_title"), sections)
        }
    }

    @Test
    fun theAuthorARelatedResourceAndAKeywordOpenTheirScreens() {
        onPage(500, { it.binding!!.authorName.text.isNotEmpty() && it.binding!!.dataListRv.findViewHolderForAdapterPosition(2) != null }) {
            it.binding!!.authorName.performClick()
            val author = shadowOf(it.requireActivity()).nextStartedActivity
            assertEquals(AuthorsActivity::class.java.name, author.component!!.className)
            assertEquals(7001, author.getIntExtra("freepik:authorId", 0))
            val related = it.binding!!.dataListRv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.dataListRv)
            related.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.resourceImageTv).performClick()
            val page = shadowOf(it.requireActivity()).nextStartedActivity
            assertEquals(ResourceDetailsActivity::class.java.name, page.component!!.className)
            assertEquals(501, page.getIntExtra("freepik:resourceId", 0))
            val chips = it.binding!!.dataListRv.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
            chips.getChildAt(0).performClick()
            val search = shadowOf(it.requireActivity()).nextStartedActivity
            assertEquals(SearchActivity::class.java.name, search.component!!.className)
            assertEquals("mountain", search.getStringExtra("freepik:query"))
        }
    }

    @Test
    fun theMenuSharesTheResourcesLinkAndListsItsInfo() {
        onPage(500, { it.binding!!.authorName.text.isNotEmpty() }) {
            shadowOf(it.requireActivity()).clickMenuItem(R.id.share_item)
            val chooser = shadowOf(it.requireActivity()).nextStartedActivity
            val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(shared, shared.contains("/files/image.png?w=800&h=600&seed=mountain+lake"))
            shadowOf(it.requireActivity()).clickMenuItem(R.id.info_item)
            var rows = emptyList<ResourceInfoFieldView>()
            TestApp.idleUntil {
                val sheet = it.parentFragmentManager.fragments.filterIsInstance<ResourceInfoFragment>().firstOrNull()
                rows = sheet?.view?.findViewById<RecyclerView>(R.id.dataListRv)?.adapter.let { a -> (a as? CompositeAdapter)?.currentList.orEmpty() }.filterIsInstance<ResourceInfoFieldView>()
                rows.isNotEmpty()
            }
            assertEquals(listOf("photo", "800 x 600 px", "jpg, png", "freemium"), rows.map { r -> r.value })
        }
    }

    /** The download menu item, then the format list's row [row]. */
    private fun downloadAs(page: ResourceDetailFragment, row: Int) {
        shadowOf(page.requireActivity()).clickMenuItem(R.id.download_item)
        var item: View? = null
        TestApp.idleUntil {
            val dialog = page.parentFragmentManager.findFragmentByTag("ResourceFormatSelectorDialog")
            item = dialog?.view?.findViewById<RecyclerView>(R.id.formatsRv)?.findViewHolderForAdapterPosition(row)?.itemView
            item != null
        }
        item!!.performClick()
    }

    @Test
    fun downloadingAsksForAFormatThenTheSheetHandsTheFileToTheDownloadManagerOnce() {
        onPage(500, { it.binding!!.authorName.text.isNotEmpty() }) {
            downloadAs(it, 1)
            var sheet: DownloadingFragment? = null
            TestApp.idleUntil { sheet = it.parentFragmentManager.fragments.filterIsInstance<DownloadingFragment>().firstOrNull(); sheet != null }
            assertEquals(500, sheet!!.requireArguments().getInt("freepik:id"))
            assertEquals("png", sheet!!.requireArguments().getString("freepik:format"))
            val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
            val downloading = context.getString(R.string.download_status_title_downloading)
            TestApp.idleUntil { sheet!!.viewBinding!!.processBinding.titleView.text.toString() == downloading }
            // The app's download helper holds the system download under the resource's id.
            val graph = (context as unnamed.GeneratedComponentApplication).generatedComponent() as unnamed.DependencyGraph
            val request = shadowOf(manager.getRequest(graph.downloadFileManagerProvider.get().downloadIds[500]!!))
            assertTrue(request.uri.toString(), request.uri.toString().startsWith(server.baseUrl() + "files/image.png?w=800&h=600&seed=mountain+lake"))
            assertEquals("photo_500.png", sheet!!.viewModel.uiState.value.filename)
            assertEquals(downloading, sheet!!.viewBinding!!.processBinding.titleView.text.toString())
            // Asked again while that download runs: told so, and no second sheet.
            sheet!!.dismissNow()
            downloadAs(it, 0)
            var shown: String? = null
            TestApp.idleUntil { shown = it.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString(); shown != null }
            assertEquals(context.getString(R.string.already_downloading_message), shown)
            assertEquals(emptyList<DownloadingFragment>(), it.parentFragmentManager.fragments.filterIsInstance<DownloadingFragment>())
        }
    }

    @Test
    fun aFreeUserAskingForAVideoOfTheImageIsOfferedPremium() {
        onPage(500, { it.binding!!.generateVideoBtn.visibility == View.VISIBLE }) {
            it.binding!!.generateVideoBtn.performClick()
            var opened: Intent? = null
            TestApp.idleUntil { opened = shadowOf(it.requireActivity()).nextStartedActivity; opened != null }
            assertEquals(SubscriptionsActivity::class.java.name, opened!!.component!!.className)
        }
    }

    @Test
    fun anUnknownResourceShowsTheEmptyViewAndRefusesADownload() {
        onPage(999, { it.binding!!.emptyView.root.visibility == View.VISIBLE }) {
            assertEquals(View.VISIBLE, it.binding!!.emptyView.actionButton.visibility)
            assertEquals("", it.binding!!.title.text.toString())
            shadowOf(it.requireActivity()).clickMenuItem(R.id.download_item)
            var shown: String? = null
            TestApp.idleUntil { shown = it.requireActivity().findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString(); shown != null }
            assertEquals(context.getString(R.string.generic_error_message), shown)
            assertEquals(emptyList<DownloadingFragment>(), it.parentFragmentManager.fragments.filterIsInstance<DownloadingFragment>())
        }
    }

    @Test
    fun aRedrawnSliderKeepsASingleSpacing() {
        onPage(500, { it.binding!!.dataListRv.findViewHolderForAdapterPosition(2) != null }) {
            it.adapter.notifyDataSetChanged()
            var related: RecyclerView? = null
            TestApp.idleUntil { related = it.binding!!.dataListRv.findViewHolderForAdapterPosition(2)?.itemView?.findViewById(R.id.dataListRv); related != null }
            assertEquals(1, related!!.itemDecorationCount)
        }
    }

    @Test
    fun theLoadErrorIsNotShownAgainWhenThePageComesBack() {
        ActivityScenario.launch<ResourceDetailsActivity>(pageIntent(999)).use { scenario ->
            var snackbar: TextView? = null
            var empty: View? = null
            val find = { scenario.onActivity { a -> snackbar = a.findViewById(com.google.android.material.R.id.snackbar_text); empty = a.findViewById(R.id.emptyView) } }
            assertTrue(TestApp.idleUntil { find(); empty?.visibility == View.VISIBLE && snackbar == null })
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            shadowOf(Looper.getMainLooper()).idle()
            find()
            assertEquals(null, snackbar?.text?.toString())
        }
    }
}
