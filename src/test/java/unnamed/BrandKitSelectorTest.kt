package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import com.google.android.material.card.MaterialCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** The brand kit picker opened over the generator: the caller's and the shared kits load; one is picked, one deleted. */
@RunWith(AppTestRunner::class)
class BrandKitSelectorTest {
    private lateinit var server: StubServer

    @Before fun start() { server = TestApp.startServer() }

    @After fun stop() = TestApp.stopServer(server)

    private class Sheet(val fragment: BrandKitFragment, var picked: BrandKitView? = null, var answered: Boolean = false) {
        val list: RecyclerView get() = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun row(name: String): View {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.nameTv).text == name }
        }
    }

    /** Opens the picker over the generator (with [selectedId] preselected) and waits until it shows [rows] kits. */
    private fun withSheet(rows: Int, selectedId: String? = null, block: (ActivityScenario<TextToImageActivity>, Sheet) -> Unit) {
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            lateinit var sheet: Sheet
            scenario.onActivity { a ->
                val f = BrandKitFragment().apply { arguments = bundleOf("freepik:selectedBrandKitId" to selectedId) }
                sheet = Sheet(f)
                f.onBrandKitSelected = { sheet.picked = it; sheet.answered = true }
                f.show(a.supportFragmentManager, "BrandKitSelectorBottomFragment")
            }
            assertTrue(TestApp.idleUntil { sheet.fragment.view != null && sheet.list.adapter!!.itemCount == rows })
            block(scenario, sheet)
        }
    }

    @Test
    fun picksABrandKit() {
        TestApp.signIn(server)
        withSheet(2) { scenario, sheet ->
            scenario.onActivity { sheet.row("Starter kit").findViewById<View>(R.id.kitCard).performClick() }
            scenario.onActivity { sheet.fragment.requireView().findViewById<View>(R.id.applyBtn).performClick() }
            assertTrue(TestApp.idleUntil { sheet.answered })
            assertEquals("bk-2", sheet.picked!!.id)
            assertEquals(listOf("#222222", "#FFFFFF"), sheet.picked!!.colors)
        }
    }

    @Test
    fun deletesOwnKitOnly() {
        TestApp.signIn(server)
        withSheet(2) { scenario, sheet ->
            // The shared kit cannot be deleted; the caller's own can.
            scenario.onActivity {
                assertFalse(sheet.row("Starter kit").findViewById<View>(R.id.deleteBtn).isEnabled)
                sheet.row("Ana's studio").findViewById<View>(R.id.deleteBtn).performClick()
            }
            assertTrue(TestApp.idleUntil { sheet.list.adapter!!.itemCount == 1 })
            assertTrue(TestApp.idleUntil { server.brandKitIdsOf("ana@example.com").isEmpty() })
        }
    }

    @Test
    fun opensAKitsTemplatesAndPicksOne() {
        TestApp.signIn(server)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            var picked: BrandKitItem? = null
            val sheet = BrandKitTemplateSelectorBottomFragment().apply {
                arguments = bundleOf("freepik:brandKitId" to "bk-1", "freepik:brandKitName" to "Ana's studio", "freepik:selectedTemplateSlug" to null)
                onTemplateSelected = { picked = it }
            }
            scenario.onActivity { sheet.show(it.supportFragmentManager, "BrandKitTemplateSelectorBottomFragment") }
            // The "none" row, then the kit's two templates.
            assertTrue(TestApp.idleUntil { sheet.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 3 })
            scenario.onActivity {
                val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                (0 until list.childCount).map { list.getChildAt(it) }
                    .first { it.findViewById<TextView>(R.id.nameTv).text == "Story" }.performClick()
            }
            assertTrue(TestApp.idleUntil { picked != null })
            assertEquals("story", picked!!.slug)
        }
    }

    @Test
    fun aFailedLoadOffersRetryAndAGoneKitIsNotKept() {
        // The service does not answer when the picker opens; retry loads the kits once it is back.
        TestApp.signIn(server)
        server.stop()
        withSheet(0, selectedId = "bk-9") { scenario, sheet ->
            val retry = sheet.fragment.requireView().findViewById<View>(R.id.retryBtn)
            assertTrue(TestApp.idleUntil { retry.visibility == View.VISIBLE })
            server = StubServer.start(server.port())
            TestApp.signIn(server)
            scenario.onActivity { retry.performClick() }
            assertTrue(TestApp.idleUntil { sheet.list.adapter!!.itemCount == 2 })
            assertFalse(retry.visibility == View.VISIBLE)
            // The preselected kit is not among them, so applying picks none.
            scenario.onActivity { sheet.fragment.requireView().findViewById<View>(R.id.applyBtn).performClick() }
            assertTrue(TestApp.idleUntil { sheet.answered })
            assertNull(sheet.picked)
        }
    }

    @Test
    fun aFailedDeleteKeepsTheSelectedKitSelected() {
        // The selected kit is deleted while the service does not answer: it comes back, still selected.
        TestApp.signIn(server)
        withSheet(2, selectedId = "bk-1") { scenario, sheet ->
            val viewModel = ViewModelProvider(sheet.fragment)[BrandKitSelectorViewModel::class.java]
            server.stop()
            scenario.onActivity { sheet.row("Ana's studio").findViewById<View>(R.id.deleteBtn).performClick() }
            assertTrue(TestApp.idleUntil { viewModel.uiState.value.deleteFailed })
            server = StubServer.start(server.port())
            scenario.onActivity { sheet.fragment.requireView().findViewById<View>(R.id.applyBtn).performClick() }
            assertTrue(TestApp.idleUntil { sheet.answered })
            assertEquals("bk-1", sheet.picked?.id)
        }
    }

    @Test
    fun outlinesTheSelectedTemplatesPreview() {
        TestApp.signIn(server)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            val sheet = BrandKitTemplateSelectorBottomFragment().apply {
                arguments = bundleOf("freepik:brandKitId" to "bk-1", "freepik:brandKitName" to "Ana's studio", "freepik:selectedTemplateSlug" to "story")
            }
            scenario.onActivity { sheet.show(it.supportFragmentManager, "BrandKitTemplateSelectorBottomFragment") }
            assertTrue(TestApp.idleUntil { sheet.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 3 })
            scenario.onActivity {
                val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                val story = (0 until list.childCount).map { list.getChildAt(it) }
                    .first { it.findViewById<TextView>(R.id.nameTv).text == "Story" }
                assertEquals(story.resources.getDimensionPixelSize(R.dimen.brand_kit_selected_stroke),
                    story.findViewById<MaterialCardView>(R.id.previewCard).strokeWidth)
            }
        }
    }
}
