package unnamed

import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** The style and effect pickers (opened over the generator): the server's styles load, one is picked and applied; an effect page lists one type. */
@RunWith(AppTestRunner::class)
class ImageStyleSelectorTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun picksAStyle() {
        TestApp.signIn(server)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            var picked: List<GenerationSettings>? = null
            lateinit var sheet: ImageStyleSelectorFragment
            scenario.onActivity { a ->
                sheet = ImageStyleSelectorFragment().apply { arguments = androidx.core.os.bundleOf("freepik:maxSelection" to 1); selectionListener = { picked = it } }
                sheet.show(a.supportFragmentManager, "styles")
            }
            // Until a style row is there (headers may come first).
            assertTrue(TestApp.idleUntil { (0 until sheet.itemsAdapter.itemCount).any { sheet.itemsAdapter.getItemViewType(it) == 0 } })
            scenario.onActivity {
                val list = sheet.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                val first = (0 until sheet.itemsAdapter.itemCount).first { sheet.itemsAdapter.getItemViewType(it) == 0 }
                list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
            }
            TestApp.idleUntil { sheet.view!!.findViewById<android.view.View>(R.id.applyBtn).isEnabled }
            scenario.onActivity { sheet.view!!.findViewById<android.view.View>(R.id.applyBtn).performClick() }
            assertTrue(TestApp.idleUntil { picked != null })
            assertEquals(1, picked!!.size)
        }
    }

    /** Once the server's styles are listed, the loading skeleton over the list is gone. */
    @Test
    fun theSkeletonGoesOnceTheStylesLoad() {
        TestApp.signIn(server)
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            lateinit var sheet: ImageStyleSelectorFragment
            scenario.onActivity { a -> sheet = ImageStyleSelectorFragment().apply { arguments = android.os.Bundle() }; sheet.show(a.supportFragmentManager, "styles") }
            assertTrue(TestApp.idleUntil { shownStyles(sheet).size == 2 })
            assertTrue(TestApp.idleUntil { sheet.view!!.findViewById<android.view.View>(R.id.shimmerLayoutContainer).visibility != android.view.View.VISIBLE })
        }
    }

    /** The styles the picker lists now (its own rows; headers and the "all styles" tile left out). */
    private fun shownStyles(sheet: ImageStyleSelectorFragment) =
        sheet.viewModel.uiState.value.items.filterIsInstance<GenerationSettings>().filter { it.id > 0 }.map { it.title }

    @Test
    fun aSearchAndTheFilterSheetNarrowTheStyles() {
        TestApp.signIn(server)
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            lateinit var sheet: ImageStyleSelectorFragment
            scenario.onActivity { a -> sheet = ImageStyleSelectorFragment().apply { arguments = androidx.core.os.bundleOf("freepik:maxSelection" to 1) }; sheet.show(a.supportFragmentManager, "styles") }
            assertTrue(TestApp.idleUntil { shownStyles(sheet).size == 2 })
            val search = sheet.view!!.findViewById<android.widget.EditText>(R.id.searchEditText)
            scenario.onActivity { search.setText("NEON") }
            assertTrue(TestApp.idleUntil { shownStyles(sheet) == listOf("Neon city") })
            scenario.onActivity { search.setText("") }
            // The filter sheet's "my styles" row: Ana has published no style of her own.
            scenario.onActivity { sheet.view!!.findViewById<android.view.View>(R.id.filterSelector).performClick() }
            var filters: StylesFilterBottomFragment? = null
            assertTrue(TestApp.idleUntil { filters = sheet.childFragmentManager.findFragmentByTag("StylesFilterBottomFragment") as? StylesFilterBottomFragment; (filters?.binding?.recyclerView?.adapter?.itemCount ?: 0) > 0 })
            scenario.onActivity {
                val rows = filters!!.binding!!.recyclerView
                rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
                rows.findViewHolderForAdapterPosition(StateValue2.MYSTLYES.ordinal)!!.itemView.performClick()
            }
            assertTrue(TestApp.idleUntil { sheet.getViewModel().selectedStyle.value == StateValue2.MYSTLYES && shownStyles(sheet).isEmpty() })
            assertEquals("My styles", sheet.view!!.findViewById<android.widget.TextView>(R.id.filterLabelTv).text.toString())
        }
    }

    @Test
    fun anEffectsPageListsItsTypeAndPicksOne() {
        TestApp.signIn(server)
        ActivityScenario.launch<TextToImageActivity>(TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())).use { scenario ->
            lateinit var page: ImageEffectsFragment
            scenario.onActivity { a ->
                page = ImageEffectsFragment().apply { arguments = androidx.core.os.bundleOf("freepik:effect_type" to "style") }
                a.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            }
            val grid = { page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
            assertTrue(TestApp.idleUntil { (grid().adapter?.itemCount ?: 0) == 2 }) // the two styles, not the character
            scenario.onActivity { a ->
                grid().measure(0, 0); grid().layout(0, 0, 1080, 1920)
                (grid().findViewHolderForAdapterPosition(1) as ImageEffectAdapter.ImageEffectViewHolder).binding.rootLayout.performClick()
                assertEquals("Neon city", androidx.lifecycle.ViewModelProvider(a)[FilterViewModel::class.java].imageEffect.value?.name)
            }
        }
    }
}
