package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.daltarel.freepik.AppTestRunner
import com.daltarel.freepik.R
import com.daltarel.freepik.TestApp
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer

/** The template selector (opened over the generator): its tabs load the server's templates, a search narrows them and a tap picks one. */
@RunWith(AppTestRunner::class)
class TemplateSelectorTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() { server = TestApp.startServer() }

        @AfterClass @JvmStatic
        fun stop() = TestApp.stopServer(server)
    }

    @Test
    fun browsesAndSearchesTemplatesAndPicksOne() {
        TestApp.signIn(server)
        val intent = TextToImageActivity.createIntent(ApplicationProvider.getApplicationContext())
        ActivityScenario.launch<TextToImageActivity>(intent).use { scenario ->
            var picked: Template? = null
            lateinit var sheet: TemplateSelectorBottomSheet
            scenario.onActivity { a ->
                sheet = TemplateSelectorBottomSheet().apply { onTemplateSelected = { picked = it } }
                sheet.show(a.supportFragmentManager, "templates")
            }
            var page: TemplateGridFragment? = null
            assertTrue(TestApp.idleUntil {
                page = sheet.childFragmentManager.fragments.filterIsInstance<TemplateGridFragment>().firstOrNull { it.isResumed }
                page?.templateViewModel?.uiState?.value?.items?.isNotEmpty() == true
            })
            val list = page!!.view!!.findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(sheet.templatesViewModel.uiState.value.categories.size > 4)
            // A search replaces the tab's list with the matching templates.
            scenario.onActivity { sheet.view!!.findViewById<android.widget.EditText>(R.id.searchEditText).setText("flyer") }
            val shown = { (list.adapter as CompositeAdapter).let { a -> (0 until a.itemCount).map { (a.getItemAtPosition(it) as TemplateView).identifier } } }
            assertTrue(TestApp.idleUntil { shown() == listOf("tpl-flyer") })
            scenario.onActivity {
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            }
            TestApp.idleUntil { !sheet.isAdded }
            assertEquals("tpl-flyer", picked!!.identifier)
            assertFalse(sheet.isAdded)
        }
    }
}
